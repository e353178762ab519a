/*
 * Shows and confirms a cashless payment for a receipt draft, either as a standalone payment or as
 * one step of a multi-payment flow, chosen by the boolean argument "EXTRA_IS_MULTI_PAYMENT".
 * onViewCreated copies the receipt, format, that flag and the selected payment from the arguments
 * into the presenter, wires the confirm button and then calls notifyChanged. The presenter drives
 * the screen through the overridden callbacks showPaymentDetails and showPaymentSummary. In the
 * multi path the summary hands the updated step to the host activity and pops the back stack;
 * otherwise it launches receipt processing, and a true result tells the host activity the payment
 * is done.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cashless

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.getParcelableCompat
import app.common.extensions.nullIfBlank
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.payment.PaymentReceiptView
import app.receipt.calc.ReceiptCalculator
import app.receipt.payment.PaymentEditorCallbacks
import app.receipt.payment.PaymentEditorPresenter
import app.ui.activityresult.PassThroughIntentContract
import app.ui.binding.PaymentWayCashlessBinding as FragmentPaymentWayCashlessBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.ui.screens.base.mvp.BaseMvpFragment
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import ua.`in`.checkbox.R

class TerminalCashlessPaymentFragment :
    BaseMvpFragment<PaymentEditorCallbacks, PaymentEditorPresenter>(),
    PaymentEditorCallbacks {

    /**
     * Assigned in onCreateView, so every read in initUi, the click handler and the presenter
     * callbacks depends on the view having been created first.
     */
    private var ui: FragmentPaymentWayCashlessBinding by createBinding()

    /**
     * Created during construction; the Boolean the launched activity reports comes back here and
     * is forwarded to onPrideTorDone.
     */
    private val receiptLauncher = PassThroughIntentContract.Companion.registerWithFragment(this) {
        onPrideTorDone(it)
    }

    /**
     * Null when the host activity does not implement PaymentReceiptView, and then the showError
     * and setButtonEnabled calls in initUi are skipped.
     */
    private val hostListener get() = activity as? PaymentReceiptView

    private fun onConfirmClick(view: View) {
        KeyboardHelper.hide(requireActivity())
        // The typed payment-type name goes through nullIfBlank before reaching savePayment; a null
        // text stays null through the safe call.
        presenter.savePayment(ui.paymentTypeNameEditText.text?.toString().nullIfBlank())
    }

    /**
     * In return mode the amount label and button text switch to the return strings. With no
     * payments on the draft the name field stays editable. Otherwise it is filled from the first
     * payment's label and locked with TYPE_NULL, non-focusable and without a cursor, so the user
     * cannot retype it.
     */
    private fun setupReturnMode(draft: ReceiptDraft) {
        with(ui) {
            paymentDetails.amountLabel.setText(getString(R.string.receipt_return_payment_label_amount))
            confirmButton.setText(getString(R.string.receipt_return_payment_payment_type_cash_button_done))

            val payments = draft.payments
            // Covers both a null list and an empty list.
            if (payments.isNullOrEmpty()) {
                // Разрешаем клавиатуру и курсор
                paymentTypeNameInputLayout.isFocusable = true
                paymentTypeNameInputLayout.isClickable = true
                paymentTypeNameInputLayout.editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                // Также для EditText внутри TextInputLayout
                paymentTypeNameEditText.isFocusable = true
                paymentTypeNameEditText.isClickable = true
                paymentTypeNameEditText.isCursorVisible = true
                paymentTypeNameEditText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            } else {
                // Устанавливаем label из первого payment
                paymentTypeNameEditText.setText(draft.payments?.firstOrNull()?.label ?: "")

                // Блокируем клавиатуру и курсор
                paymentTypeNameInputLayout.isFocusable = false
                paymentTypeNameInputLayout.isClickable = false
                paymentTypeNameInputLayout.editText?.inputType = InputType.TYPE_NULL

                // Также блокируем для внутреннего EditText
                paymentTypeNameEditText.isFocusable = false
                paymentTypeNameEditText.isClickable = false
                paymentTypeNameEditText.isCursorVisible = false
                paymentTypeNameEditText.inputType = InputType.TYPE_NULL
            }
        }
    }

    private fun onPrideTorDone(done: Boolean) {
        // A false result does nothing and leaves this screen in place.
        if (done) (requireActivity() as PaymentReceiptActivity).onPaymentDone()
    }

    private fun initData() {
        // Reads the keys written by newInstance. The receipt and format are non-null parameters
        // there, which is what the !! below relies on.
        requireFragmentExtras(
            *arrayOf(
                "EXTRA_KEY_RECEIPT",
                "EXTRA_KEY_PAYMENT_FORMAT",
                "EXTRA_IS_MULTI_PAYMENT"
            )
        ) {
            presenter.receipt = it.getParcelableCompat("EXTRA_KEY_RECEIPT", ReceiptDraft::class.java)!!
            presenter.setFormat(it.getParcelableCompat("EXTRA_KEY_PAYMENT_FORMAT", PaymentFormat::class.java)!!)
            presenter.setEditing(it.getBoolean("EXTRA_IS_MULTI_PAYMENT"))
            // No !!, because newInstance may store a null payment under this key.
            presenter.selectedPayment = it.getParcelableCompat("EXTRA_RECEIPT_PAYMENT", ReceiptPayment::class.java)
        }
    }

    private fun initUi() {
        // Runs on every view creation, before the button state is set.
        hostListener?.showError(getString(R.string.receipt_payment_other_title))
        requireFragmentExtras(*arrayOf("EXTRA_IS_MULTI_PAYMENT")) {
            // The host button is disabled in multi-payment mode: a flag of true gives
            // setButtonEnabled(false), and false gives true.
            hostListener?.setButtonEnabled(!it.getBoolean("EXTRA_IS_MULTI_PAYMENT"))
        }
        ui.confirmButton.setOnClickListener(::onConfirmClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = FragmentPaymentWayCashlessBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun showPaymentDetails(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat) {
        // Both branches set the editability of the name field, so the last shown draft decides
        // whether it can be typed into.
        if (receiptDraft.isReturn) {
            setupReturnMode(receiptDraft)
        } else {
            ui.confirmButton.setText(getString(R.string.receipt_sell_payment_payment_type_cash_button_done))
            ui.paymentTypeNameInputLayout.isFocusable = true
            ui.paymentTypeNameInputLayout.isClickable = true
            ui.paymentTypeNameInputLayout.editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            ui.paymentTypeNameEditText.isFocusable = true
            ui.paymentTypeNameEditText.isClickable = true
            ui.paymentTypeNameEditText.isCursorVisible = true
            ui.paymentTypeNameEditText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            // This when is an expression with no else, so it must cover every PaymentFormat type;
            // adding another type stops compilation here until it gets a label.
            val resId = when (paymentFormat) {
                is PaymentFormat.FullPayment -> R.string.receipt_sell_payment_label_amount
                is PaymentFormat.PrePayment -> R.string.receipt_sell_pre_payment_label_amount
                is PaymentFormat.PostPayment -> R.string.receipt_sell_post_payment_label_amount
            }
            ui.paymentDetails.amountLabel.setText(resId)
        }

        requireFragmentExtras(*arrayOf("EXTRA_IS_MULTI_PAYMENT")) {
            // In multi mode the amount is taken from the draft's own payment that equals
            // presenter.selectedPayment. For payments [A, B] with B selected, index is 1 and
            // B.value is shown. A null list or no match leaves the amount untouched.
            if (it.getBoolean("EXTRA_IS_MULTI_PAYMENT")) {
                val index =
                    receiptDraft.payments?.indexOfFirst { x -> presenter.selectedPayment == x }
                val step = it.getParcelableCompat("EXTRA_PAYMENT_STEP", PaymentStep::class.java)
                if (step != null) {
                    // Runs after setupReturnMode, so in return mode a present step replaces the
                    // label taken from the first payment.
                    ui.paymentTypeNameEditText.setText(step.receiptPayment?.label ?: "")
                }
                if (index != null && index >= 0) {
                    val payment = receiptDraft.payments?.get(index)
                    if (payment != null) {
                        ui.paymentDetails.amountText.showCoins(payment.value)
                    }
                }
            } else {
                // Outside multi mode the amount is computed for the whole draft and the chosen
                // format.
                val amount = ReceiptCalculator.getPaymentAmount(receiptDraft, paymentFormat)
                ui.paymentDetails.amountText.showCoins(amount)
            }
        }
    }

    override fun showPaymentSummary(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat) {
        requireFragmentExtras(*arrayOf("EXTRA_IS_MULTI_PAYMENT")) {
            if (it.getBoolean("EXTRA_IS_MULTI_PAYMENT")) {
                // The step is copied with the draft the presenter passed in, so the host receives
                // the updated receipt rather than the one stored in the arguments.
                val step = it.getParcelableCompat("EXTRA_PAYMENT_STEP", PaymentStep::class.java)
                if (step != null) {
                    (activity as? TerminalPrideTorProcessActivity)?.onStepSelected(
                        step.copy(receiptDraft = receiptDraft)
                    )
                    // Pops the back stack even when the host is not
                    // TerminalPrideTorProcessActivity and the step was never delivered. With
                    // no step, nothing happens.
                    parentFragmentManager.popBackStack()
                }
            } else {
                // The result comes back through receiptLauncher to onPrideTorDone.
                val intent = ProcessReceiptActivity.createIntent(requireContext(), receiptDraft, paymentFormat)
                receiptLauncher.launch(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before notifyChanged, so the presenter holds the receipt, format and
        // selected payment before it is asked to render.
        initData()
        initUi()
        presenter.notifyChanged()
    }

    /**
     * Error messages from the base fragment anchor to the root of this screen's layout.
     */
    override fun getErrorAnchor(): View = ui.root

    override fun createPresenter(): PaymentEditorPresenter = PaymentEditorPresenter()

    companion object {

        // Uses the class's fully qualified name as the fragment tag.
        val fragmentTag: String get() = TerminalCashlessPaymentFragment::class.java.name

        // Packs all arguments that initData, initUi and both callbacks read. isPrideTor is stored
        // under "EXTRA_IS_MULTI_PAYMENT", and step and payment may be null, so they are read back
        // as null.
        fun newInstance(
            receipt: ReceiptDraft,
            paymentFormat: PaymentFormat,
            isPrideTor: Boolean,
            step: PaymentStep?,
            payment: ReceiptPayment?
        ): TerminalCashlessPaymentFragment {
            val fragment = TerminalCashlessPaymentFragment()
            val data = Bundle()
            data.putParcelable("EXTRA_KEY_RECEIPT", receipt)
            data.putParcelable("EXTRA_KEY_PAYMENT_FORMAT", paymentFormat)
            data.putParcelable("EXTRA_PAYMENT_STEP", step)
            data.putParcelable("EXTRA_RECEIPT_PAYMENT", payment)
            data.putBoolean("EXTRA_IS_MULTI_PAYMENT", isPrideTor)
            fragment.arguments = data
            return fragment
        }
    }
}
