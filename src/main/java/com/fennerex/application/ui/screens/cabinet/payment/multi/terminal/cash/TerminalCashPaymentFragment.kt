/*
 * Runs the cash step of a receipt payment. The receipt, payment format, optional payment step and
 * multi-payment flag come from the fragment arguments and are handed to the view model. The screen
 * then renders what the view model's flows emit. Each edit of the amount field feeds
 * updateRemainingAmount, which drives the change display and whether the confirm button is
 * enabled. Confirming goes through a cash-limit check: a yes/no dialog can override it or leave
 * the screen, and each one-off event is cleared on the view model right after it is handled.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.common.android.hide
import app.common.android.makeInvisible
import app.common.android.requestFocusAndShowKeyboard
import app.common.android.show
import app.common.extensions.roundToTens
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.payment.PaymentReceiptView
import app.receipt.calc.ReceiptCalculator
import app.ui.activityresult.PassThroughIntentContract
import app.ui.textwatchers.TextWatcherAdapter
import app.ui.binding.PaymentWayCashBinding as FragmentPaymentWayCashBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject
import ua.`in`.checkbox.R
import ui.dialog.DialogHelper

class TerminalCashPaymentFragment : BaseDaggerFragment() {

    companion object {
        private const val EXTRA_KEY_RECEIPT = "EXTRA_KEY_RECEIPT"
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"
        private const val EXTRA_PAYMENT_STEP = "EXTRA_PAYMENT_STEP"
        private const val EXTRA_IS_MULTI_PAYMENT = "EXTRA_IS_MULTI_PAYMENT"

        val tag: String
            get() = TerminalCashPaymentFragment::class.java.name

        /**
         * Stores all four values in the arguments. The paymentStep may be null, and isPrideTor is
         * saved under the multi-payment key that every later branch reads.
         */
        fun newInstance(
            receipt: ReceiptDraft,
            paymentFormat: PaymentFormat,
            isPrideTor: Boolean,
            paymentStep: PaymentStep?,
        ): TerminalCashPaymentFragment {
            val fragment = TerminalCashPaymentFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_KEY_RECEIPT, receipt)
            args.putParcelable(EXTRA_KEY_PAYMENT_FORMAT, paymentFormat)
            args.putParcelable(EXTRA_PAYMENT_STEP, paymentStep)
            args.putBoolean(EXTRA_IS_MULTI_PAYMENT, isPrideTor)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private val viewModel: TerminalCashPaymentViewModel by viewModels { viewModelsFactory }

    private var ui: FragmentPaymentWayCashBinding by createBinding()

    /**
     * The callback gets a Boolean saying whether the launched receipt processing finished the
     * payment; onPaymentFinished acts only on true.
     */
    private val receiptLauncher: ActivityResultLauncher<Intent?> = PassThroughIntentContract.Companion.registerWithFragment(this) { isPaymentDone: Boolean -> this.onPaymentFinished(isPaymentDone) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentPaymentWayCashBinding.inflate(inflater, container, false)
        return ui.root
    }

    /**
     * Running initData from onStart re-sends the receipt and format to the view model every time
     * the fragment starts again, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    /**
     * The updateAmount call at the end of initUi sends the field's current amount to the view
     * model before initListeners starts collecting its flows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()
    }

    private fun initData() {
        requireFragmentExtras(*arrayOf(EXTRA_KEY_RECEIPT, EXTRA_KEY_PAYMENT_FORMAT, EXTRA_IS_MULTI_PAYMENT)) { args: Bundle ->
            val receipt = args.getParcelableCompat(EXTRA_KEY_RECEIPT, ReceiptDraft::class.java)!!
            // Both non-null assertions throw if a parcelable is missing or unreadable, so
            // newInstance must always supply a receipt and a format.
            val paymentFormat = args.getParcelableCompat(EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!
            viewModel.setReceipt(receipt, paymentFormat)
            viewModel.setCashPaymentPresent(args.getBoolean(EXTRA_IS_MULTI_PAYMENT))
        }
    }

    private fun initListeners() {
        launchCollection {
            // Raised by payWithLimitCheck when the typed amount is over the cash limit; the dialog
            // decides whether the receipt proceeds.
            collectFlow(viewModel.limitExceededEvents, this) {
                showMaxCashDialog()
                viewModel.clearLimitExceeded()
            }
            collectFlow(viewModel.receiptWithPaymentFormatFlow, this) { (receipt, paymentFormat): Pair<ReceiptDraft, PaymentFormat> -> showReceipt(receipt, paymentFormat) }
            collectFlow(viewModel.sendReceiptEvents, this) { sendReceiptEvent ->
                startReceiptProcess(sendReceiptEvent.receipt, sendReceiptEvent.paymentFormat)
                viewModel.clearSendReceiptEvent()
            }
            collectFlow(viewModel.updateAmountEvents, this) { updateAmountEvent ->
                showAmount(updateAmountEvent.sum)
                viewModel.clearUpdateAmount()
            }
            // A null remaining sum hides the change block, and a negative one disables confirm
            // through the next collector.
            collectFlow(viewModel.remainingSum, this) { remainingSum: Long? -> showChange(remainingSum) }
            collectFlow(viewModel.remainingNotNegative, this) { remainingNotNegative: Boolean -> setConfirmEnabled(remainingNotNegative) }
            collectFlow(viewModel.errorFlow, this) { error ->
                showError(error)
                viewModel.clearValue()
            }
        }
    }

    private fun initUi() {
        val receiptActivity = activity as? PaymentReceiptView
        receiptActivity?.showError(getString(R.string.receipt_payment_cash_title))

        // The host activity's own button is enabled only for a single payment; in a multi-payment
        // it is disabled and confirm happens here.
        requireFragmentExtras(*arrayOf(EXTRA_IS_MULTI_PAYMENT)) { args: Bundle ->
            (activity as? PaymentReceiptView)?.setButtonEnabled(!args.getBoolean(EXTRA_IS_MULTI_PAYMENT))
        }

        ui.confirmButton.setOnClickListener { view: View -> onConfirmClick(view) }
        requestFocusAndShowKeyboard(ui.editTextAmount)
        // The watcher only fires on later edits, so the explicit updateAmount below covers
        // whatever text the field holds when the view is built.
        ui.editTextAmount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                updateAmount()
            }
        })
        updateAmount()
    }

    private fun onConfirmClick(view: View) {
        KeyboardHelper.hide(requireActivity())
        // Reads the typed amount in coins; whether it goes ahead is decided by the view model's
        // limit check.
        val amount = ui.editTextAmount.valueAsCoins
        viewModel.payWithLimitCheck(amount)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        ui.confirmButton.isEnabled = enabled
    }

    private fun showChange(remainingSum: Long?) {
        // With no remaining sum the change row is made invisible and its text reset to "-", so an
        // older value is not left behind.
        if (remainingSum == null) {
            makeInvisible(ui.changeWrapper)
            ui.changeAmount.text = "-"
        } else {
            show(ui.changeWrapper)
            ui.changeAmount.showCoins(remainingSum)
        }
    }

    private fun showReceipt(
        receipt: ReceiptDraft,
        paymentFormat: PaymentFormat,
    ) {
        // A return receipt has no change to count, so the change counter gives way to the return
        // instructions and the return labels.
        if (receipt.isReturn) {
            hide(ui.changeCounterWrapper)
            show(ui.returnInstructionWrapper)
            ui.paymentDetails.textDescription.setText(getString(R.string.receipt_return_payment_label_amount))
            ui.confirmButton.text = getString(R.string.receipt_return_payment_payment_type_cash_button_done)
        } else {
            hide(ui.returnInstructionWrapper)
            show(ui.changeCounterWrapper)
            val paymentDescriptionRes =
                when (paymentFormat) {
                    is PaymentFormat.FullPayment -> R.string.receipt_sell_payment_label_amount

                    is PaymentFormat.PrePayment -> R.string.receipt_sell_pre_payment_label_amount

                    is PaymentFormat.PostPayment -> R.string.receipt_sell_post_payment_label_amount
                }
            ui.paymentDetails.textDescription.setText(paymentDescriptionRes)
            ui.confirmButton.text = getString(R.string.receipt_sell_payment_payment_type_cash_button_done)
        }

        // The displayed amount depends on the mode: a multi-payment shows the Cash entry of the
        // receipt stored in the arguments, not the one from the flow, rounded with roundToTens. A
        // single payment shows ReceiptCalculator's rounded amount for the receipt and format.
        requireFragmentExtras(*arrayOf(EXTRA_IS_MULTI_PAYMENT, EXTRA_KEY_RECEIPT)) { args: Bundle ->
            if (args.getBoolean(EXTRA_IS_MULTI_PAYMENT)) {
                // In a multi-payment the amount comes from the cash payment of the passed receipt
                val placedReceipt = args.getParcelableCompat(EXTRA_KEY_RECEIPT, ReceiptDraft::class.java)
                placedReceipt?.let {
                    // Null payments and a receipt with no Cash entry both give -1, which leaves
                    // the amount text unchanged.
                    val cashIndex = placedReceipt.payments?.indexOfFirst { it.type == PaymentType.Cash } ?: -1
                    if (cashIndex >= 0) {
                        placedReceipt.payments?.get(cashIndex)?.let { payment ->
                            ui.paymentDetails.textAmount.showCoins(payment.value.roundToTens())
                        }
                    }
                }
            } else {
                val amount = ReceiptCalculator.getRoundedPaymentAmount(receipt, paymentFormat)
                ui.paymentDetails.textAmount.showCoins(amount)
            }
        }
    }

    private fun showMaxCashDialog() {
        // If the fragment is no longer attached there is no activity to build the dialog on, so
        // the limit warning is dropped.
        val activity = activity ?: return
        val message = DialogHelper.createBasicDialogBuilder(
            activity,
            getString(R.string.max_cash_amount_dialog_title),
            getString(R.string.max_cash_amount_dialog_description),
        )
        message.setPositiveButton(getString(R.string.button_yes)) { dialogInterface, i -> onMaxCashYes() }
        message.setNegativeButton(getString(R.string.button_no)) { dialogInterface, i -> onMaxCashNo(activity) }
        val dialog = message.create()
        // The dialog is registered with the fragment's disposables before it is shown.
        disposables.addDialogs(dialog)
        dialog.show()
    }

    private fun onMaxCashYes() {
        // Yes sends the field's current amount to proceedReceipt, skipping the limit check that
        // raised the dialog.
        viewModel.proceedReceipt(ui.editTextAmount.valueAsCoins)
    }

    private fun onMaxCashNo(activity: FragmentActivity) {
        // No asks the host to finish navigation; a host of any other type is left unchanged.
        val receiptView = activity as? PaymentReceiptActivity
        receiptView?.onNavigationComplete()
    }

    private fun onPaymentFinished(isPaymentDone: Boolean) {
        // Only a completed payment is reported. The cast requires the host to be a
        // PaymentReceiptActivity.
        if (isPaymentDone) {
            (requireActivity() as PaymentReceiptActivity).onPaymentDone()
        }
    }

    private fun showAmount(amount: Long) {
        ui.paymentDetails.textAmount.showCoins(amount)
    }

    private fun updateAmount() {
        val amount = ui.editTextAmount.valueAsCoins
        viewModel.updateRemainingAmount(amount)
    }

    private fun startReceiptProcess(
        placedReceipt: ReceiptDraft,
        paymentFormat: PaymentFormat,
    ) {
        // In a multi-payment the placed receipt is copied into the payment step, handed to the
        // process activity, and this fragment pops itself off the back stack. If no step was
        // passed, nothing happens and the event is still cleared by the collector. A single
        // payment instead launches ProcessReceiptActivity, whose result comes back through
        // receiptLauncher to onPaymentFinished.
        requireFragmentExtras(*arrayOf(EXTRA_IS_MULTI_PAYMENT)) { args: Bundle ->
            if (args.getBoolean(EXTRA_IS_MULTI_PAYMENT)) {
                val paymentStep = args.getParcelableCompat(EXTRA_PAYMENT_STEP, PaymentStep::class.java)
                paymentStep?.let {
                    val activity = activity as? TerminalPrideTorProcessActivity
                    activity?.onStepSelected(paymentStep.copy(receiptDraft = placedReceipt))
                    parentFragmentManager.popBackStack()
                }
            } else {
                val intent = ProcessReceiptActivity.createIntent(requireContext(), placedReceipt, paymentFormat)
                receiptLauncher.launch(intent)
            }
        }
    }
}
