/*
 * Runs the internet payment step for a receipt draft. The draft comes in through the fragment
 * arguments and is handed to InternetPaymentViewModel, whose flows then drive the screen. Loading
 * toggles a loader, and a page URL shows up as a shareable link. A finished receipt opens the
 * receipt display screen and tells the host activity the payment is done. Cancelling asks for
 * confirmation and then deletes the invoice; the deleted signal, like an error, pops the screen.
 * Each one-shot event is reset on the view model right after handling so it is not acted on twice.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online.internet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.ui.binding.FragmentInternetPaymentBinding
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.BaseDaggerFragment
import app.fragment.createBinding
import ui.dialog.DialogHelper
import javax.inject.Inject
import app.payment.PaymentReceiptView
import ua.`in`.checkbox.R

class InternetPaymentFragment : BaseDaggerFragment() {

    companion object {
        /**
         * The draft is stored under "EXTRA_KEY_RECEIPT", the same key that onViewCreated requires
         * and reads back.
         */
        fun newInstance(receipt: ReceiptDraft): InternetPaymentFragment {
            return InternetPaymentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_KEY_RECEIPT", receipt)
                }
            }
        }

        fun getTag(): String = InternetPaymentFragment::class.java.name
    }

    private var ui by createBinding<FragmentInternetPaymentBinding>()
    private val viewModel by viewModels<InternetPaymentViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null when the host does not implement PaymentReceiptView, so calls made through it are
     * skipped rather than failing.
     */
    private val toolbarActivity: PaymentReceiptView?
        get() = activity as? PaymentReceiptView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentInternetPaymentBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The draft is mandatory: the !! throws if the argument is missing or is not a
        // ReceiptDraft. It is assigned to the view model before setupViews and initObservers run.
        requireFragmentExtras(*arrayOf("EXTRA_KEY_RECEIPT")) { args ->
            val receipt = args.getParcelableCompat("EXTRA_KEY_RECEIPT", ReceiptDraft::class.java)!!
            viewModel.receiptDraft = receipt
        }

        setupViews()
        initObservers()
    }

    private fun initObservers() {
        launchInScope {
            viewModel.loading.collectFlow(this) { loading ->
                ui.loader.visibility = if (loading) View.VISIBLE else View.GONE
            }

            viewModel.pageUrlFlow.collectFlow(this) { url ->
                showLink(url)
            }

            // After reporting the error the screen leaves, and clearing it keeps the same error
            // from being handled again.
            viewModel.errorFlow.collectFlow(this) { error ->
                showError(error)
                goBack()
                viewModel.clearError()
            }

            viewModel.receiptFlow.collectFlow(this) { receipt ->
                showReceipt(receipt)
                viewModel.resetReceipt()
            }

            // Fires once the view model reports the invoice deleted, which follows confirmation in
            // onCancelConfirmed.
            viewModel.deletedFlow.collectFlow(this) {
                goBack()
                viewModel.resetDeleted()
            }
        }
    }

    private fun setupViews() {
        toolbarActivity?.showError(getString(R.string.payment_internet_title))
        ui.cancelButton.setOnClickListener(::onCancelClick)
        ui.layoutLink.setOnClickListener(::onShareClick)
    }

    private fun onCancelClick(view: View) {
        showCancelDialog()
    }

    private fun onShareClick(view: View) {
        // Does nothing until the view model has a page URL. The URL is then shared as plain text
        // through the system chooser.
        viewModel.pageUrl?.let { url ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            startActivity(Intent.createChooser(intent, ""))
        }
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    private fun showCancelDialog() {
        val dialog = DialogHelper.createDialog(
            requireContext(),
            null,
            getString(R.string.payment_online_cancel_dialog_message),
            getString(R.string.payment_online_cancel_dialog_positive_button),
            getString(R.string.payment_online_cancel_dialog_negative_button),
            ::onCancelConfirmed,
            ::onCancelDismissed,
        )
        dialog.show()
    }

    private fun onCancelConfirmed(dialog: DialogInterface, i: Int) {
        // This only starts the deletion; leaving the screen waits for deletedFlow to emit.
        viewModel.deleteInvoice()
        dialog.dismiss()
    }

    private fun onCancelDismissed(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun showLink(url: String) {
        ui.linkText.text = url
        ui.layoutLink.visibility = View.VISIBLE
    }

    /**
     * Opens the receipt screen without a transition animation, then notifies the host. The host
     * must be a PaymentReceiptActivity, because the hard cast throws ClassCastException for any
     * other activity.
     */
    private fun showReceipt(receipt: Receipt) {
        val intent = DisplaySingleReceiptActivity.createIntent(requireContext(), receipt)
        startActivityWithoutAnimation(intent)
        (requireActivity() as PaymentReceiptActivity).onPaymentDone()
    }
}
