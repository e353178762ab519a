/*
 * Collects one payment amount for a given payment method and hands it to PaymentItemListener. For
 * cashless payments it also collects an optional name. newInstance stores the method and an upper
 * limit in the arguments, initData reads them back, and setupViews shows the limit as helper text.
 * Tapping add runs the amount through a composite validator. Only when that passes does it build a
 * PaymentItem, hide the keyboard and dismiss. The end icon on the amount field fills in the
 * maximum.
 */
package com.fennerex.application.ui.dialogs.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.bundle.getSerializableCompat
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.common.validation.CompositeValidator
import com.fennerex.common.validation.LongValidator
import com.fennerex.common.validation.ValidationResult
import com.fennerex.common.validation.validateInFragment
import app.config.AppConfig
import app.ui.binding.NewPaymentItemBinding as DialogNewPaymentItemBinding
import app.fragment.createBinding
import app.formatting.AmountFormatter
import app.dialogs.KeyboardHelper
import ui.paymentmethods.PaymentItemListener
import app.common.extensions.nullIfBlank
import app.ui.textwatchers.ErrorClearingWatcher
import ua.`in`.checkbox.R
import validators.Validator
import app.widget2.setDebouncedClickListener

class PaymentItemDialog : BaseBottomSheetDialogFragmentWithCallback<PaymentItemListener>() {
    private lateinit var paymentMethod: PaymentMethod
    /**
     * Inclusive upper bound in the same coin unit as the amount field; it stays 0 until initData
     * runs.
     */
    private var maxAmount = 0L
    private var ui: DialogNewPaymentItemBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogNewPaymentItemBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupViews()
    }

    private fun initData() {
        requireFragmentExtras("max_amount", "payment_method") {
            // The `!!` makes a missing method argument throw here, while a missing max_amount
            // reads as 0 through Bundle.getLong.
            paymentMethod = it.getSerializableCompat("payment_method", PaymentMethod::class.java)!!
            maxAmount = it.getLong("max_amount")
        }
    }

    private fun setupViews() {
        with(ui) {
            amountInputLayout.helperText = getString(R.string.add_payment_item_message_max_amount, AmountFormatter.format(maxAmount))
            paymentTypeName.setText(paymentMethod.nameRes)
            // The name field is shown only for Cashless, prefilled with the method's display name;
            // for every other method it stays hidden and empty.
            nameInputLayout.isVisible = paymentMethod == PaymentMethod.Cashless
            if (paymentMethod == PaymentMethod.Cashless) {
                nameInputLayout.editText?.setText(getString(paymentMethod.nameRes))
            }
            // These watchers are tied to each layout so that a validation error can be cleared as
            // the user edits the field.
            nameEditText.addTextChangedListener(ErrorClearingWatcher(nameInputLayout))
            amountEditText.addTextChangedListener(ErrorClearingWatcher(amountInputLayout))
            amountInputLayout.setEndIconOnClickListener { onEndIconClick(this@PaymentItemDialog, it) }
            addButton.setDebouncedClickListener { onAddClick(this@PaymentItemDialog, it) }
        }
    }

    private fun savePaymentItem() {
        with(ui) {
            // The name text is passed through nullIfBlank; for non-cashless methods this is the
            // text of the hidden, unfilled field.
            callback.onPaymentItemSelected(
                PaymentItem(
                    paymentMethod,
                    amountEditText.valueAsCoins,
                    nameEditText.text.toString().nullIfBlank()
                )
            )
            KeyboardHelper.hide(root)
            dismiss()
        }
    }

    private fun validateAmount(): Boolean {
        // Read in coins, the same unit as maxAmount and the value the end icon writes.
        val value = ui.amountEditText.valueAsCoins
        // The Boolean result alone decides whether onAddClick saves, and amountInputLayout is
        // handed over as the field the outcome belongs to.
        return validateInFragment(
            value,
            CompositeValidator(
                listOf(
                    LongValidator(false, false),
                    PaymentMethodValidator(paymentMethod),
                    MaxAmountValidator(maxAmount)
                )
            ),
            ui.amountInputLayout
        )
    }

    private class PaymentMethodValidator(
        private val paymentMethod: PaymentMethod
    ) : Validator<Long>() {

        override fun validate(value: Long): ValidationResult {
            // Only Cash is capped by the configured cash limit. With a limit of 1000, an amount of
            // 1001 is rejected with the limit formatted into the message, and 1000 passes. Other
            // methods pass whatever the amount.
            return if (paymentMethod == PaymentMethod.Cash && value > AppConfig.limits().cashLimit()) {
                ValidationResult.Invalid(
                    R.string.receipt_payment_cash_blocked_reason_message,
                    AmountFormatter.format(AppConfig.limits().cashLimit())
                )
            } else {
                ValidationResult.Valid.INSTANCE
            }
        }
    }

    private class MaxAmountValidator(private val maxAmount: Long) : Validator<Long>() {
        override fun validate(value: Long): ValidationResult {
            // The bound is inclusive. With maxAmount 5000, 5000 passes, and 5001 fails with the
            // same message used as the helper text.
            return if (value <= maxAmount) ValidationResult.Valid.INSTANCE
            else ValidationResult.Invalid(
                R.string.add_payment_item_message_max_amount,
                AmountFormatter.format(maxAmount)
            )
        }
    }

    companion object {
        /**
         * Use this factory rather than the constructor, because initData expects both argument
         * keys to be present.
         */
        fun newInstance(paymentMethod: PaymentMethod, maxAmount: Long): PaymentItemDialog {
            return PaymentItemDialog().apply {
                setArguments(Bundle().apply {
                    putSerializable("payment_method", paymentMethod)
                    putLong("max_amount", maxAmount)
                })
            }
        }

        private fun onEndIconClick(dialog: PaymentItemDialog, view: View) {
            // Fills in the full maximum, which MaxAmountValidator accepts because its bound is
            // inclusive.
            dialog.ui.amountEditText.setValueCoins(dialog.maxAmount)
        }

        /**
         * When validation fails, nothing is saved and the dialog stays open.
         */
        private fun onAddClick(dialog: PaymentItemDialog, view: View) {
            if (dialog.validateAmount()) {
                dialog.savePaymentItem()
            }
        }
    }
}
