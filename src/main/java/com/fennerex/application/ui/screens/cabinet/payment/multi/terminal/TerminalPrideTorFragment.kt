/*
 * Lets the user split one receipt's payment across several payment methods: the receipt and
 * payment format come in as fragment arguments and are handed to TerminalPrideTorViewModel, which
 * owns the list of payment items and the balance state. The add button opens
 * SelectPaymentMethodDialog, a chosen method opens PaymentItemDialog with the remaining amount,
 * and the confirmed item returns through onPaymentItemSelected into the view model. The view
 * model's flows drive the amount labels, the item list and which controls are visible. When the
 * view model emits a process event, TerminalPrideTorProcessActivity is launched, and a successful
 * result finishes the flow on the host PaymentReceiptActivity.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi.terminal

import app.ui.activityresult.PassThroughIntentContract
import adapters.PaymentItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.receipt.calc.ReceiptCalculator
import app.widget2.setDebouncedClickListener
import app.ui.binding.FragmentPaymentWayPridetorBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.dialogs.payment.PaymentItemDialog
import com.fennerex.application.ui.dialogs.payment.SelectPaymentMethodDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.ui.util.message.SnackbarFactory
import com.fennerex.dagger.BaseDaggerFragment
import javax.inject.Inject
import app.payment.PaymentReceiptView
import ui.paymentmethods.PaymentItemListener
import ui.paymentmethods.PaymentMethodListener
import ua.`in`.checkbox.R
import app.fragment.createBinding
import app.common.android.hide
import app.common.android.show

/**
 * Multi-payment fragment.
 * Allows splitting a payment across several payment methods.
 * Shows a payment method picker and the list of payment items with the remaining amount,
 * and delegates processing to TerminalPrideTorProcessActivity.
 */
class TerminalPrideTorFragment : BaseDaggerFragment(), PaymentMethodListener, PaymentItemListener {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private var ui by createBinding<FragmentPaymentWayPridetorBinding>()

    private val viewModel: TerminalPrideTorViewModel by viewModels { viewModelsFactory }

    private lateinit var paymentItemsAdapter: PaymentItemsAdapter

    /**
     * The `as` cast throws ClassCastException if the fragment is hosted by any other activity, so
     * this getter is only safe when the host is PaymentReceiptActivity.
     */
    private val paymentReceiptActivity: PaymentReceiptActivity
        get() = requireActivity() as PaymentReceiptActivity

    /**
     * Unlike paymentReceiptActivity, the safe cast yields null for a host that does not implement
     * PaymentReceiptView, and the toolbar call is then skipped.
     */
    private val toolbarHost: PaymentReceiptView?
        get() = activity as? PaymentReceiptView

    // Finishes the payment flow once the process activity reports success
    private val startActivityLauncher = PassThroughIntentContract.Companion.registerWithFragment(this) { success ->
        if (success) paymentReceiptActivity.onPaymentDone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentPaymentWayPridetorBinding.inflate(inflater, container, false).let {
            ui = it
            ui.root
        }

    /**
     * The order matters: the adapter is created in setupViews before observeViewModel starts
     * collecting paymentItems, because updatePaymentItems reads the lateinit adapter and would
     * throw if the adapter were not yet assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
        observeViewModel()
    }

    private fun readArguments() = requireFragmentExtras(EXTRA_KEY_RECEIPT, EXTRA_KEY_PAYMENT_FORMAT) {
        // The `!!` throws NullPointerException if either parcelable is missing or of another type,
        // so the fragment must be built through newInstance.
        viewModel.setReceiptAndFormat(
            receipt = it.getParcelableCompat(EXTRA_KEY_RECEIPT, ReceiptDraft::class.java)!!,
            paymentFormat = it.getParcelableCompat(EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!,
        )
    }

    private fun setupViews() = ui.apply {
        toolbarHost?.showError(getString(R.string.receipt_payment_pridetor_title))

        // Each row's remove action passes its adapter position to the view model, which changes
        // the list, and the change comes back through the paymentItems flow.
        paymentItemsAdapter = PaymentItemsAdapter { position ->
            viewModel.removePaymentAt(position)
        }
        paymentItemsRecyclerView.adapter = paymentItemsAdapter

        // Only the add button goes through the debounced listener, while confirm uses a plain
        // click listener.
        addButton.setDebouncedClickListener {
            showPaymentMethodPicker()
        }

        confirmButton.setOnClickListener {
            viewModel.submitPayments()
        }
    }

    private fun showPaymentMethodPicker() {
        // With no methods to offer, a warning snackbar is shown instead of opening an empty
        // picker.
        if (viewModel.availablePaymentMethods.isEmpty()) {
            SnackbarFactory.makeSnackbarFromResource(
                requireContext(),
                R.string.receipt_payment_pridetor_no_payment_methods,
                SnackbarFactory.MessageType.WARN,
                ui.root,
                false,
                -1,
            ).show()
        } else {
            SelectPaymentMethodDialog.newInstance(viewModel.availablePaymentMethods).showWithTag(childFragmentManager)
        }
    }

    /**
     * All five collectors run in the same scope, so they start and stop together.
     */
    private fun observeViewModel() = launchScoped {
        viewModel.receiptWithPaymentFormatFlow.collectFlow(this) { (receipt, paymentFormat) ->
            updateAmountLabels(receipt, paymentFormat)
        }

        viewModel.paymentItems.collectFlow(this) { items ->
            updatePaymentItems(items)
        }

        viewModel.paymentsStateFlow.collectFlow(this) { state ->
            updateUi(state)
        }

        viewModel.errorFlow.collectFlow(this) { error ->
            showError(error)
            // The error is cleared in the view model once it has been shown, so the view model no
            // longer holds it.
            viewModel.clearErrorState()
        }

        viewModel.getProcessEventFlow().collectFlow(this) { event ->
            startPaymentProcess(event.receipt, event.paymentFormat)
            // Clearing the event after launching means the view model no longer holds it, so it is
            // not acted on a second time.
            viewModel.clearProcessEvent()
        }
    }

    /**
     * Confirm is enabled only in Settled, which also hides the add button. For example, Remaining
     * with a remainingAmount of 150 shows 150 in restAmount, keeps add visible and leaves confirm
     * disabled.
     */
    private fun updateUi(state: TerminalPrideTorViewModel.BalanceState) {
        when (state) {
            TerminalPrideTorViewModel.BalanceState.NoBalance -> {
                ui.noDataWrapper.show()
                ui.addButton.show()
                ui.restWrapper.hide()
                ui.confirmButton.isEnabled = false
            }

            is TerminalPrideTorViewModel.BalanceState.Remaining -> {
                ui.noDataWrapper.hide()
                ui.addButton.show()
                ui.restWrapper.show()
                ui.restAmount.showCoins(state.remainingAmount)
                ui.confirmButton.isEnabled = false
            }

            TerminalPrideTorViewModel.BalanceState.Settled -> {
                ui.noDataWrapper.hide()
                ui.addButton.hide()
                ui.restWrapper.hide()
                ui.confirmButton.isEnabled = true
            }
        }
    }

    private fun updatePaymentItems(items: List<PaymentItem>) {
        paymentItemsAdapter.setList(items)
    }

    private fun updateAmountLabels(receipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        // A return receipt takes precedence: it gets the return labels whatever the payment format
        // is. Otherwise the exhaustive `when` picks the sell label for each of the three formats.
        if (receipt.isReturn) {
            ui.paymentDetails.amountLabel.setText(getString(R.string.receipt_return_payment_label_amount))
            ui.confirmButton.setText(getString(R.string.receipt_return_payment_payment_type_cash_button_done))
        } else {
            ui.paymentDetails.amountLabel.setText(
                when (paymentFormat) {
                    is PaymentFormat.FullPayment -> R.string.receipt_sell_payment_label_amount
                    is PaymentFormat.PrePayment -> R.string.receipt_sell_pre_payment_label_amount
                    is PaymentFormat.PostPayment -> R.string.receipt_sell_post_payment_label_amount
                }
            )
            ui.confirmButton.setText(getString(R.string.receipt_sell_payment_payment_type_cash_button_continue))
        }
        // The displayed total is computed from both the receipt and the format, so the same
        // receipt can show different amounts under different formats.
        ui.paymentDetails.textAmount.showCoins(
            ReceiptCalculator.getPaymentAmount(receipt, paymentFormat)
        )
    }

    private fun startPaymentProcess(receipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        val intent = TerminalPrideTorProcessActivity.createIntent(
            context = requireContext(),
            receiptDraft = receipt,
            paymentFormat = paymentFormat,
        )
        // The result arrives in startActivityLauncher, which calls onPaymentDone only when it
        // reports success.
        startActivityLauncher.launch(intent)
    }

    /**
     * This is the last step of adding a payment: the item confirmed in PaymentItemDialog is passed
     * to the view model.
     */
    override fun onPaymentItemSelected(item: PaymentItem) {
        viewModel.addPaymentItem(item)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // When calculateRemainingAmount returns null, no item dialog is opened and the selected
        // method is dropped.
        viewModel.calculateRemainingAmount()?.let { remainingAmount ->
            PaymentItemDialog.newInstance(paymentMethod, remainingAmount)
                .showWithTag(childFragmentManager)
        }
    }

    companion object {
        private const val EXTRA_KEY_RECEIPT = "EXTRA_KEY_RECEIPT"
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"

        /**
         * The two parcelables are stored under the same keys that readArguments requires, and a
         * missing one makes readArguments fail.
         */
        fun newInstance(receipt: ReceiptDraft, paymentFormat: PaymentFormat) = TerminalPrideTorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_KEY_RECEIPT, receipt)
                putParcelable(EXTRA_KEY_PAYMENT_FORMAT, paymentFormat)
            }
        }

        val className get() = TerminalPrideTorFragment::class.java.name
    }
}
