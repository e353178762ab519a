/*
 * Runs the payment-way selection step of a receipt payment inside PaymentReceiptActivity and sends
 * the chosen way to its own payment screen. newInstance packs the receipt, payment format,
 * preselected way and allowed-way list into arguments. onViewCreated then runs initData, initUI
 * and initListeners in that order, so the view model holds the receipt before initUI reads
 * currentReceipt. Clicks go to SelectPaymentTypeViewModel, which answers through flows; the
 * fragment collects them in the view scope and updates the selector, header and dialogs, or pushes
 * another fragment through the activity. Child screens report back through fragment result
 * listeners, and those results are forwarded to the view model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.bundle.getSerializableCompat
import app.ui.binding.SelectPaymentTypeBinding as FragmentSelectPaymentTypeBinding
import com.google.android.material.snackbar.Snackbar
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoFragment
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.AddEpzFragment
import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.DesiredPaymentFormat
import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.InitPaymentFormatFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.ui.util.message.SnackbarFactory
import com.fennerex.dagger.BaseDaggerFragment
import app.config.AppConfig
import ui.dialog.DialogHelper.createBasicDialogBuilder
import ui.dialog.DialogHelper.createProgressDialogFromResources
import app.dialogs.KeyboardHelper
import app.fragmenttag.FragmentWithTag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.payment.mapping.EpzModelMapper.toEpzModel
import app.payment.PaymentReceiptView
import paymenttype.PaymentTypeAdapter
import ua.`in`.checkbox.R
import app.fragment.createBinding

class SelectPaymentTypeFragment : BaseDaggerFragment() {

    companion object {
        /**
         * Stores the four inputs under the keys that initData, getAllowedWays and initUI read
         * back. paymentWay is stored as Serializable and the others as Parcelable, so each reader
         * must use the matching getter. paymentWay and paymentWayList may be null: a null way
         * means nothing is preselected, and a null list falls back to AppConfig.torlaNor.
         */
        fun newInstance(
            receipt: ReceiptDraft,
            paymentFormat: PaymentFormat,
            paymentWay: PaymentWay?,
            paymentWayList: PaymentWayList?
        ): SelectPaymentTypeFragment {
            return SelectPaymentTypeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("receipt", receipt)
                    putParcelable("EXTRA_KEY_PAYMENT_FORMAT", paymentFormat)
                    putSerializable("payment_way", paymentWay)
                    putParcelable("allowed_payments_way", paymentWayList)
                }
            }
        }

        /**
         * The fully qualified class name serves as the tag, so every instance of this fragment
         * shares one tag.
         */
        fun getFragmentTag(): String {
            return SelectPaymentTypeFragment::class.java.name
        }

        val tag: String
            get() = getFragmentTag()
    }

    /**
     * The viewModels delegate calls this factory on first access, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Only isOfflineMode is read from it, in isEpzVisible.
     */
    @Inject
    lateinit var configurationDataManager: ConfigurationDataManager

    private val viewModel by viewModels<SelectPaymentTypeViewModel> { viewModelsFactory }

    /**
     * Assigned in onCreateView; every other binding access assumes that has already happened.
     */
    private var binding: FragmentSelectPaymentTypeBinding by createBinding()

    /**
     * Holds the e-mail list: initUI attaches it to additionalInfo.emailsRecycler and
     * submitTorlaNor feeds it.
     */
    private val adapter = PaymentTypeAdapter()

    /**
     * Built on the first toggleLoadingDialog call and then registered through
     * disposables.addDialogs. If the first loading value is false, dismiss still forces the dialog
     * to be built.
     */
    private val checkShiftDialog by lazy {
        createProgressDialogFromResources(
            requireContext(),
            R.string.common_label_wait,
            R.string.receipt_payment_check_shift_message
        ).also { dialog ->
            disposables.addDialogs(dialog)
        }
    }

    /**
     * This is a hard cast, so a host that is not PaymentReceiptActivity throws ClassCastException.
     * Every navigation helper below depends on it.
     */
    private val paymentReceiptActivity get() = requireActivity() as PaymentReceiptActivity

    /**
     * This is a safe cast, so any other host gives null and updateHeaderAndAmount skips its title
     * call.
     */
    private val paymentHost get() = activity as? PaymentReceiptView

    /**
     * Bound to the whole prepayment row. With the switch off, it opens the format screen to
     * request a prepayment. With the switch on, it passes null to updatePaymentFormat and leaves
     * what null means to the view model.
     */
    private fun onNextClick(view: View) {
        if (!binding.prePaymentWrapper.switchPrePayment.isChecked) openPaymentFormatInit()
        else viewModel.updatePaymentFormat(null)
    }

    private fun onAdditionalInfoClick(view: View) {
        openAdditionalInfo()
    }

    private fun onAdditionalInfoEditClick(view: View) {
        openAdditionalInfo()
    }

    private fun onEpzClick(view: View) {
        openEpzPayment()
    }

    /**
     * Decides whether the prepayment row is shown. It is false in offline mode or for a return.
     * Among the three formats, it is false only for PostPayment. Example: an online sale in
     * FullPayment gives true, while the same sale in PostPayment gives false.
     */
    private fun isEpzVisible(
        receipt: ReceiptDraft,
        paymentFormat: PaymentFormat
    ): Boolean {
        return !configurationDataManager.isOfflineMode
                && !receipt.isReturn
                && (paymentFormat is PaymentFormat.FullPayment
                || paymentFormat is PaymentFormat.PrePayment
                || paymentFormat !is PaymentFormat.PostPayment)
    }

    /**
     * The snackbar is indefinite, so it stays until it is dismissed or its open-shift action is
     * used.
     */
    private fun showNoOpenShiftError() {
        SnackbarFactory.makeActionSnackbar(
            requireContext(),
            getString(R.string.receipt_payment_no_open_shift_error),
            SnackbarFactory.MessageType.ERROR,
            binding.root,
            getString(R.string.receipt_payment_open_shift_button),
            ::onOpenShiftClick,
            Snackbar.LENGTH_INDEFINITE
        ).show()
    }

    /**
     * The dialog goes into childFragmentManager, the same manager where initListeners registers
     * the certificate-end listener.
     */
    private fun onOpenShiftClick(view: View) {
        NewShiftDialog.newInstance().showDialog(childFragmentManager)
    }

    /**
     * If all seven flags are false, it shows an error and leaves the selector's current ways
     * unchanged. Otherwise it replaces them with the filtered list from getAllowedWays.
     */
    private fun updateAvailableWays(
        isCardPaymentAllowed: Boolean,
        isCashPaymentAllowed: Boolean,
        isOtherPaymentAllowed: Boolean,
        isMixedPaymentAllowed: Boolean,
        isIbanPaymentAllowed: Boolean,
        isQrPaymentAllowed: Boolean,
        isInternetPaymentAllowed: Boolean
    ) {
        if (isCardPaymentAllowed.not() &&
            isCashPaymentAllowed.not() &&
            isOtherPaymentAllowed.not() &&
            isMixedPaymentAllowed.not() &&
            isIbanPaymentAllowed.not() &&
            isQrPaymentAllowed.not() &&
            isInternetPaymentAllowed.not()
        ) {
            showSnackbar(R.string.receipt_payment_type_no_payment_type_available_error)
            return
        }

        binding.paymentTypeWrapper.paymentSelector.availableWays = getAllowedWays(
            isCardPaymentAllowed = isCardPaymentAllowed,
            isCashPaymentAllowed = isCashPaymentAllowed,
            isOtherPaymentAllowed = isOtherPaymentAllowed,
            isMixedPaymentAllowed = isMixedPaymentAllowed,
            isIbanPaymentAllowed = isIbanPaymentAllowed,
            isQrPaymentAllowed = isQrPaymentAllowed,
            isInternetPaymentAllowed = isInternetPaymentAllowed
        )
    }

    /**
     * The EPZ screen is prefilled from the first Cashless payment on the current receipt. It gets
     * null when payments is null or holds no Cashless entry. It is shown under
     * PaymentAdditionalInfoFragment's tag, the same tag openAdditionalInfo uses.
     */
    private fun openEpzPayment() {
        val epzModel = viewModel.currentReceipt.payments
            ?.firstOrNull { it.type == PaymentType.Cashless }
            ?.let { toEpzModel(it) }

        val addEpzPaymentTabFragment = FragmentWithTag(
            AddEpzFragment.newInstance(epzModel),
            PaymentAdditionalInfoFragment.getFragmentTag()
        )
        paymentReceiptActivity.showFragmentWithTag(addEpzPaymentTabFragment)
    }

    /**
     * Does nothing once the fragment has no context. days is narrowed to Int both to pick the
     * plural form and as its format argument, so 3 days picks the form for 3 and prints 3. The
     * dialog is registered with disposables before it is shown.
     */
    private fun showCertificateEndDialog(days: Long) {
        context?.let { context ->
            createBasicDialogBuilder(
                context,
                getString(R.string.certificate_end_title),
                context.resources.getQuantityString(
                    R.plurals.certificate_end_desc,
                    days.toInt(),
                    days.toInt()
                )
            ).apply {
                setPositiveButton(getString(R.string.button_close), ::onCertificateOkClick)
                setNegativeButton("", ::onCertificateCancelClick)
            }.create().also {
                disposables.addDialogs(it)
                it.show()
            }
        }
    }

    private fun onCertificateOkClick(dialog: DialogInterface, which: Int) = Unit

    private fun onCertificateCancelClick(dialog: DialogInterface, which: Int) = Unit

    /**
     * Driven by isLoadingFlow: true shows the shift-check progress dialog and false dismisses it.
     */
    private fun toggleLoadingDialog(isVisible: Boolean) {
        if (isVisible) checkShiftDialog.show()
        else checkShiftDialog.dismiss()
    }

    /**
     * Sends a snapshot of the current emailsFlow, smsDataFlow and footerFlow values, read at click
     * time. Edits come back as RESULT_KEY_ADDITIONAL_INFO_CHANGED and are handled by
     * onAdditionalInfoResult.
     */
    private fun openAdditionalInfo() {
        val paymentAdditionalInfoFragment = FragmentWithTag(
            PaymentAdditionalInfoFragment.newInstance(
                receiptDraftData = PaymentAdditionalInfoModel(
                    emails = viewModel.emailsFlow.value,
                    canSendSms = viewModel.smsDataFlow.value.canSendSms,
                    phoneNumber = viewModel.smsDataFlow.value.phoneNumber,
                    note = viewModel.footerFlow.value
                )
            ),
            PaymentAdditionalInfoFragment.getFragmentTag()
        )
        paymentReceiptActivity.showFragmentWithTag(paymentAdditionalInfoFragment)
    }

    /**
     * This and the open*Screen helpers below each ask PaymentWayFactoryDelegate for a tagged
     * fragment and push it through the activity. They differ only in which factory method runs and
     * which view-model event triggers them.
     */
    private fun openPaymentWayScreen(
        paymentReceipt: ReceiptDraft,
        paymentFormat: PaymentFormat
    ) {
        val currentPaymentFragment = PaymentWayFactoryDelegate.providePaymentWay(
            paymentReceipt,
            paymentFormat
        )
        paymentReceiptActivity.showFragmentWithTag(currentPaymentFragment)
    }

    private fun openCardPaymentScreen(paymentReceipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        val cardPaymentFragment = PaymentWayFactoryDelegate.provideForCardPayment(
            paymentReceipt,
            paymentFormat
        )
        paymentReceiptActivity.showFragmentWithTag(cardPaymentFragment)
    }

    /**
     * On completion, it starts ProcessReceiptActivity first, then marks the host RESULT_OK and
     * finishes it, so the launch comes from a live activity. Otherwise it shows the check-payment
     * screen for the same receipt and format.
     */
    private fun completeOrOpenPayment(
        receipt: ReceiptDraft,
        paymentFormat: PaymentFormat,
        isCompleted: Boolean
    ) {
        if (isCompleted) {
            startProcessReceipt(receipt, paymentFormat)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            val checkPaymentFragment = PaymentWayFactoryDelegate.provideForCheckPayment(
                receipt,
                paymentFormat
            )
            paymentReceiptActivity.showFragmentWithTag(checkPaymentFragment)
        }
    }

    private fun openPaymentResultScreen(paymentReceipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        val paymentDetailsScreen = PaymentWayFactoryDelegate.provideForIbanPayment(paymentReceipt, paymentFormat)
        paymentReceiptActivity.showFragmentWithTag(paymentDetailsScreen)
    }

    /**
     * The Internet factory takes only the receipt; the payment format is not passed on.
     */
    private fun openPaymentDetailsScreen(paymentReceipt: ReceiptDraft) {
        val paymentDetailsScreen = PaymentWayFactoryDelegate.provideForInternetPayment(paymentReceipt)
        paymentReceiptActivity.showFragmentWithTag(paymentDetailsScreen)
    }

    private fun openCashPaymentScreen(paymentReceipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        val cashPaymentFragment = PaymentWayFactoryDelegate.provideForPrideTor(paymentReceipt, paymentFormat)
        paymentReceiptActivity.showFragmentWithTag(cashPaymentFragment)
    }

    private fun openMixedPaymentScreen(paymentReceipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        val mixedPaymentFragment = PaymentWayFactoryDelegate.provideForMixedPayment(
            paymentReceipt,
            paymentFormat
        )
        paymentReceiptActivity.showFragmentWithTag(mixedPaymentFragment)
    }

    /**
     * Asks for a PrePayment prefilled with the receipt's totalSumWithDiscount. The chosen format
     * comes back as RESULT_KEY_PAYMENT_FORMAT_INIT and is handled by onPaymentFormatResult.
     */
    private fun openPaymentFormatInit() {
        val paymentFormatInitFragment = FragmentWithTag(
            InitPaymentFormatFragment.newInstance(
                desiredFormat = DesiredPaymentFormat.PrePayment(
                    totalAmount = viewModel.currentReceipt.totalSumWithDiscount
                )
            ),
            InitPaymentFormatFragment.getTag()
        )
        paymentReceiptActivity.showFragmentWithTag(paymentFormatInitFragment)
    }

    /**
     * Starts nothing unless both a context and an activity are present. completeOrOpenPayment
     * still sets the result and finishes in that case.
     */
    private fun startProcessReceipt(paymentReceipt: ReceiptDraft, paymentFormat: PaymentFormat) {
        context?.let { context ->
            activity?.let {
                it.startActivity(ProcessReceiptActivity.createIntent(context, paymentReceipt, paymentFormat))
            }
        }
    }

    /**
     * The QR factory takes only the receipt, like the Internet one.
     */
    private fun openRefundScreen(paymentReceipt: ReceiptDraft) {
        val refundResultFragment = PaymentWayFactoryDelegate.provideForQrPayment(paymentReceipt)
        paymentReceiptActivity.showFragmentWithTag(refundResultFragment)
    }

    /**
     * Receives emailsFlow values and hands them to the adapter behind the e-mail list.
     */
    private fun submitTorlaNor(torlaNor: List<String>) {
        adapter.submitList(torlaNor)
    }

    /**
     * Sets the selector to the full AppConfig.torlaNor only when isVisible is true and both the
     * emitted receipt and the view model's current receipt are returns. Any other emission leaves
     * the selector untouched. A matching emission overrides the allowed list that initUI set for
     * returns.
     */
    private fun updateReturnWays(
        paymentReceipt: ReceiptDraft?,
        isVisible: Boolean
    ) {
        if (paymentReceipt?.isReturn == true &&
            isVisible &&
            viewModel.currentReceipt.isReturn
        ) {
            binding.paymentTypeWrapper.paymentSelector.availableWays = AppConfig.torlaNor
        }
    }

    private fun isPaymentWaySelected() = validatePaymentWaySelected()

    /**
     * Has a side effect: when nothing is selected it shows a toast. It returns whether a way is
     * selected.
     */
    private fun validatePaymentWaySelected(): Boolean {
        val isSelected = binding.paymentTypeWrapper.paymentSelector.selected != null
        if (!isSelected) showToast(R.string.receipt_payment_type_not_selected_error)
        return isSelected
    }

    /**
     * Adds messages to QR and Internet when visible. When hidden, it clears every way message, not
     * just those two.
     */
    private fun setQrAndInternetWays(isVisible: Boolean) {
        val view = binding.paymentTypeWrapper.paymentSelector
        if (isVisible) {
            view.setWayMessage(PaymentWay.QR)
            view.setWayMessage(PaymentWay.Internet)
        } else {
            view.clearWayMessages()
        }
    }

    /**
     * Uses the same indefinite snackbar pattern as showNoOpenShiftError, with offline-shift text
     * and action.
     */
    private fun showOfflineShiftErrorDialog() {
        SnackbarFactory.makeActionSnackbar(
            requireContext(),
            getString(R.string.cash_register_shift_offline_close),
            SnackbarFactory.MessageType.ERROR,
            binding.root,
            getString(R.string.cash_register_shift_offline_button),
            ::onOfflineShiftClick,
            Snackbar.LENGTH_INDEFINITE
        ).show()
    }

    private fun onOfflineShiftClick(view: View) {
        NewShiftDialog.newInstance().showDialog(childFragmentManager)
    }

    /**
     * The result follows the order of the argument list, or AppConfig.torlaNor when that list is
     * absent, not the order of the flags. Example: an allowed list of [Cash, Card, QR] with card
     * and QR allowed and cash not gives [Card, QR]. Any way outside the seven handled cases is
     * dropped.
     */
    private fun getAllowedWays(
        isCardPaymentAllowed: Boolean,
        isCashPaymentAllowed: Boolean,
        isOtherPaymentAllowed: Boolean,
        isMixedPaymentAllowed: Boolean,
        isIbanPaymentAllowed: Boolean,
        isQrPaymentAllowed: Boolean,
        isInternetPaymentAllowed: Boolean
    ): List<PaymentWay> {
        val paymentType = mutableListOf<PaymentWay>()
        requireFragmentExtras("allowed_payments_way") { extras ->
            val allowedTorlaNor = extras.getParcelableCompat("allowed_payments_way", PaymentWayList::class.java)
                ?.paymentsWayList ?: AppConfig.torlaNor
            // Keep only the ways that are enabled for the current receipt
            allowedTorlaNor.filterTo(paymentType) { paymentWay ->
                when (paymentWay) {
                    PaymentWay.Card -> isCardPaymentAllowed
                    PaymentWay.Cash -> isCashPaymentAllowed
                    PaymentWay.Other -> isOtherPaymentAllowed
                    PaymentWay.Multiple -> isMixedPaymentAllowed
                    PaymentWay.Iban -> isIbanPaymentAllowed
                    PaymentWay.QR -> isQrPaymentAllowed
                    PaymentWay.Internet -> isInternetPaymentAllowed
                    else -> false
                }
            }
        }
        return paymentType
    }

    /**
     * The !! means a missing receipt or payment format argument throws NullPointerException;
     * newInstance always supplies both. The preselected way is applied only when the selector has
     * no selection yet, so an existing choice is kept.
     */
    private fun initData() {
        requireFragmentExtras("receipt") { extras ->
            viewModel.initReceipt(extras.getParcelableCompat("receipt", ReceiptDraft::class.java)!!)
            viewModel.updatePaymentFormat(extras.getParcelableCompat("EXTRA_KEY_PAYMENT_FORMAT", PaymentFormat::class.java)!!)
            extras.getSerializableCompat("payment_way", PaymentWay::class.java)?.let { paymentWay ->
                if (binding.paymentTypeWrapper.paymentSelector.selected == null) {
                    binding.paymentTypeWrapper.paymentSelector.select(paymentWay)
                }
            }
        }
    }

    /**
     * Every result listener is tied to viewLifecycleOwner, so it is removed when the view is
     * destroyed. The certificate-end listener listens on childFragmentManager for results from
     * child fragments. The other three listen on parentFragmentManager for results from screens
     * the activity shows.
     */
    private fun initListeners() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SHOW_CERTIFICATE_END_MESSAGE",
            viewLifecycleOwner
        ) { requestKey, bundle -> onCertificateEndResult(requestKey, bundle) }

        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_ADDITIONAL_INFO_CHANGED",
            viewLifecycleOwner
        ) { requestKey, bundle -> onAdditionalInfoResult(requestKey, bundle) }

        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_PAYMENT_FORMAT_INIT",
            viewLifecycleOwner
        ) { requestKey, bundle -> onPaymentFormatResult(requestKey, bundle) }

        parentFragmentManager.setFragmentResultListener(
            "RESULT_EPZ_PAYMENT",
            viewLifecycleOwner
        ) { requestKey, bundle -> onEpzResult(requestKey, bundle) }

        // Each collectFlow launches its own coroutine in the view scope, so all collectors run
        // concurrently and stop with the view.
        launchInViewScope {
            collectFlow(state = viewModel.emailsFlow, scope = this, collector = ::submitTorlaNor)
            collectFlow(state = viewModel.checkPaymentEvent, scope = this) { (receipt, paymentFormat, isCompleted) ->
                completeOrOpenPayment(receipt, paymentFormat, isCompleted)
            }
            // updateAvailableWays takes iban before qr and internet, so the components are passed
            // in a different order from how they are destructured. These names must keep matching
            // the component positions of the emitted type.
            collectFlow(state = viewModel.availableTorlaNorFlow, scope = this) { (card, cash, other, mixed, qr, internet, iban) ->
                updateAvailableWays(card, cash, other, mixed, iban, qr, internet)
            }
            collectFlow(state = viewModel.openPaymentWayEvent, scope = this) { (receipt, paymentFormat) ->
                openPaymentWayScreen(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.openCardPaymentEvent, scope = this) { (receipt, paymentFormat) ->
                openCardPaymentScreen(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.openIbanPaymentEvent, scope = this) { (receipt, paymentFormat) ->
                openPaymentResultScreen(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.openInternetPaymentEvent, scope = this, collector = ::openPaymentDetailsScreen)
            collectFlow(state = viewModel.openPrideTorEvent, scope = this) { (receipt, paymentFormat) ->
                openCashPaymentScreen(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.openMixedPaymentEvent, scope = this) { (receipt, paymentFormat) ->
                openMixedPaymentScreen(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.openQrPaymentEvent, scope = this, collector = ::openRefundScreen)
            collectFlow(state = viewModel.errorMessage, scope = this, collector = ::showErrorMessage)
            collectFlow(state = viewModel.noOpenShiftEvent, scope = this) { showNoOpenShiftError() }
            collectFlow(state = viewModel.offlineShiftEvent, scope = this) { showOfflineShiftErrorDialog() }
            collectFlow(state = viewModel.returnWaysState, scope = this) { (receipt, isVisible) ->
                updateReturnWays(receipt, isVisible)
            }
            collectFlow(state = viewModel.headerState, scope = this) { (receipt, paymentFormat) ->
                updateHeaderAndAmount(receipt, paymentFormat)
            }
            collectFlow(state = viewModel.qrAndInternetMessagesVisible, scope = this, collector = ::setQrAndInternetWays)
            collectFlow(state = viewModel.isLoadingFlow, scope = this, collector = ::toggleLoadingDialog)
            // Rebinds every e-mail row, not only changed ones.
            collectFlow(state = viewModel.additionalInfoChanged, scope = this) { adapter.notifyDataSetChanged() }
            // Exactly one of the two additional-info layouts is visible at a time.
            collectFlow(state = viewModel.hasAdditionalInfo, scope = this) { hasAdditionalInfo ->
                binding.additionalInfo.root.isVisible = hasAdditionalInfo
                binding.noAdditionalInfo.root.isVisible = !hasAdditionalInfo
            }
        }
    }

    /** The named form of collectFlow the collectors in initListeners use. */
    private fun <T> collectFlow(state: Flow<T>, scope: CoroutineScope, collector: suspend (value: T) -> Unit) {
        // With collectLatest, a new value cancels a collector call that is still suspended. A slow
        // suspend collector may therefore never finish.
        scope.launch { state.collectLatest(collector) }
    }

    /**
     * Card is selected even when the result carries no EPZ model. The model is applied only when
     * readEpzModel returns non-null.
     */
    private fun onEpzResult(requestKey: String, result: Bundle) {
        binding.paymentTypeWrapper.paymentSelector.select(PaymentWay.Card)
        AddEpzFragment.readEpzModel(result)?.let(viewModel::applyEpzModel)
    }

    private fun onCertificateEndResult(requestKey: String, result: Bundle) {
        // If the key is missing, getLong gives 0, so the dialog's plural text is built for 0 days.
        showCertificateEndDialog(result.getLong("EXTRA_KEY_DAYS"))
    }

    private fun onAdditionalInfoResult(requestKey: String, result: Bundle) {
        viewModel.updateAdditionalInfo(PaymentAdditionalInfoFragment.readAdditionalInfo(result))
    }

    private fun onPaymentFormatResult(requestKey: String, result: Bundle) {
        viewModel.updatePaymentFormat(InitPaymentFormatFragment.readPaymentFormat(result))
    }

    /**
     * For a return, the selector is limited to the argument list, or AppConfig.torlaNor when there
     * is none. For a sale, the ways come later from availableTorlaNorFlow. Reading currentReceipt
     * here relies on initData having already run.
     */
    private fun initUI() {

        if (viewModel.currentReceipt.isReturn) {
            requireFragmentExtras("allowed_payments_way") { extras ->
                val allowedTorlaNor = extras.getParcelableCompat("allowed_payments_way", PaymentWayList::class.java)
                if (allowedTorlaNor != null) {
                    binding.paymentTypeWrapper.paymentSelector.availableWays = allowedTorlaNor.paymentsWayList
                } else {
                    binding.paymentTypeWrapper.paymentSelector.availableWays = AppConfig.torlaNor
                }
            }
        }

        // addEpzInfoButton is nullable because it is absent from some layout variants. Where it
        // exists, it is visible only while Card is selected.
        binding.paymentTypeWrapper.paymentSelector.setSelectedItemChangedListener { selectedWay ->
            binding.addEpzInfoButton?.isVisible = selectedWay == PaymentWay.Card
        }

        binding.continueButton.setOnClickListener(::onPayButtonClick)

        binding.prePaymentWrapper.root.setOnClickListener(::onNextClick)

        binding.noAdditionalInfo.noInfoLayout.setOnClickListener(::onAdditionalInfoClick)

        binding.additionalInfo.titleText.setOnClickListener(::onAdditionalInfoEditClick)

        binding.addEpzInfoButton?.setOnClickListener(::onEpzClick)

        binding.additionalInfo.emailsRecycler.adapter = adapter
    }

    /**
     * A return always gets the return title, whatever the format; a sale's title depends on its
     * format. FullPayment shows the receipt's totalSumWithDiscount, while PrePayment and
     * PostPayment show the format's own amount. Example: a sale in PrePayment shows the sell
     * title, the pre-payment label and paymentFormat.amount. The title is passed to the host's
     * showError.
     */
    private fun updateHeaderAndAmount(
        paymentReceipt: ReceiptDraft,
        paymentFormat: PaymentFormat
    ) {
        val title = if (paymentReceipt.isReturn) {
            getString(R.string.receipt_return_payment_title)
        } else {
            when (paymentFormat) {
                is PaymentFormat.FullPayment,
                is PaymentFormat.PrePayment -> getString(R.string.receipt_sell_payment_title)

                is PaymentFormat.PostPayment -> getString(R.string.receipt_sell_post_payment_title)
            }
        }
        paymentHost?.showError(title)

        when (paymentFormat) {
            is PaymentFormat.FullPayment -> {
                binding.paymentDetails.textAmountLabel.text =
                    getString(R.string.receipt_sell_payment_label_amount)
                binding.paymentDetails.textAmount.showCoins(paymentReceipt.totalSumWithDiscount)
            }

            is PaymentFormat.PrePayment -> {
                binding.paymentDetails.textAmountLabel.text =
                    getString(R.string.receipt_sell_pre_payment_label_amount)
                binding.paymentDetails.textAmount.showCoins(paymentFormat.amount)
            }

            is PaymentFormat.PostPayment -> {
                binding.paymentDetails.textAmountLabel.text =
                    getString(R.string.receipt_sell_post_payment_label_amount)
                binding.paymentDetails.textAmount.showCoins(paymentFormat.amount)
            }
        }

        // The prepayment row follows isEpzVisible, so it is recomputed on every headerState
        // emission.
        binding.prePaymentWrapper.root.isVisible = isEpzVisible(paymentReceipt, paymentFormat)
    }

    private fun onPayButtonClick(view: View) {
        // The keyboard is hidden before the check, so it closes even when no way is selected.
        KeyboardHelper.hide(requireActivity())

        if (isPaymentWaySelected())
            // selected is non-null at this point, because isPaymentWaySelected just confirmed it.
            viewModel.onPaymentWaySelected(binding.paymentTypeWrapper.paymentSelector.selected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false: the container supplies layout parameters only, and the fragment
        // manager adds the view itself.
        binding = FragmentSelectPaymentTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initData puts the receipt into the view model before initUI reads it,
        // and before initListeners starts collectors that may emit at once.
        initData()
        initUI()
        initListeners()
    }
}
