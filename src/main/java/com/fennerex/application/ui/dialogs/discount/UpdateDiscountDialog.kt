/*
 * Bottom sheet that edits an existing discount or extra charge, prefilled from the DiscountItem it
 * was created with. It sends the edited item back through applyDiscountToPosition with the request
 * id and position. initData fills the type, label, mode and value before setupListeners attaches
 * the radio listeners, so the prefill triggers no handler and the default checks only apply when
 * no discount was read. Submitting validates the field for the selected mode, and only on success
 * builds a new DiscountItem that keeps the original id, passes it to the callback and dismisses.
 */
package com.fennerex.application.ui.dialogs.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NewDiscountDialogBinding as DialogNewDiscountBinding
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.DiscountMode
import com.fennerex.application.domain.models.receipt.discount.DiscountType
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.ui.widgets.FlexRadioGroup
import com.fennerex.common.validation.DecimalValidator
import com.fennerex.common.validation.validateInFragment
import com.google.android.material.textfield.TextInputLayout
import app.common.android.hide
import app.common.android.show
import app.dialogs.KeyboardHelper
import app.receipt.discount.PositionDiscountCallback
import app.common.extensions.nullIfBlank
import app.formatting.AmountFormatter
import app.fragment.createBinding
import java.math.BigDecimal
import app.ui.textwatchers.ErrorClearingWatcher
import ua.`in`.checkbox.R

class UpdateDiscountDialog : BaseBottomSheetDialogFragmentWithCallback<PositionDiscountCallback>() {
    private var ui: DialogNewDiscountBinding by createBinding()
    /**
     * Stays -1 until initData reads it; returned unchanged with the edited discount.
     */
    private var requestId = -1
    /**
     * Read from DISCOUNT_POSITION and passed back unchanged as the second argument of
     * applyDiscountToPosition.
     */
    private var discountPos = -1
    /**
     * Replaced in initData by the id of the parceled discount, which may be null. Every submitted
     * item carries it, so the result refers to the same discount.
     */
    private var discountId: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogNewDiscountBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onStart() {
        super.onStart()
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListeners()
    }

    /**
     * DISCOUNT_DATA is looked up in the same arguments. If no DiscountItem can be read, the form
     * keeps its defaults and discountId keeps its initial value.
     */
    private fun initData() = requireFragmentExtras(REQUEST_ID) {
        requestId = it.getInt(REQUEST_ID)
        discountPos = it.getInt(DISCOUNT_POSITION)
        requireFragmentExtras(DISCOUNT_DATA) { bundle ->
            bundle.getParcelableCompat(DISCOUNT_DATA, DiscountItem::class.java)?.let { discount ->
                discountId = discount.id
                // No check listener is attached yet, so the label set here from the discount is
                // not overwritten by onTypeChanged.
                applyDiscount(discount)
            }
        }
    }

    private fun setupListeners() = with(ui) {
        value.addTextChangedListener(ErrorClearingWatcher(amountInputLayout))
        percent.addTextChangedListener(ErrorClearingWatcher(percentInputLayout))
        text.addTextChangedListener(ErrorClearingWatcher(description))
        mode.setOnCheckedChangeListener(::onModeChanged)
        type.setOnCheckedChangeListener(::onTypeChanged)
        // A discount read in initData has already checked both groups, so these defaults apply
        // only when none was read.
        if (mode.checkedRadioButtonId == -1) {
            mode.check(percentMode.id)
        }
        if (type.checkedRadioButtonId == -1) {
            type.check(discountType.id)
        }
        submit.setOnClickListener(::onSubmitClicked)
    }

    private fun onModeChanged(group: FlexRadioGroup, checkedId: Int) {
        val modeUi = getSelectedMode()
        ui.amountInputLayout.toggleInputFocus(modeUi == DiscountMode.Value)
        ui.percentInputLayout.toggleInputFocus(modeUi == DiscountMode.Percent)
    }

    private fun onTypeChanged(group: FlexRadioGroup, checkedId: Int) {
        val typeUi = getSelectedType()
        // Changing the type after opening replaces the edited label with the new type's default.
        ui.text.setText(typeUi.defaultLabel)
    }

    private fun onSubmitClicked(view: View) {
        KeyboardHelper.hide(ui.root)
        val mode = getSelectedMode()
        when (mode) {
            DiscountMode.Percent -> submitPercentDiscount()
            DiscountMode.Value -> submitValueDiscount()
            else -> Unit
        }
    }

    private fun TextInputLayout.toggleInputFocus(isVisible: Boolean) {
        if (isVisible) {
            show()
            requestFocus()
        } else {
            hide()
        }
    }

    private fun applyDiscount(discount: DiscountItem) = with(ui) {
        // Any type other than Discount is shown as an extra charge.
        if (discount.type == DiscountType.Discount) type.check(discountType.id)
        else type.check(extraChargeType.id)
        // The label field gets discount._name, or the type's default label when it has none.
        text.setText(discount._name ?: getSelectedType().defaultLabel)
        if (discount.mode == DiscountMode.Percent) {
            mode.check(percentMode.id)
            // The percent appears as the BigDecimal's toString, so 15.50 is shown as "15.50".
            percent.setText(discount.value.toString())
            // Called directly because onModeChanged is not attached yet and would not react to the
            // check above.
            percentInputLayout.toggleInputFocus(true)
        } else {
            mode.check(valueMode.id)
            // Stored values are coins, so they are formatted back into a decimal amount for
            // editing.
            value.setText(AmountFormatter.formatCoinsDecimal(discount.value))
            amountInputLayout.toggleInputFocus(true)
        }
        // The submit button gets a different label than in the create flow.
        submit.text = getString(R.string.shift_button_refresh)
    }

    private fun submitPercentDiscount() = with(ui) {
        if (validatePercent()) {
            val discount = DiscountItem(
                id = discountId,
                type = getSelectedType(),
                mode = DiscountMode.Percent,
                value = BigDecimal(percent.text.toString()),
                label = text.text?.toString().nullIfBlank()
            )
            callback.applyDiscountToPosition(requestId, discountPos, discount)
            dismiss()
        }
    }

    private fun DialogNewDiscountBinding.validatePercent(): Boolean {
        val percentValue = percent.valueAsMoney
        // The accepted range is 0 < p ≤ 100, for example 100 passes and 0 fails; on failure the
        // error is shown and nothing is sent.
        val result = percentValue > BigDecimal.ZERO && percentValue <= BigDecimal(100)
        if (!result) {
            percentInputLayout.isErrorEnabled = true
            percentInputLayout.error = getString(R.string.discount_percent_value_error)
        }
        return result
    }

    private fun submitValueDiscount() = with(ui) {
        if (validateAmount()) {
            val discountItem = DiscountItem(
                id = discountId,
                type = getSelectedType(),
                mode = DiscountMode.Value,
                value = value.valueAsCoins.toBigDecimal(),
                label = text.text?.toString().nullIfBlank()
            )
            callback.applyDiscountToPosition(requestId, discountPos, discountItem)
            dismiss()
        }
    }

    private fun DialogNewDiscountBinding.validateAmount(): Boolean {
        return validateInFragment(
            this@UpdateDiscountDialog,
            value.valueAsCoins.toString(),
            DecimalValidator(false, false),
            amountInputLayout
        )
    }

    private fun getSelectedMode(): DiscountMode {
        // This throws when no mode button is checked. Either applyDiscount or the default in
        // setupListeners selects one before submit can run.
        return when (ui.mode.checkedRadioButtonId) {
            ui.valueMode.id -> DiscountMode.Value
            ui.percentMode.id -> DiscountMode.Percent
            else -> throw IllegalStateException("Unsupported selected radio button for discount mode")
        }
    }

    private fun getSelectedType(): DiscountType {
        return when (ui.type.checkedRadioButtonId) {
            ui.discountType.id -> DiscountType.Discount
            ui.extraChargeType.id -> DiscountType.ExtraCharge
            else -> throw IllegalStateException("Unsupported selected radio button for discount type")
        }
    }

    companion object {
        private const val REQUEST_ID = "request_id"
        private const val DISCOUNT_POSITION = "discount_pos"
        private const val DISCOUNT_DATA = "discount"

        /**
         * Each of the three values is read back by initData: the ints by key, and the discount as
         * a parcelable DiscountItem.
         */
        fun newInstance(requestId: Int, discountPos: Int, discount: DiscountItem): UpdateDiscountDialog {
            return UpdateDiscountDialog().apply {
                arguments = Bundle().apply {
                    putInt(REQUEST_ID, requestId)
                    putInt(DISCOUNT_POSITION, discountPos)
                    putParcelable(DISCOUNT_DATA, discount)
                }
            }
        }

        /**
         * The tag includes the request id, so dialogs opened for different requests get distinct
         * tags.
         */
        fun getFragmentTag(requestId: Int): String = "${UpdateDiscountDialog::class.java.name}_${requestId}"
    }
}
