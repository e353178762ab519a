/*
 * Collects a new product's fields and taxes and hands them to the presenter, then returns the
 * created product to the caller as an activity result. onCreate inflates and wires the views, then
 * starts the presenter. The presenter drives setLoading and showTaxes, and showTaxes reveals the
 * form and the tax chips. The create button validates the fields locally before calling
 * presenter.createProduct. onProductCreated packs the product and the entered count into the
 * result and finishes.
 */
package com.fennerex.application.ui.screens.cabinet.products.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import ua.`in`.checkbox.R
import c5.BaseActivity
import d8.ViewUtils
import e9.CodeScannerStarter
import f8.setThrottledClickListener
import k8.TextInputErrorClearer
import k9.CountType
import m9.normalize
import o9.PriceFormatter
import p3.ReceiptItem
import u6.CreateProductPresenter
import u6.CreateProductView
import w9.NameRule
import w9.PriceRule
import w9.validate
import x2.CreateProductBinding
import app.injection2.PresentersFactory
import a8.Feedback
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.tax.Tax

class CreateProductActivity : BaseActivity<CreateProductView, CreateProductPresenter>(), CreateProductView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CreateProductActivity::class.java)
        }
    }

    /**
     * Both lateinit properties must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: PresentersFactory
    lateinit var codeScannerStarter: CodeScannerStarter
    private lateinit var scanBarcode: ActivityResultLauncher<Void?>

    /**
     * The binding is inflated once, on first access, so createRootView and onCreate return the
     * same root view.
     */
    private val ui: CreateProductBinding by lazy(LazyThreadSafetyMode.NONE) {
        CreateProductBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View {
        return ui.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ui.root)

        initViews()

        // The presenter starts only after initViews, so the listeners and the scan launcher exist
        // before any presenter callback arrives.
        presenter.start()
    }

    override fun createPresenter(): CreateProductPresenter {
        return presentersFactory.create(CreateProductPresenter::class.java)
    }

    override fun onProductCreated(product: Product) {
        val data = Intent()
            .putExtra("receipt_position", ReceiptItem(product, ui.countInput.getCount()))
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Passing false only hides the loader; the form and button stay hidden until showTaxes shows
     * them.
     */
    override fun setLoading(loading: Boolean) {
        ui.loader.isVisible = loading
        if (loading) {
            ViewUtils.hide(ui.form)
            ViewUtils.hide(ui.createButton)
        }
    }

    private fun initViews() {
        setupToolbar(ui.toolbarLayout.toolbar, R.string.create_product_title)

        ui.nameInput.addTextChangedListener(
            TextInputErrorClearer(ui.nameInputLayout)
        )
        ui.priceInput.addTextChangedListener(
            TextInputErrorClearer(ui.priceInputLayout)
        )
        ui.countInput.addTextChangedListener(
            TextInputErrorClearer(ui.countInputLayout)
        )

        // The launcher is registered during onCreate, since the Activity Result API requires
        // registration before the activity is started. A null result leaves the barcode text as it
        // was.
        scanBarcode = registerForActivityResult(codeScannerStarter.createContract()) { result ->
            if (result != null) {
                ui.barcodeInput.setText(result)
            }
        }

        ui.scanQrButton.setThrottledClickListener {
            scanBarcode.launch(null)
        }

        ui.createButton.setThrottledClickListener {
            Feedback.hapticClick(this)
            submitProduct()
        }
    }

    private fun submitProduct() {
        // On failure the errors stay set on the input layouts, and TextInputErrorClearer removes
        // each one once its field is edited.
        if (!ui.validateInput()) {
            return
        }

        // Description, SKU and barcode are normalized, while the name is sent as typed and the
        // price is sent in coins.
        presenter.createProduct(
            name = ui.nameInput.text.toString(),
            price = ui.priceInput.valueAsCoins,
            description = ui.descriptionInput.text.toString().normalize(),
            sku = ui.skuInput.text.toString().normalize(),
            barcode = ui.barcodeInput.text.toString().normalize(),
            taxes = ui.getCheckedTaxes()
        )
    }

    override fun showTaxes(taxes: List<Tax>) {
        ViewUtils.show(ui.form)
        ViewUtils.show(ui.createButton)
        ui.showTaxChips(taxes)
    }

    private fun CreateProductBinding.validateInput(): Boolean {
        // Each check is stored in a val before the && below, so all three run and every invalid
        // field shows its error at once.
        val validName = validate(this@CreateProductActivity, nameInput.text.toString(), NameRule(), nameInputLayout)
        val validPrice = validate(this@CreateProductActivity, priceInput.text.toString(), PriceRule(), priceInputLayout)
        val validCount = validateCount()

        return validName && validPrice && validCount
    }

    private fun CreateProductBinding.validateCount(): Boolean {
        // A count equal to CountType.ZERO.value is rejected, with an error on the count field.
        return if (countInput.getCount() == CountType.ZERO.value) {
            countInputLayout.error = getString(R.string.set_products_count_zero_error)
            false
        } else {
            true
        }
    }

    private fun CreateProductBinding.showTaxChips(taxes: List<Tax>) {
        if (taxes.isEmpty()) {
            ViewUtils.hide(taxChipsTitle)
            ViewUtils.hide(taxChips)
        } else {
            ViewUtils.show(taxChipsTitle)
            ViewUtils.show(taxChips)

            // Add a chip only for taxes that are not shown yet
            for (tax in taxes) {
                // findViewWithTag matches tags with equals, so repeated showTaxes calls skip taxes
                // that already have chips. Chips for taxes missing from a later list are not
                // removed.
                if (taxChips.findViewWithTag<View>(tax) as? Chip == null) {
                    val newChip = layoutInflater.inflate(R.layout.layout_tax_chip, taxChips, false) as Chip
                    bindChip(newChip, tax)
                    taxChips.addView(newChip)
                }
            }
        }
    }

    private fun CreateProductBinding.bindChip(chip: Chip, tax: Tax) {
        chip.setOnCheckedChangeListener(null)

        chip.tag = tax
        // A null included is treated as not included, so those chips also show the amount. For
        // example, "VAT 20%" versus "VAT (20% - <formatted amount>)".
        chip.text = if (tax.included == true) {
            "${tax.name} ${tax.rateLabel}"
        } else {
            val formattedPrice = PriceFormatter.format(tax.amount, true)
            "${tax.name} (${tax.rateLabel} - $formattedPrice)"
        }

        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            ui.limitTaxSelection(buttonView, isChecked)
        }
    }

    // At most two taxes may be checked at once
    private fun CreateProductBinding.limitTaxSelection(buttonView: CompoundButton, isChecked: Boolean) {
        // The listener runs after the chip is checked, so the size includes the new chip. With two
        // already checked, a third gives 3 > 2 and is unchecked. That re-enters this method with
        // isChecked false, which does nothing.
        if (isChecked && getCheckedTaxes().size > 2) {
            buttonView.isChecked = false
            showMessage(R.string.create_product_error_max_taxes_count)
        }
    }

    private fun CreateProductBinding.getCheckedTaxes(): List<Tax> {
        // Checked chip IDs are mapped back to their Tax tags, and chips without a Tax tag are
        // dropped.
        return taxChips.checkedChipIds.mapNotNull { id ->
            taxChips.findViewById<Chip>(id).tag as? Tax
        }
    }
}
