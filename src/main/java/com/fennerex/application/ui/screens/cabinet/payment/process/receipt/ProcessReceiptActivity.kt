/*
 * Shows the progress of sending a receipt draft and reacts to the result. The draft and its
 * payment format come in as intent extras; onCreate hands them to the view model and then
 * subscribes to its flows. One flow drives the toolbar title and amount, others drive the loader,
 * status chip and background overlay, and event flows show errors, open the finished receipt or
 * close the screen. Each one-shot event is cleared on the view model right after it is handled.
 */
package com.fennerex.application.ui.screens.cabinet.payment.process.receipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProcessReceiptBinding
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.application.ui.util.extensions.requireExtras
import javax.inject.Inject
import app.dialogs.offline.OfflineListener
import ua.`in`.checkbox.R
import app.common.android.hide
import app.common.android.makeInvisible
import app.common.android.setBackgroundTintRes
import app.common.android.show

class ProcessReceiptActivity : BaseAlertDaggerToolbarActivity(), OfflineListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be read from one thread.
     */
    override val binding: ProcessReceiptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProcessReceiptBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * The delegate builds the view model on first read with the injected factory, so
     * viewModelsFactory must be set before initData runs.
     */
    private val viewModel: ProcessReceiptViewModel by viewModels { viewModelsFactory }

    private fun initData() {
        // Both extras are required; the !! below throws if either parcelable is missing or of
        // another type.
        requireExtras(KEY_RECEIPT_DRAFT, KEY_PAYMENT_FORMAT) { bundle ->
            val receiptDraft = bundle.getParcelableCompat(KEY_RECEIPT_DRAFT, ReceiptDraft::class.java)!!
            val paymentFormat =
                bundle.getParcelableCompat(KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!
            viewModel.setReceiptDraft(receiptDraft, paymentFormat)
        }
    }

    private fun initViews() {
        toolbar.setStartIconVisible(false)
        binding.retryButton.setOnClickListener(this::onRetryClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    private fun initListeners() {
        launchCoroutine {
            // Each emission is a draft and format pair destructured into two values, so the title
            // and amount are rebound together.
            collectFlow(viewModel.receiptWithPaymentFormatFlow, this) { (receiptDraft, paymentFormat) ->
                bindDraftAmount(receiptDraft, paymentFormat)
            }
            collectFlow(viewModel.creating, this) { onCreating ->
                setLoadingState(onCreating)
            }
            collectFlow(viewModel.errorEventFlow, this) { errorEvent ->
                showError(errorEvent.message)
                // Clearing the event after showing it means the view model no longer holds it as
                // pending.
                viewModel.clearErrorEvent()
            }
            collectFlow(viewModel.processedEventFlow, this) { receiptProcessedEvent ->
                openReceipt(receiptProcessedEvent.receipt)
                // openReceipt finishes this activity, so clearing the event is the last step here.
                viewModel.clearProcessedEvent()
            }
            collectFlow(viewModel.status, this) { status ->
                updateStatus(status)
            }
            collectFlow(viewModel.connectivityEventFlow, this) { _ ->
                onConnectivityEvent()
                viewModel.clearConnectivityEvent()
            }
            collectFlow(viewModel.loading, this) { isVisible ->
                setBackgroundWrapperVisible(isVisible)
            }
            collectFlow(viewModel.closeEventFlow, this) {
                closeActivity()
                viewModel.clearCloseEvent()
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.retryCreateReceipt()
    }

    private fun onCloseClick(view: View) {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setLoadingState(isLoading: Boolean) {
        // A new load hides any earlier error, but ending a load leaves the error wrapper as it is.
        if (isLoading) {
            binding.loader.show()
            binding.errorWrapper.hide()
        } else {
            binding.loader.hide()
        }
    }

    private fun bindDraftAmount(draft: ReceiptDraft, format: PaymentFormat) {
        toolbar.setTitle(
            if (draft.isReturn) {
                getString(R.string.receipt_return_payment_sending)
            } else {
                getString(R.string.receipt_sell_payment_sending)
            }
        )

        // The format picks both the label and the amount. For example, FullPayment with isRounding
        // true shows draft.roundedSum, while PrePayment with isRounding false shows format.amount.
        val amountRes = when (format) {
            is PaymentFormat.FullPayment -> {
                binding.paymentDetails.amountType.setText(R.string.receipt_sell_payment_label_amount)
                // isRounding is compared with true, so a null flag takes the unrounded branch.
                if (draft.isRounding == true) {
                    draft.roundedSum
                } else {
                    draft.totalSumWithDiscount
                }
            }
            is PaymentFormat.PrePayment -> {
                binding.paymentDetails.amountType.setText(R.string.receipt_sell_pre_payment_label_amount)
                if (draft.isRounding == true) {
                    format.roundedAmount
                } else {
                    format.amount
                }
            }
            is PaymentFormat.PostPayment -> {
                binding.paymentDetails.amountType.setText(R.string.receipt_sell_post_payment_label_amount)
                if (draft.isRounding == true) {
                    format.roundedAmount
                } else {
                    format.amount
                }
            }
        }
        binding.paymentDetails.textAmount.showCoins(amountRes)
    }

    private fun closeActivity() {
        finish()
    }

    private fun openReceipt(receipt: Receipt) {
        // The receipt screen opens with return and print allowed, and this screen then finishes
        // with RESULT_OK so it does not stay under it.
        startActivityWithoutAnimation(
            DisplaySingleReceiptActivity.createIntent(
                this,
                receipt,
                DisplaySingleReceiptActivity.Configuration(allowReturn = true, allowPrint = true)
            )
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setBackgroundWrapperVisible(isVisible: Boolean) {
        // GONE removes the overlay from layout rather than only hiding it.
        binding.doInBackgroundWrapper.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // No additional handling is needed for this event.
    private fun onConnectivityEvent() {
    }

    private fun updateStatus(status: com.fennerex.application.domain.models.receipt.ReceiptStatus?) {
        // A null or Unknown status hides the chip and empties its text. Any other status sets the
        // chip's text and background tint from that status's resources.
        status?.takeUnless { it == ReceiptStatus.Unknown }
            ?.let { receiptStatus ->
                binding.status.setText(receiptStatus.nameRes)
                binding.status.show()
                binding.status.setBackgroundTintRes(receiptStatus.colorRes)
            }
            ?: run {
                binding.status.makeInvisible()
                binding.status.text = ""
            }
    }

    private fun showError(message: String?) {
        binding.errorMessage.text = message
        binding.errorWrapper.show()
        // An error also hides the background overlay so the error wrapper is not covered.
        binding.doInBackgroundWrapper.hide()
    }

    override fun onOfflineChanged(isDeviceOfflineMode: Boolean) {
        // The retry button and error wrapper are shown whatever value isDeviceOfflineMode has.
        binding.retryButton.show()
        binding.errorWrapper.show()
    }

    override fun onBackPressed() {
        // super is not called, so back does not finish the activity here; the view model gets an
        // idle event instead.
        viewModel.emitIdleEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before initListeners, so the view model has the draft before its flows are
        // collected.
        initData()
        initViews()
        initListeners()
    }

    companion object {
        /**
         * These keys are shared by createIntent and initData and must match.
         */
        private const val KEY_RECEIPT_DRAFT = "EXTRA_KEY_RECEIPT_DRAFT"
        private const val KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"

        fun createIntent(
            context: Context,
            receiptDraft: ReceiptDraft,
            paymentFormat: PaymentFormat = PaymentFormat.FullPayment,
        ): Intent {
            return Intent(context, ProcessReceiptActivity::class.java)
                .putExtra(KEY_RECEIPT_DRAFT, receiptDraft)
                .putExtra(KEY_PAYMENT_FORMAT, paymentFormat)
        }
    }
}
