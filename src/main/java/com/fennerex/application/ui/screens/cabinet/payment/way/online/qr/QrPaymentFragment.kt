/*
 * Shows a QR code for an online payment of a receipt draft and reacts as the payment state
 * changes. The draft arrives in the fragment arguments and is handed to the view model before any
 * observers start. Loading, page URL, error, receipt and deletion flows then drive the screen: the
 * URL is drawn as a QR code and can also be opened in a browser. An error or deletion sends the
 * user back, while a finished receipt opens its display screen. Each one-shot handler calls the
 * matching reset method on the view model after acting.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.online.qr

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.fragment.createBinding
import app.payment.PaymentReceiptView
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.BaseDaggerFragment
import app.ui.binding.QrPaymentBinding as FragmentQrPaymentBinding
import ua.`in`.checkbox.R
import ui.dialog.DialogHelper
import javax.inject.Inject

class QrPaymentFragment : BaseDaggerFragment() {

    companion object {

        val tag: String
            get() = QrPaymentFragment::class.java.name

        /**
         * The draft is stored under "EXTRA_KEY_RECEIPT", the same key onViewCreated reads, so the
         * two must change together.
         */
        fun newInstance(receipt: ReceiptDraft): QrPaymentFragment = QrPaymentFragment().also {

            it.arguments = Bundle().apply {
                putParcelable("EXTRA_KEY_RECEIPT", receipt)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null when the hosting activity does not implement PaymentReceiptView, in which case the
     * showError call in initViews is skipped.
     */
    private val host: PaymentReceiptView?
        get() = activity as? PaymentReceiptView

    private var ui by createBinding<FragmentQrPaymentBinding>()

    private val viewModel by viewModels<QrPaymentViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ui = FragmentQrPaymentBinding.inflate(inflater, container, false)

        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The draft must be loaded before initObservers runs; the non-null assertion relies on the
        // arguments having been built by newInstance.
        requireFragmentExtras("EXTRA_KEY_RECEIPT") {

            viewModel.loadReceiptDraft(it.getParcelableCompat("EXTRA_KEY_RECEIPT", ReceiptDraft::class.java)!!)
        }

        initViews()
        initObservers()
    }

    private fun initViews() = with(ui) {
        host?.showError(getString(R.string.payment_qr_title))

        cancelButton.setOnClickListener { showCancelDialog() }

        // A tap does nothing while the view model has no page URL.
        openPageButton.setOnClickListener {
            val url = viewModel.getPageUrl()
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    private fun initObservers() {
        launchOnLifecycle {
            collectFlow(viewModel.getLoading(), this) { ui.loader.isVisible = it }

            collectFlow(viewModel.getPageUrlFlow(), this) { showQrCode(it) }

            // The back navigation comes before resetError, so the reset runs even though the
            // screen is being left.
            collectFlow(viewModel.getErrorFlow(), this) {
                showToastError(it)
                goBack()
                viewModel.resetError()
            }

            // showReceipt both opens the receipt screen and tells the payment activity that the
            // payment is done.
            collectFlow(viewModel.getReceiptFlow(), this) {

                showReceipt(it)
                viewModel.resetReceipt()
            }

            collectFlow(viewModel.getDeletedFlow(), this) {

                goBack()
                viewModel.resetDeleted()
            }
        }
    }

    private fun showCancelDialog() = DialogHelper.createDialog(
        requireContext(),
        null,
        getString(R.string.payment_online_cancel_dialog_message),
        getString(R.string.payment_online_cancel_dialog_positive_button),
        getString(R.string.payment_online_cancel_dialog_negative_button),
        { dialog, _ ->
            viewModel.cancelPayment()
            dialog.dismiss()
        },
        { dialog, _ -> dialog.dismiss() }
    ).show()

    private fun showQrCode(data: String) = with(ui.qrCode) {
        // Keep the QR code area square
        layoutParams.height = layoutParams.width

        // The listener is registered before setData, so it is already in place when the new data
        // is drawn, and the view model's state is refreshed after that render.
        setOnQrRenderedListener { viewModel.refreshState() }

        setData(data)

        ui.layoutQr.isVisible = true
    }

    private fun showReceipt(receipt: Receipt) = startActivityWithoutAnimation(
        DisplaySingleReceiptActivity.createIntent(requireContext(), receipt)
    ).also { (requireActivity() as PaymentReceiptActivity).onPaymentDone() }

    /**
     * Leaving this screen is delegated to the activity's own back handling.
     */
    private fun goBack() = requireActivity().onBackPressed()
}
