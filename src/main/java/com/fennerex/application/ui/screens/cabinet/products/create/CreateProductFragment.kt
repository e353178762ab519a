/*
 * Collects a new product from the form, validates it, and hands it to the view model, then reacts
 * to the view model's flows for taxes, loading, weight type, errors and one-shot events. A
 * product-created event sets a fragment result and navigates up. An excise event opens the excises
 * dialog instead, and that dialog's onPositionChanged callback feeds its item back into the view
 * model as the created product, ending in the same result path. Each one-shot event and error is
 * cleared in the view model once handled, and views are set up before the flows are observed.
 */
package com.fennerex.application.ui.screens.cabinet.products.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bundle.getParcelableCompat
import ua.`in`.checkbox.R
import app.ui.binding.CreateProductFragmentBinding as FragmentCreateProductBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.ProductWeightType
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.validation.DecimalValidator
import com.fennerex.common.validation.NotEmptyValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerToolbarFragment
import com.google.android.material.chip.Chip
import app.norsalia.di.LanvaDexDialogs
import app.excise.ExcisesListener
import app.common.extensions.nullIfBlank
import app.formatting.PercentFormatter
import app.fragment.createBinding
import javax.inject.Inject
import app.dialogs.KeyboardHelper
import z8.CreateProductFragmentArgs
import component.ScreenComponents as CodeScannerStarter
import app.ui.textwatchers.ErrorClearingWatcher
import app.common.android.hide
import app.common.android.show
import app.widget2.setDebouncedClickListener
import app.widget2.setDebouncedEndIconClickListener

/**
 * Form for creating a product. The product goes back to the previous screen as a LanvaDex
 * through a fragment result.
 */
class CreateProductFragment : BaseDaggerToolbarFragment(), ExcisesListener {

    /**
     * Used by the viewModels delegate, so it must be injected before viewModel is first read,
     * which setupViews does through viewModel.weightTypes.
     */
    @Inject
    internal lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Supplies the activity contract that the barcode launcher is registered with.
     */
    @Inject
    internal lateinit var codeScannerStarter: CodeScannerStarter

    private val viewModel by viewModels<CreateProductViewModel> { viewModelsFactory }

    private val navArgs by navArgs<CreateProductFragmentArgs>()

    private var binding by createBinding<FragmentCreateProductBinding>()

    /**
     * Registered only once per fragment instance, because setupViews runs again whenever the view
     * is recreated.
     */
    private lateinit var scanBarcode: ActivityResultLauncher<Any?>

    /**
     * Callback from the excises dialog; the position is ignored and the item goes out through
     * productCreatedEvents to returnResult.
     */
    override fun onPositionChanged(position: Int, item: LanvaDex) {
        viewModel.emitProductCreated(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the weight type adapter must exist before observeState renders the first
        // state.
        setupViews()
        observeState()
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentCreateProductBinding.inflate(inflater, parent, false)
        return binding.root
    }

    private fun showExcisesDialog(lanvaDex: LanvaDex) {
        // The receipt excises from the navigation arguments are passed to the dialog as a list.
        LanvaDexDialogs.showExcisesDialog(
            this,
            -1,
            lanvaDex,
            navArgs.receiptExcises.toList()
        )
    }

    private fun submitProduct() {
        if (validateInput()) {
            // The symbol is always "good"; the code, excise and barcode fields become null when
            // blank, and taxes come from the checked chips.
            viewModel.createProduct(
                name = binding.nameEditText.text.toString(),
                symbol = "good",
                count = binding.countEditText.count,
                price = binding.priceEditText.valueAsCoins,
                productCode = binding.codeEditText.text.toString().nullIfBlank(),
                excise = binding.ukztedEditText.text.toString().nullIfBlank(),
                barcode = binding.barcodeEditText.text.toString().nullIfBlank(),
                taxes = checkedTaxes()
            )
        }
    }

    private fun setWeightType(weightType: ProductWeightType) {
        val weightTypeName = getString(weightType.shortNameRes)
        // The false flag asks the field not to filter its dropdown when text is set from code.
        binding.isWeightEditText.setText(weightTypeName, false)
    }

    private fun checkedTaxes(): List<Tax> {
        // Each chip's Tax is read from its tag set in bindTaxChip; a chip without a Tax tag is
        // dropped by mapNotNull.
        return binding.taxChips.checkedChipIds.mapNotNull { chipId ->
            (binding.taxChips.findViewById<Chip>(chipId)?.tag as? Tax)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loader.isVisible = isLoading
        // Only hides the form; it becomes visible again through renderFormState, not here.
        if (isLoading) {
            binding.form.hide()
            binding.createButton.hide()
        }
    }

    private fun observeState() = launchInLifecycle {
        // The event is cleared after returning the result so the same event is not handled a
        // second time.
        viewModel.productCreatedEvents.collectFlow { event ->
            returnResult(event.lanvaDex)
            viewModel.clearProductCreated()
        }

        viewModel.exciseEvents.collectFlow { event ->
            showExcisesDialog(event.lanvaDex)
            viewModel.clearExciseEvent()
        }

        viewModel.taxesState.collectFlow(::renderFormState)

        viewModel.loadingState.collectFlow(::setLoading)

        viewModel.weightTypeState.collectFlow { weightType ->
            setWeightType(weightType)

            // Quantitative products take whole counts only, while Measurable ones allow decimal
            // counts.
            binding.countEditText.allowDecimalValues = when (weightType) {
                ProductWeightType.Quantitative -> false
                ProductWeightType.Measurable -> true
            }
        }

        viewModel.errorFlow.collectFlow { error ->
            showErrorMessage(error.message)
            // Cleared after display so the same error message is not shown again.
            viewModel.clearValue()
        }
    }

    private fun renderFormState(taxes: List<Tax>?) {
        // Null taxes mean the form is not ready yet, so the form and the create button stay hidden
        // until a list arrives.
        binding.form.isVisible = taxes != null
        binding.createButton.isVisible = taxes != null

        if (taxes != null) {
            renderTaxChips(taxes)
        }
    }

    private fun renderTaxChips(taxes: List<Tax>) {
        if (taxes.isEmpty()) {
            binding.taxChipsTitle.hide()
            binding.taxChips.hide()
        } else {
            binding.taxChipsTitle.show()
            binding.taxChips.show()

            taxes.forEach { tax ->
                val chip = binding.taxChips.findViewWithTag<View>(tax)
                if (chip !is Chip) {
                    (layoutInflater.inflate(
                        R.layout.layout_tax_chip,
                        binding.taxChips,
                        false
                    ) as Chip).apply {
                        bindTaxChip(this, tax)
                        binding.taxChips.addView(this)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        toolbar.title = getString(R.string.create_product_title)

        binding.nameEditText.addTextChangedListener(ErrorClearingWatcher(binding.nameInputLayout))
        binding.priceEditText.addTextChangedListener(ErrorClearingWatcher(binding.priceInputLayout))
        binding.countEditText.addTextChangedListener(ErrorClearingWatcher(binding.countInputLayout))

        val weightTypeAdapter = WeightTypeAdapter(requireContext(), viewModel.weightTypes)
        // The position indexes viewModel.weightTypes, the same list the adapter is built from, so
        // both stay aligned.
        binding.isWeightEditText.setOnItemClickListener { _, _, position, _ ->
            viewModel.setWeightType(position)
        }
        binding.isWeightEditText.setAdapter(weightTypeAdapter)

        if (!::scanBarcode.isInitialized) {
            scanBarcode = registerForActivityResult(codeScannerStarter.activityComponent) { barcode ->
                setScannedBarcode(barcode)
            }
        }
        binding.barcodeInputLayout.setDebouncedEndIconClickListener(onClick = ::onBarcodeScanClick)
        binding.createButton.setDebouncedClickListener(onClick = ::onCreateClick)
    }

    /**
     * A null result, as when the scan yields nothing, leaves the barcode field unchanged.
     */
    private fun setScannedBarcode(barcode: String?) = barcode?.let {
        binding.barcodeEditText.setText(barcode)
    }

    private fun onBarcodeScanClick(view: View) {
        scanBarcode.launch(null)
    }

    private fun onCreateClick(view: View) {
        KeyboardHelper.hide(binding.root)
        submitProduct()
    }

    /**
     * The result is set before navigating up, under the key and bundle name that
     * getCreatedLanvaDex reads.
     */
    private fun returnResult(lanvaDex: LanvaDex) {
        setFragmentResult(
            "RESULT_KEY_PRODUCT_CREATED",
            bundleOf(
                "receipt_position" to lanvaDex
            )
        )
        findNavController().navigateUp()
    }

    private fun bindTaxChip(
        chip: Chip,
        tax: Tax
    ) = with(chip) {
        // The listener is detached while the tag and text are set and is reattached at the end.
        setOnCheckedChangeListener(null)
        tag = tax
        // A noVat tax shows only its label and symbol; any other tax also shows its rate through
        // PercentFormatter.
        text = if (tax.noVat == true) {
            "${tax.label} ${tax.symbol}"
        } else {
            "${tax.label} (${tax.symbol} - ${PercentFormatter.instance.format(tax.rate, true)})"
        }
        setOnCheckedChangeListener { buttonView, isChecked ->
            enforceMaxTaxes(buttonView, isChecked)
        }
    }

    private fun enforceMaxTaxes(buttonView: CompoundButton, isChecked: Boolean) {
        // The listener runs after the chip is already checked, so it is counted: with two chips
        // checked, a third tap gives size 3, above 2, and the chip is unchecked again, which calls
        // the listener with isChecked false and does nothing more.
        val isTooMuchChecked = isChecked && checkedTaxes().size > 2
        if (isTooMuchChecked) {
            buttonView.isChecked = false
            showToast(R.string.create_product_error_max_taxes_count)
        }
    }

    private fun validateInput(): Boolean {
        // The non-short-circuit `and` runs every validator, so errors appear on all invalid fields
        // at once.
        return validateInFragment(
            binding.nameEditText.text.toString(),
            NotEmptyValidator(),
            binding.nameInputLayout
        ) and validateInFragment(
            binding.priceEditText.text.toString(),
            DecimalValidator(),
            binding.priceInputLayout
        ) and validateInFragment(
            binding.codeEditText.text.toString(),
            NotEmptyValidator(),
            binding.codeInputLayout
        ) and validateCount()
    }

    private fun validateCount(): Boolean {
        var isValid = true

        // Only an exact zero count is rejected here, and its error text stays until the count
        // watcher clears it.
        if (binding.countEditText.count == ProductCount.ZERO) {
            binding.countInputLayout.error = getString(R.string.set_products_count_zero_error)
            isValid = false
        }

        return isValid
    }

    /**
     * Lets the receiving screen read the created item from the fragment result bundle.
     */
    companion object {
        // Reads the position put into the result bundle by returnResult
        fun Bundle.getCreatedLanvaDex(): LanvaDex? =
            getParcelableCompat("receipt_position", LanvaDex::class.java)
    }
}
