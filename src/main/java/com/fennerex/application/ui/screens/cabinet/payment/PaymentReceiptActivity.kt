/*
 * Runs the payment flow for a receipt draft by reading the draft, payment format, optional
 * preferred way and allowed ways from the intent and passing them to PaymentReceiptViewModel. It
 * then collects the view model's flows and swaps fragments in the R.id.frame container in
 * response. After each request is handled, the matching paymentTypeHandled, paymentWayHandled or
 * postponeHandled call is made. Card payment results, whether delivered through onNewIntent or
 * onActivityResult, go to the current fragment only when it is a CardPaymentFragment. The activity
 * finishes with RESULT_OK after a successful postpone or a completed payment.
 */
package com.fennerex.application.ui.screens.cabinet.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.StringCallback
import app.bundle.getParcelableCompat
import app.bundle.getSerializableCompat
import app.ui.binding.ActivityPaymentReceiptBinding
import app.errors.ui.ErrorDialogCallback
import app.logging.Logger
import app.fragmenttag.FragmentWithTag
import app.payment.PaymentReceiptView
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.dialogs.postpone_receipt.PostponeReceiptDialog
import com.fennerex.application.ui.screens.cabinet.payment.way.card.CardPaymentFragment
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeFragment
import com.fennerex.application.ui.util.extensions.ifExtrasPresent
import kotlin.LazyThreadSafetyMode
import ua.`in`.checkbox.R

/**
 * Payment process for a receipt draft
 */
class PaymentReceiptActivity : BaseAlertDaggerToolbarActivity(), StringCallback, PaymentReceiptView {

    /**
     * Must be set before onCreate reaches initData, because the viewModels delegate reads this
     * factory the first time viewModel is accessed.
     */
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Lazy without locking, so it must be read only from the main thread; createContentView
     * returns this same instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentReceiptBinding.inflate(layoutInflater)
    }
    private val viewModel: PaymentReceiptViewModel by viewModels { viewModelsFactory }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.debug(intent?.toString())
        if (intent != null) {
            // Only a CardPaymentFragment handles the new intent; any other fragment, or an empty
            // container, ignores it.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
            when (currentFragment) {
                is CardPaymentFragment -> {
                    currentFragment.handleWelmeLorResult(intent)
                }

                else -> {}
            }
        }
    }

    override fun createContentView(): ActivityPaymentReceiptBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initUi()
        initListeners()
    }

    /**
     * Draft and format are read with !!, so both must be present in the extras; way and list may
     * be missing and are then passed on as null.
     */
    private fun initData() = ifExtrasPresent(
        EXTRA_KEY_SAVED_RECEIPT_DRAFT,
        EXTRA_KEY_PAYMENT_FORMAT
    ) { bundle ->
        val receiptDraft =
            bundle.getParcelableCompat(EXTRA_KEY_SAVED_RECEIPT_DRAFT, ReceiptDraft::class.java)!!
        val format =
            bundle.getParcelableCompat(EXTRA_KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!
        val way = bundle.getSerializableCompat(EXTRA_KEY_PAYMENT_WAY, PaymentWay::class.java)
        val list = bundle.getParcelableCompat(
            EXTRA_KEY_ALLOWED_PAYMENTS,
            PaymentWayList::class.java
        )
        viewModel.initData(receiptDraft, format, way, list)
    }

    private fun initUi() {
        toolbar.apply {
            setEndIconMainRes(R.drawable.ic_reschedule)
            setOnEndIconMainClickListener {
                PostponeReceiptDialog.newInstance().showWithTag(supportFragmentManager)
            }
        }
    }

    private fun initListeners() {
        launchOnLifecycle {
            // The request only adds the selection fragment when the container is empty, so a
            // fragment restored after recreation is kept; acknowledging afterwards stops the same
            // request from being handled again.
            viewModel.paymentTypeRequests().collectLatestOnViewCreated(this) {
                addPaymentTypeIfEmpty(it.receiptDraft, it.paymentFormat, it.priorityPaymentWay, it.allowedPaymentWay)
                viewModel.paymentTypeHandled()
            }
            // A payment-way request throws away the current flow and starts again from payment
            // type selection with no allowed-ways list.
            viewModel.paymentWayRequests().collectLatestOnViewCreated(this) {
                restartFlow(it.receiptDraft, it.paymentFormat, it.priorityPaymentWay)
                viewModel.paymentWayHandled()
            }
            viewModel.endIconMainVisible().collectLatestOnViewCreated(this) {
                toolbar.setEndIconMainVisible(it)
            }
            viewModel.postponeSuccess.collectLatestOnViewCreated(this) {
                onPostponeSuccess()
                viewModel.postponeHandled()
            }
        }
    }

    private fun onPostponeSuccess() {
        showToastRes(R.string.receipt_postpone_success_message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun addPaymentTypeIfEmpty(
        draft: ReceiptDraft,
        format: PaymentFormat,
        way: PaymentWay?,
        list: PaymentWayList?
    ) {
        // Empty container check: null means no fragment has been placed in the frame yet.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            showPaymentTypeFragment(draft, format, way, list)
        }
    }

    private fun showPaymentTypeFragment(
        draft: ReceiptDraft,
        format: PaymentFormat,
        way: PaymentWay?,
        list: PaymentWayList?
    ) {
        showFragment(
            SelectPaymentTypeFragment.newInstance(draft, format, way, list),
            SelectPaymentTypeFragment.tag
        )
    }

    private fun restartFlow(draft: ReceiptDraft, format: PaymentFormat, way: PaymentWay?) {
        // Removes every fragment the manager holds, not only the one in the frame, and pops the
        // whole back stack.
        clearFragmentsFromContainer()
        showPaymentTypeFragment(draft, format, way, null)
    }

    /**
     * Loading state is shown through toolbar visibility: true shows the toolbar, false hides it.
     */
    override fun setLoading(isLoading: Boolean) {
        toolbar.isVisible = isLoading
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        toolbar.setStartIconVisible(isEnabled)
    }

    /**
     * A fragment implementing ErrorDialogCallback takes the back press itself. Because
     * showFragment puts every fragment on the back stack, a count of 1 means only the first
     * fragment is left, so the activity finishes rather than popping to an empty frame.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
        when {
            currentFragment is ErrorDialogCallback -> currentFragment.onDismiss()
            supportFragmentManager.backStackEntryCount == 1 -> finish()
            else -> super.onBackPressed()
        }
    }

    /**
     * Strings delivered through StringCallback are passed straight to the view model.
     */
    override fun onResult(str: String?) {
        viewModel.handleResult(str)
    }

    override fun showError(title: String) {
        toolbar.title = title
    }

    fun onPaymentDone() {
        // The view model is notified before the result is set and the activity closes.
        viewModel.paymentDone()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every call replaces the frame content and pushes a back stack entry, so each fragment shown
     * since the last clear adds one to backStackEntryCount, which onBackPressed checks.
     * commitAllowingStateLoss lets the commit happen even after state is saved, but that change
     * can be lost.
     */
    fun showFragment(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame, fragment, tag)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    fun showFragmentWithTag(fragmentWithTag: FragmentWithTag) {
        showFragment(fragmentWithTag.fragment, fragmentWithTag.tag)
    }

    fun onNavigationComplete() {
        viewModel.navigationComplete()
    }

    private fun clearFragmentsFromContainer() {
        val app = this
        // The work runs in a coroutine tied to the activity lifecycle, started once the lifecycle
        // is at least CREATED.
        lifecycleScope.launchWhenCreated {
            val fragmentManager = app.supportFragmentManager
            for (fragment in fragmentManager.fragments) {
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so the
            // next showFragment starts from a count of 1.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home/up item is handled, and it behaves like back; any other item returns
        // false.
        return if (item.itemId != android.R.id.home) {
            false
        } else {
            onBackPressed()
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with a different request code, or with null data, are ignored.
        if (requestCode == TAP_TO_PHONE_REQUEST_CODE && data != null) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
            when (currentFragment) {
                is CardPaymentFragment -> {
                    currentFragment.handleWelmeLorResult(data)
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_SAVED_RECEIPT_DRAFT = "receipt_draft"
        private const val EXTRA_KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"
        private const val EXTRA_KEY_PAYMENT_WAY = "payment_way"
        private const val EXTRA_KEY_ALLOWED_PAYMENTS = "allowed_payments_way"
        private const val TAP_TO_PHONE_REQUEST_CODE = 2

        /**
         * Format defaults to FullPayment, so this builder always writes the format extra that
         * initData requires; way and list may be written as null.
         */
        fun newIntent(
            context: Context,
            receiptDraft: ReceiptDraft,
            paymentFormat: PaymentFormat = PaymentFormat.FullPayment,
            way: PaymentWay? = null,
            list: PaymentWayList? = null,
        ): Intent = Intent(context, PaymentReceiptActivity::class.java)
            .putExtra(EXTRA_KEY_SAVED_RECEIPT_DRAFT, receiptDraft)
            .putExtra(EXTRA_KEY_PAYMENT_FORMAT, paymentFormat)
            .putExtra(EXTRA_KEY_PAYMENT_WAY, way)
            .putExtra(EXTRA_KEY_ALLOWED_PAYMENTS, list)
    }
}
