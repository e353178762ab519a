/*
 * Shows the IBAN bank-transfer step of paying a receipt draft. It reads the receipt and payment
 * format from the arguments into the view model, renders the view model's flows (selected
 * recipient, QR code, amount, loader, errors) and sends user actions back as view model calls.
 * Picking a recipient goes through a child dialog whose result comes back under a fragment result
 * key. Ticking the paid checkbox enables the paid button. Confirming emits an event that opens the
 * receipt processing activity, and its boolean result ends the payment in the host only when it is
 * true.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.iban

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.activityresult.PassThroughIntentContract
import app.bundle.getParcelableCompat
import app.receipt.calc.ReceiptCalculator
import app.ui.binding.IbanPaymentBinding as FragmentIbanPaymentBinding
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.dialogs.payment.iban.SelectIbanDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.ui.util.extensions.shareText
import com.fennerex.dagger.BaseDaggerToolbarFragment
import javax.inject.Inject
import app.payment.PaymentReceiptView
import ua.`in`.checkbox.R
import app.fragment.createBinding
import app.widget2.setDebouncedClickListener

class IbanPaymentFragment : BaseDaggerToolbarFragment() {

    companion object {
        /**
         * Both values go into the arguments bundle, and initData reads them back with non-null
         * assertions, so an instance built without them throws when its view is created.
         */
        fun newInstance(receipt: ReceiptDraft, paymentFormat: PaymentFormat) = IbanPaymentFragment().apply {
            arguments = bundleOf(
                EXTRA_KEY_RECEIPT to receipt,
                EXTRA_KEY_PAYMENT_FORMAT to paymentFormat,
            )
        }

        fun getFragmentName(): String = IbanPaymentFragment::class.java.name

        private const val EXTRA_KEY_RECEIPT = "EXTRA_KEY_RECEIPT"
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"
    }


    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so the injected factory must already be set when onViewCreated first
     * touches viewModel.
     */
    private val viewModel: IbanPaymentViewModel by viewModels { viewModelsFactory }


    private var binding by createBinding<FragmentIbanPaymentBinding>()

    /**
     * Registered as a field, during construction, because AndroidX requires result launchers to be
     * registered before the fragment is started; the Boolean result goes to onPaymentCompleted.
     */
    private val resultLauncher = PassThroughIntentContract.Companion.registerWithFragment(this) { isPrint: Boolean -> onPaymentCompleted(isPrint) }

    /**
     * Null when the host activity does not implement PaymentReceiptView, and the loading calls are
     * then skipped.
     */
    private val paymentHost: PaymentReceiptView? get() = (activity as? PaymentReceiptView)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first, so the view model already holds the receipt and format when
        // initListeners starts collecting.
        initData()
        initUi()
        initListeners()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentIbanPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        paymentHost?.setLoading(false)
    }

    override fun onPause() {
        // The host shows loading while this screen is not resumed, for example while the
        // processing activity covers it; onResume clears it again.
        paymentHost?.setLoading(true)
        super.onPause()
    }

    private fun initUi() {
        requireToolbar().apply {
            setTitle(getString(R.string.payment_iban_title))
        }
        requireToolbar().apply {
            setEndIconMainRes(R.drawable.ic_share)
            setOnEndIconMainClickListener {
                // Reads the current link once per tap; nothing is shared while the link is null.
                viewModel.observePaymentLink().value?.let { link ->
                    requireContext().shareText(link)
                }
            }
        }
        // The checkbox writes the expanded state into the view model, and the observer in
        // initListeners writes it back, which keeps both in step.
        binding.checkboxPaid.setOnCheckedChangeListener(::onPaidToggled)
        binding.layoutGenerateQrCode.setOnClickListener(::onGenerateQrClick)
        binding.buttonClose.setOnClickListener(::onCancelQrClick)
        binding.textChangeRecipient.setOnClickListener(::onSelectIbanClick)
        // Debounced so that a quick double tap does not call confirmPayment twice.
        binding.buttonPaid.setDebouncedClickListener(onClick = ::onPaidClick)
        binding.buttonCopy.setOnClickListener(::onCopyIbanClick)
    }

    private fun initData() {
        requireFragmentExtras(EXTRA_KEY_RECEIPT, EXTRA_KEY_PAYMENT_FORMAT) { b ->
            val receipt = b.getParcelableCompat(EXTRA_KEY_RECEIPT, ReceiptDraft::class.java)!!
            val paymentFormat = b.getParcelableCompat(EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!
            viewModel.setReceipt(receipt, paymentFormat)
        }
    }

    private fun initListeners() {
        // The dialog is shown on childFragmentManager in onSelectIbanClick, so its result must be
        // listened for on that same manager and under this key.
        childFragmentManager.setFragmentResultListener("RESULT_KEY_IBAN_SELECTED", viewLifecycleOwner) { requestKey: String, bundle: Bundle ->
            onIbanSelected(requestKey, bundle)
        }

        launchInViewScope {
            viewModel.observeExpanded().collectFlow(this) { expanded ->
                binding.checkboxPaid.isChecked = expanded
                binding.buttonPaid.isEnabled = expanded
            }
            viewModel.observeQrCode().collectFlow(this) { qrCode ->
                showQrCode(qrCode)
            }
            viewModel.observeReceiptWithPaymentFormat().collectFlow(this) { (receipt, paymentFormat) ->
                bindPaymentAmount(receipt, paymentFormat)
            }
            // Generate, details and paid sections stay hidden until a recipient is selected.
            viewModel.observeHasSelectedIban().collectFlow(this) {
                binding.layoutGenerateQrCode.isVisible = it
                binding.layoutPaymentInfo.isVisible = it
                binding.layoutPaid.isVisible = it
            }
            viewModel.observeSelectedIban().collectFlow(this) {
                // Each new selection collapses the paid section, so the user must tick the
                // checkbox again for the new recipient; a null selection also clears all the
                // texts.
                viewModel.setExpanded(false)
                binding.textRecipient.text = it?.title
                binding.textIban.text = it?.number
                binding.textEdrpou.text = it?.edrpou
                binding.layoutPurpose.isVisible = it?.paymentDescription != null
                binding.textPurpose.text = it?.paymentDescription
            }
            viewModel.observeHasSingleIban().collectFlow(this) {
                // With only one IBAN there is nothing to switch to, so the change link is hidden.
                binding.layoutChangeRecipient.isGone = it
            }
            viewModel.observePaidEvent().collectFlow(this) { event ->
                resultLauncher.launch(ProcessReceiptActivity.createIntent(requireContext(), event.receipt, event.paymentFormat))
                // Clearing the event after launching keeps the activity from being opened again
                // when the flow is collected anew.
                viewModel.clearPaidEvent()
            }
            viewModel.observeLoading().collectFlow(this) {
                binding.loader.isVisible = it
            }
            viewModel.observeError().collectFlow(this) { error ->
                handleError(error)
                // Cleared once handled so the same error is not shown twice.
                viewModel.clearError()
            }
        }
    }

    private fun onIbanSelected(requestKey: String, bundle: Bundle) {
        // A bundle without a selected IBAN is ignored.
        SelectIbanDialog.getSelectedIban(bundle)?.let(viewModel::selectIban)
    }

    private fun onPaidToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        viewModel.setExpanded(isChecked)
    }

    private fun onGenerateQrClick(v: View) {
        viewModel.setQrCodeVisible(true)
    }

    private fun onCancelQrClick(v: View) {
        viewModel.setQrCodeVisible(false)
    }

    private fun onSelectIbanClick(v: View) {
        SelectIbanDialog.newInstance(viewModel.observeIbans().value).show(childFragmentManager, SelectIbanDialog.getFragmentName())
    }

    private fun onPaidClick(v: View) {
        viewModel.confirmPayment()
    }

    private fun onCopyIbanClick(v: View) {
        // Copies only when a recipient with a number is selected, under the clip label "IBAN".
        viewModel.observeSelectedIban().value?.number?.let { number ->
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("IBAN", number))
        }
    }

    private fun showQrCode(qrCode: String?) {
        // A non-null code hides the generate button and shows the QR layout; null does the
        // reverse.
        binding.layoutGenerateQrCode.isGone = qrCode != null
        binding.layoutQrCode.isVisible = qrCode != null
        binding.qrCode.setData(qrCode)
    }

    private fun bindPaymentAmount(receipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        // The when covers all three PaymentFormat subtypes, so each format gets its own amount
        // label.
        binding.paymentDetails.textLabel.setText(when (paymentFormat) {
            is PaymentFormat.FullPayment -> R.string.receipt_sell_payment_label_amount
            is PaymentFormat.PrePayment -> R.string.receipt_sell_pre_payment_label_amount
            is PaymentFormat.PostPayment -> R.string.receipt_sell_post_payment_label_amount
        })
        // The shown amount comes from ReceiptCalculator for this receipt and format, not from the
        // receipt total directly.
        ReceiptCalculator
            .getPaymentAmount(receipt, paymentFormat)
            .let(binding.paymentDetails.textAmount::showCoins)
    }

    private fun onPaymentCompleted(isPrint: Boolean) {
        // A false result leaves the screen as it is; otherwise the host is cast to
        // PaymentReceiptActivity, which throws if it is another activity.
        if (isPrint.not()) return
        (requireActivity() as PaymentReceiptActivity).onPaymentDone()
    }
}
