/*
 * Lets the user edit the count and price of one receipt position (a LanvaDex) in a bottom sheet
 * and sends back an edited copy. newInstance packs the position and flags into the arguments, and
 * onViewCreated unpacks them in initData before setupListeners fills and wires the views.
 * Confirming checks the count (non-zero, within the limit) and the price, then passes a copy of
 * the original, with the effective product and count, to callback.onPositionSelected under
 * requestId and dismisses. Scale readings arrive through onWeightReceived, which writes the count
 * and confirms at once only when weighing started automatically.
 */
package com.fennerex.application.ui.dialogs.receipt_position.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.bundle.getParcelableCompat
import app.ui.binding.ProductParametersBinding as DialogProductParametersBinding
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.validation.LongValidator
import com.fennerex.common.validation.validateInFragment
import com.fennerex.dagger.BaseDaggerBottomSheetDialogFragmentWithCallback
import app.fragment.createBinding
import javax.inject.Inject
import app.dialogs.KeyboardHelper
import app.printer.ui.PrintDialog2
import lanvadex.dialog.LanvaDexListener
import lanvadex.dialog.ToggleState
import app.scales.ScalesListener
import app.ui.textwatchers.ErrorClearingWatcher
import ua.`in`.checkbox.R
import app.widget2.setDebouncedClickListener

class LanvaDexParametersDialog :
    BaseDaggerBottomSheetDialogFragmentWithCallback<LanvaDexListener>(),
    ScalesListener {

    @Inject
    lateinit var peripheralsStarter: PrintDialog2

    private var ui by createBinding<DialogProductParametersBinding>()

    private var requestId: Int = 0
    /**
     * Set in initData; any read before initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var originalLanvaDex: LanvaDex
    /**
     * Null means the count has no upper bound, and validateCountLimit then passes.
     */
    private var countLimit: ProductCount? = null
    private var countZeroAllowed: Boolean = false
    private var countEditable: Boolean = true
    private var priceEditable: Boolean = true
    private var needPrice: Boolean = false


    private fun confirm() {
        if (validateAll()) {
            KeyboardHelper.hide(ui.root)

            callback.onPositionSelected(
                requestId,
                buildResultPosition()
            )
            dismiss()
        }
    }

    /**
     * When the count field is hidden, the original count is used, so validation and the result
     * ignore whatever the hidden field holds.
     */
    private fun getEffectiveCount(): ProductCount {
        return if (countEditable) {
            ui.countEditText.count
        } else {
            originalLanvaDex.count
        }
    }

    private fun getEffectivePrice(): Long {
        return if (priceEditable) {
            ui.priceEditText.valueAsCoins
        } else {
            originalLanvaDex.product.price
        }
    }

    /**
     * Only the price is replaced; e.g. an original price of 1500 coins with 1700 entered yields a
     * copy of the product priced 1700, all other fields unchanged.
     */
    private fun getEffectiveProduct(): Product {
        return if (priceEditable) {
            originalLanvaDex.product.copy(
                price = ui.priceEditText.valueAsCoins
            )
        } else {
            originalLanvaDex.product
        }
    }

    /**
     * isEnabled records whether the current weighing was auto-started, so onWeightReceived knows
     * whether to confirm by itself.
     */
    private val viewModel: ToggleState by viewModels()

    private fun buildResultPosition(): LanvaDex {
        val count = getEffectiveCount()

        val product = getEffectiveProduct()

        // Every other field of the original position carries over unchanged into the result.
        return originalLanvaDex.copy(product = product, count = count)
    }

    private fun initData() {
        requireFragmentExtras(
            "request_id",
            "receipt_positions"
        ) {
            requestId = it.getInt("request_id")
            // The keys read here must match those written in newInstance.
            originalLanvaDex = it.getParcelableCompat(
                "receipt_positions",
                LanvaDex::class.java
            )!!
            // Bundle.getBoolean gives false for an absent key, so a missing flag turns that
            // editing off.
            countEditable = it.getBoolean("count")
            countZeroAllowed = it.getBoolean("count_zero")
            priceEditable = it.getBoolean("price")


            // An absent or null entry leaves countLimit null, so no limit is checked.
            countLimit = it.getParcelableCompat("count_limit", ProductCount::class.java)

            needPrice = it.getBoolean("need_price")

        }

    }

    private fun setupViews() {
        ui.countInputLayout.isVisible = countEditable

        // The field is filled even when hidden, so it still holds the original count.
        ui.countEditText.count = originalLanvaDex.count
        ui.countEditText.allowDecimalValues = originalLanvaDex.product.isWeight

        ui.weighButton.isVisible = originalLanvaDex.product.isWeight

        ui.priceInputLayout.isVisible = priceEditable

        ui.priceEditText.setValueCoins(originalLanvaDex.product.price)
        // needPrice clears the price so the user must type one; it requires a visible price field,
        // which is why it throws when price editing is off.
        if (needPrice) {
            if (!priceEditable) {
                throw IllegalArgumentException("Price editing should be allowed")
            }
            ui.priceEditText.setText("")
            ui.priceEditText.requestFocus()
        }
    }

    private fun setupListeners() {
        setupViews()

        ui.countEditText.addTextChangedListener(ErrorClearingWatcher(ui.countInputLayout))

        ui.okButton.setOnClickListener { confirm() }
        // Weighing starts automatically only when peripheralsStarter reports it is ready.
        if (peripheralsStarter.isReady) {
            // A weighed product with a fixed price and editable count starts weighing right away
            if (originalLanvaDex.product.isWeight && !priceEditable && countEditable) {
                showWeightDialog(true)
            }
        }

        ui.weighButton.setDebouncedClickListener {
            showWeightDialog(false)
        }

    }

    private fun showWeightDialog(isAutoStart: Boolean) {
        // The tag check stops a second weight dialog from opening while one is already shown, for
        // example after an auto-start followed by a tap on the weigh button.
        if (childFragmentManager.findFragmentByTag("weight") == null) {
            viewModel.isEnabled = isAutoStart
            peripheralsStarter.printById(
                ui.priceEditText.valueAsCoins,
                childFragmentManager,
                "weight",
                true
            )
        }
    }

    /**
     * The && short-circuits: if the zero check fails, the limit check is skipped, so only one
     * count error is set.
     */
    private fun isInputValid(): Boolean {
        return validateCountNotZero()
                && validateCountLimit()
    }

    private fun validateAll(): Boolean {
        // Both checks run on their own before combining, so count and price errors can show at the
        // same time; the sheet is resized after the error texts change its height.
        val countValid = isInputValid()
        val priceValid = validatePrice()
        this.resizeBottomSheet()
        return countValid && priceValid
    }

    private fun validateCountLimit(): Boolean {
        val count = getEffectiveCount()
        // Example: with a limit of 5 and a count of 7, the error shows the formatted limit and
        // false is returned.
        if (countLimit != null && count > countLimit!!) {
            ui.countInputLayout.error = getString(
                R.string.set_products_count_limit_error,
                countLimit!!.format()
            )
            return false
        }
        return true
    }

    private fun validateCountNotZero(): Boolean {
        val count = getEffectiveCount()
        // Zero is detected by equality with ProductCount.FACTORY.zero; with countZeroAllowed true
        // this check always passes.
        if (!countZeroAllowed && (count == ProductCount.FACTORY.zero)) {
            ui.countInputLayout.error = getString(
                R.string.set_products_count_zero_error
            )
            return false
        }
        return true
    }

    private fun validatePrice(): Boolean {
        // Uses the effective price, so when price editing is off, the original price is what gets
        // validated.
        val price = getEffectivePrice()
        val priceValidator = LongValidator(false, false)
        return validateInFragment(price, priceValidator, ui.priceInputLayout)
    }

    override fun onWeightReceived(count: Int) {
        // The scale value is an Int, wrapped as a ProductCount. After manual weighing the dialog
        // stays open for the user to press OK.
        ui.countEditText.count = ProductCount(count.toLong())
        if (viewModel.isEnabled) {
            confirm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        ui = DialogProductParametersBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resizes the sheet again after this dialog's view is torn down.
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // Must run before setupListeners, because setupViews reads originalLanvaDex and the
        // flags that are set here.
        initData()
        setupListeners()
    }

    companion object {
        /**
         * Gives the class name, an underscore and the id, e.g. id 3 gives
         * "…LanvaDexParametersDialog_3".
         */
        fun requestKey(requestId: Int): String = (LanvaDexParametersDialog::class.java.name + "_" + requestId)

        /**
         * By default the count and price are both editable, a zero count is rejected, there is no
         * count limit and no price has to be entered.
         */
        fun newInstance(
            requestId: Int,
            receiptItem: LanvaDex,
            countLimit: ProductCount? = null,
            countZeroAllowed: Boolean = false,
            countEditable: Boolean = true,
            priceEditable: Boolean = true,
            needPrice: Boolean = false
        ): LanvaDexParametersDialog {
            return LanvaDexParametersDialog().apply {
                arguments = Bundle().apply {
                    putInt("request_id", requestId)
                    putParcelable("receipt_positions", receiptItem)
                    putBoolean("price", priceEditable)
                    putBoolean("count", countEditable)
                    putParcelable("count_limit", countLimit)
                    putBoolean("count_zero", countZeroAllowed)
                    putBoolean("need_price", needPrice)
                }
            }
        }
    }

}
