package com.fennerex.application.ui.screens.cabinet.payment.way.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.bundle.getParcelableCompat
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.injection2.ComponentLookup
import app.logging.Logger
import app.payment.PaymentReceiptView
import app.receipt.calc.ReceiptCalculator
import app.terminal.Terminal
import app.ui.activityresult.PassThroughIntentContract
import app.ui.binding.FragmentPaymentWayCardBinding
import cabinet.welmelor.CardPaymentView
import cabinet.welmelor.WelmeLorModel
import cabinet.welmelor.WelmeLorPresenter
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.welmelor.WelmeLorReceipt
import com.fennerex.application.ui.dialogs.error.DetailErrorDialog
import com.fennerex.dagger.mvp.BaseDaggerMvpFragment
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.common.datatypes.DetailError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ua.`in`.checkbox.R
import welmelor.LaunchIntentHelper

/**
 * Card payment through a Tap2Phone terminal: the WelmeLor app is started with a session token for
 * the amount, and its answer (handleWelmeLorResult, called by the host activity) is saved as the
 * card payment of the receipt. For a return the RRN of the original payment is entered here.
 */
class CardPaymentFragment :
    BaseDaggerMvpFragment<CardPaymentView, WelmeLorPresenter>(),
    CardPaymentView {

    /** Written by CardPaymentFragmentInjector before the presenter is created. */
    lateinit var presentersFactory: ComponentLookup

    private var ui: FragmentPaymentWayCardBinding by createBinding()

    private val hostListener get() = activity as? PaymentReceiptView

    private val launchHelper = LaunchIntentHelper()

    private var terminals: List<Terminal> = emptyList()

    /**
     * Set while the WelmeLor app runs its bank set-up (showTokenError); its answer then restarts
     * the payment instead of being read as a payment result.
     */
    private var awaitingSetup = false

    /** Whether the presenter found a terminal to pay on (it hands the list over only when there are several). */
    private var canPay = false

    /** The receipt process reports whether it finished; a finished one closes the payment screen. */
    private val receiptLauncher = PassThroughIntentContract.Companion.registerWithFragment(this) { done ->
        if (done) (activity as? PaymentReceiptActivity)?.onPaymentDone()
    }

    private val isMultiPayment: Boolean
        get() = arguments?.getBoolean(EXTRA_IS_MULTI_PAYMENT) ?: false

    override fun createPresenter(): WelmeLorPresenter = presentersFactory.lookup(WelmeLorPresenter::class.java)

    override fun getErrorAnchor(): View = ui.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentPaymentWayCardBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter needs the receipt and format before start asks this view to render.
        initData()
        initUi()
        presenter.start()
    }

    private fun initData() {
        requireFragmentExtras(EXTRA_KEY_RECEIPT, EXTRA_KEY_PAYMENT_FORMAT) {
            presenter.setReceipt(it.getParcelableCompat(EXTRA_KEY_RECEIPT, ReceiptDraft::class.java)!!)
            presenter.setPaymentFormat(it.getParcelableCompat(EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!)
            // In a multi payment only the card part of the receipt is paid here.
            presenter.setCashless(it.getBoolean(EXTRA_IS_MULTI_PAYMENT))
        }
    }

    private fun initUi() {
        hostListener?.setButtonEnabled(!isMultiPayment)
        with(ui) {
            terminalsWrapper.isVisible = false
            welmeLorButton.isEnabled = false
            welmeLorButton.setOnClickListener { onPayClick() }
            confirmButton.setOnClickListener { presenter.savePaymentWithoutReceipt() }
        }
    }

    private fun onPayClick() {
        KeyboardHelper.hide(requireActivity())
        val rrn = ui.rrnEditText.text?.toString()?.trim().orEmpty()
        val selected = terminals.getOrNull(ui.terminalsSpinner.selectedItemPosition)
        presenter.onPayClicked(rrn, selected)
    }

    /**
     * The answer of the WelmeLor app. A status outside the error codes, with the receipt of the
     * transaction, is a completed payment; anything else is reported as a terminal error.
     */
    fun handleWelmeLorResult(intent: Intent) {
        setProgressVisible(false)
        val extras = intent.extras
        Logger.debug("WelmeLor result: " + extras?.keySet()?.joinToString())
        if (awaitingSetup) {
            awaitingSetup = false
            presenter.retryPayment()
            return
        }
        val status = extras?.get(KEY_STATUS)?.toString()
        val receiptJson = extras?.get(KEY_RECEIPT)?.toString()
        val receipt = receiptJson?.let { parseReceipt(it) }
        if ((status == null || status == STATUS_OK) && receipt != null) {
            presenter.onPaymentResult(receiptJson, receipt)
        } else {
            presenter.onPaymentError(intent, status ?: "", null)
        }
    }

    private fun parseReceipt(json: String): WelmeLorReceipt? = try {
        Gson().fromJson(json, WelmeLorReceipt::class.java)
    } catch (e: JsonSyntaxException) {
        Logger.logWarningException(e)
        null
    }

    override fun showCardResult(isSuccess: Boolean, result: String?) {
        // A return paid by card before comes with the RRN of that payment filled in.
        ui.rrnEditText.setText(if (isSuccess) result else "")
    }

    override fun showError(value: DetailError) {
        DetailErrorDialog.newInstance(value).show(childFragmentManager, DetailErrorDialog.tagName)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        ui.loader.isVisible = isVisible
        ui.welmeLorButton.isEnabled = !isVisible && canPay
        hostListener?.setLoading(isVisible)
    }

    override fun showWelmeLor(token: WelmeLorModel) {
        launchHelper.launchWelmeLor(token, requireActivity())
    }

    override fun requestPayment(draft: ReceiptDraft, paymentFormat: PaymentFormat) {
        val isReturn = draft.isReturn
        with(ui) {
            // Only a return needs the RRN of the payment being refunded.
            returnParametersWrapper.isVisible = isReturn
            rrnInputLayout.isVisible = isReturn
            paymentDetails.amountLabel.setText(
                if (isReturn) R.string.receipt_return_payment_label_amount
                else R.string.receipt_sell_payment_label_amount
            )
            val payment = draft.payments?.firstOrNull { isMultiPayment && it.type == com.fennerex.application.domain.models.receipt.PaymentType.Cashless }
            paymentDetails.amountText.showCoins(payment?.value ?: ReceiptCalculator.getPaymentAmount(draft, paymentFormat))
        }
    }

    override fun showPaymentMethods(terminals: List<Terminal>) {
        this.terminals = terminals
        ui.terminalsWrapper.isVisible = terminals.size > 1
        ui.terminalsSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            terminals.map { it.name ?: it.serial }
        )
    }

    override fun submitPayment(draft: ReceiptDraft, paymentFormat: PaymentFormat) {
        if (isMultiPayment) {
            val step = arguments?.getParcelableCompat(EXTRA_PAYMENT_STEP, PaymentStep::class.java)
            if (step != null) {
                (activity as? TerminalPrideTorProcessActivity)?.onStepSelected(step.copy(receiptDraft = draft))
                parentFragmentManager.popBackStack()
            }
        } else {
            receiptLauncher.launch(ProcessReceiptActivity.createIntent(requireContext(), draft, paymentFormat))
        }
    }

    /**
     * The bank of the terminal must first be connected in the WelmeLor app: header is the terminal
     * id and content the connection token for that set-up.
     */
    override fun showTokenError(header: String, content: String) {
        setProgressVisible(false)
        awaitingSetup = true
        launchHelper.launchWelmeLorSetup(requireActivity(), header, content)
    }

    override fun setButtonsEnabled(isEnabled: Boolean) {
        canPay = isEnabled
        ui.welmeLorButton.isEnabled = isEnabled
        ui.confirmButton.isEnabled = isEnabled
    }

    companion object {
        private const val EXTRA_KEY_RECEIPT = "EXTRA_KEY_RECEIPT"
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"
        private const val EXTRA_PAYMENT_STEP = "EXTRA_PAYMENT_STEP"
        private const val EXTRA_IS_MULTI_PAYMENT = "EXTRA_IS_MULTI_PAYMENT"

        /** Extras of the WelmeLor answer. */
        private const val KEY_STATUS = "status"
        private const val KEY_RECEIPT = "receipt"
        private const val STATUS_OK = "0"

        fun getTag(): String = CardPaymentFragment::class.java.name

        fun newInstance(
            receipt: ReceiptDraft,
            paymentFormat: PaymentFormat,
            step: PaymentStep?,
            isPrideTor: Boolean
        ): CardPaymentFragment = CardPaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_KEY_RECEIPT, receipt)
                putParcelable(EXTRA_KEY_PAYMENT_FORMAT, paymentFormat)
                putParcelable(EXTRA_PAYMENT_STEP, step)
                putBoolean(EXTRA_IS_MULTI_PAYMENT, isPrideTor)
            }
        }
    }
}
