/*
 * Bottom sheet in which the user builds a new discount or extra charge, either as a percentage or
 * as an amount in coins, and hands it to the host callback with the request id the dialog was
 * opened with. After the view is created, the request id is read from the arguments. The radio
 * listeners are then attached before the default mode and type are checked. On submit the keyboard
 * is hidden and the field for the selected mode is validated. Only if it passes is the item sent
 * through applyItemDiscount and the dialog dismissed.
 */
package com.fennerex.application.ui.dialogs.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NewDiscountDialogBinding as DialogNewDiscountBinding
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
import app.receipt.discount.ItemDiscountCallback
import app.common.extensions.nullIfBlank
import app.fragment.createBinding
import java.math.BigDecimal
import app.ui.textwatchers.ErrorClearingWatcher
import ua.`in`.checkbox.R

class NewDiscountDialog : BaseBottomSheetDialogFragmentWithCallback<ItemDiscountCallback>() {
    /**
     * Set in onCreateView; every handler reads its views through this binding, so none may run
     * before the view exists.
     */
    private var ui: DialogNewDiscountBinding by createBinding()
    /**
     * Stays -1 until initData reads it, and is passed back unchanged with every applied discount.
     */
    private var requestId = -1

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

    private fun initData() = requireFragmentExtras(REQUEST_ID) {
        requestId = it.getInt(REQUEST_ID)
    }

    private fun setupListeners() = with(ui) {
        value.addTextChangedListener(ErrorClearingWatcher(amountInputLayout))
        percent.addTextChangedListener(ErrorClearingWatcher(percentInputLayout))
        text.addTextChangedListener(ErrorClearingWatcher(description))
        mode.setOnCheckedChangeListener(::onModeChanged)
        type.setOnCheckedChangeListener(::onTypeChanged)
        // A checked id of -1 means no button is selected. A restored selection is kept; otherwise
        // Percent mode and Discount type are the defaults.
        if (mode.checkedRadioButtonId == -1) {
            mode.check(percentMode.id)
        }
        if (type.checkedRadioButtonId == -1) {
            type.check(discountType.id)
        }
        submit.setOnClickListener(::onSubmitClicked)
    }

    /**
     * The group and id arguments are ignored; the selection is read again from the binding, and
     * only the input for that mode is shown and focused.
     */
    private fun onModeChanged(group: FlexRadioGroup, checkedId: Int) {
        val modeUi = getSelectedMode()
        ui.amountInputLayout.toggleInputFocus(modeUi == DiscountMode.Value)
        ui.percentInputLayout.toggleInputFocus(modeUi == DiscountMode.Percent)
    }

    private fun onTypeChanged(group: FlexRadioGroup, checkedId: Int) {
        val typeUi = getSelectedType()
        // Switching type replaces any label the user typed with the new type's default label.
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

    /**
     * Hiding does not clear the text, so a value typed in the other mode stays in its field.
     */
    private fun TextInputLayout.toggleInputFocus(isVisible: Boolean) {
        if (isVisible) {
            show()
            requestFocus()
        } else {
            hide()
        }
    }

    private fun submitPercentDiscount() = with(ui) {
        if (validatePercent()) {
            val discount = DiscountItem(
                type = getSelectedType(),
                mode = DiscountMode.Percent,
                value = BigDecimal(percent.text.toString()),
                label = text.text?.toString().nullIfBlank()
            )
            callback.applyItemDiscount(requestId, discount)
            dismiss()
        }
    }

    private fun DialogNewDiscountBinding.validatePercent(): Boolean {
        val percentValue = percent.valueAsMoney
        // The accepted range is 0 < p ≤ 100, so 100 passes while 0 and 100.5 fail. On failure the
        // error is shown on the percent layout and nothing is submitted.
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
                type = getSelectedType(),
                mode = DiscountMode.Value,
                value = BigDecimal.valueOf(value.valueAsCoins),
                label = text.text?.toString().nullIfBlank()
            )
            callback.applyItemDiscount(requestId, discountItem)
            dismiss()
        }
    }

    private fun DialogNewDiscountBinding.validateAmount(): Boolean {
        return validateInFragment(
            this@NewDiscountDialog,
            value.valueAsCoins.toString(),
            DecimalValidator(false, false),
            amountInputLayout
        )
    }

    private fun getSelectedMode(): DiscountMode {
        // This throws when no mode button is checked. setupListeners checks a default, so the
        // submit path finds a selection.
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

        /**
         * The request id is stored under REQUEST_ID, which initData requires.
         */
        fun newInstance(requestId: Int) = NewDiscountDialog().apply {
            arguments = Bundle().apply {
                putInt(REQUEST_ID, requestId)
            }
        }

        /**
         * The tag includes the request id, so dialogs opened for different requests get distinct
         * tags.
         */
        fun getFragmentTag(requestId: Int) = "${NewDiscountDialog::class.java.name}_${requestId}"
    }
}
