/*
 * Runs a receipt draft's payment as a series of steps, showing one payment screen per step.
 * initData reads the draft and payment format from the intent extras into PrideTorViewModel. The
 * view model then emits steps, and each step's payment method picks a fragment that replaces the
 * one in the container. Fragments report success through onStepSelected, which sends the result
 * back to the view model. A send-receipt event from the view model opens ProcessReceiptActivity,
 * and a true result closes this screen with RESULT_OK.
 */
package com.fennerex.application.ui.screens.cabinet.payment.multi

import app.ui.activityresult.PassThroughIntentContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.ui.common.BaseAlertDaggerActivity
import com.fennerex.application.ui.screens.cabinet.payment.multi.model.PaymentStep
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity
import com.fennerex.application.ui.screens.cabinet.payment.way.card.CardPaymentFragment
import com.fennerex.application.ui.screens.cabinet.payment.way.select.PaymentWayFactoryDelegate
import com.fennerex.application.ui.util.extensions.requireExtras
import app.ui.binding.TerminalPrideTorProcessActivityBinding
import app.fragmenttag.FragmentWithTag
import javax.inject.Inject
import ua.`in`.checkbox.R

class TerminalPrideTorProcessActivity : BaseAlertDaggerActivity() {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * Unsynchronized lazy is enough because the binding is only touched on the main thread; it is
     * first inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TerminalPrideTorProcessActivityBinding.inflate(layoutInflater)
    }

    /**
     * The factory is read on the first access to viewModel, which happens in initData, after
     * super.onCreate.
     */
    private val viewModel: PrideTorViewModel by viewModels { viewModelsFactory }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * activity-result registration requires.
     */
    private val intentLauncher = PassThroughIntentContract.Companion.registerWithActivity(this) { result ->
        finishWithResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initViews()
        // Runs before initObservers, so the draft and format are already set when the observers
        // attach.
        initData()
        initObservers()
    }

    private fun initViews() {
        binding.imageStartIcon.setOnClickListener(this::onCancelClicked)
        binding.textTitle.text = getString(R.string.receipt_payment_pridetor_title)
        binding.textSubtitle.text = getString(R.string.receipt_sell_multi_payment_payment_type_subtitle)
    }

    private fun onCancelClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun initData() {
        requireExtras(KEY_RECEIPT_DRAFT, KEY_PAYMENT_FORMAT) {
            viewModel.setReceiptDraft(it.getParcelableCompat(KEY_RECEIPT_DRAFT, ReceiptDraft::class.java))
            // Only the payment format is forced non-null; the receipt draft is passed on as read,
            // possibly null.
            viewModel.setPaymentFormat(it.getParcelableCompat(KEY_PAYMENT_FORMAT, PaymentFormat::class.java)!!)
        }
        // Called after both setters so the refresh works on the draft and format taken from the
        // intent.
        viewModel.refreshPayments()
    }

    private fun initObservers() {
        viewModel.paymentSteps.observe(this) {
            // Each of the three methods gets the step itself and the same true flag. Only Cashless
            // also receives the step's receiptPayment.
            val fragmentWithTag = when (it.paymentMethod) {
                PaymentMethod.Cash -> PaymentWayFactoryDelegate.INSTANCE.provideForCashPayment(
                    it.receiptDraft,
                    it.paymentFormat,
                    true,
                    it
                )

                PaymentMethod.Card -> PaymentWayFactoryDelegate.INSTANCE.provideForDeviceCardPayment(
                    it.receiptDraft,
                    it.paymentFormat,
                    true,
                    it
                )

                PaymentMethod.Cashless -> PaymentWayFactoryDelegate.INSTANCE.provideForOtherPayment(
                    it.receiptDraft,
                    it.paymentFormat,
                    true,
                    it,
                    it.receiptPayment
                )
            }
            // Each new step replaces whatever fragment the previous step put in the container.
            replaceFragment(fragmentWithTag)
        }
        viewModel.getSendReceiptEvents().observe(this) {
            val intent = ProcessReceiptActivity.createIntent(this, it.receipt, it.paymentFormat)
            intentLauncher.launch(intent)
        }
        viewModel.getProgress().observe(this) {
            val draft = viewModel.getReceiptDraft()
            // With no draft or no payments, maxStep is 0, so the label reads "0/0" when progress
            // is 0.
            val maxStep = draft?.payments?.size ?: 0
            // Shows the step in progress as one-based: with 3 payments, progress 1 shows "2/3",
            // while progress 3 stays "3/3".
            val step = if (it < maxStep) it + 1 else it
            binding.step.text = "$step/$maxStep"
        }
    }

    /**
     * Public entry for reporting a finished step; the view model decides what comes next.
     */
    fun onStepSelected(paymentStep: PaymentStep) {
        viewModel.onPaymentStepSuccess(paymentStep)
    }

    private fun replaceFragment(fragmentWithTag: FragmentWithTag) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragments_container, fragmentWithTag.fragment, fragmentWithTag.tag)
            .commit()
    }

    private fun finishWithResult(result: Boolean) {
        // A false result leaves this screen open, so the user can stay on the current step.
        if (result) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                // Only request code 2 is handled, and a result with no data is ignored.
                if (data == null) return
                // Pass the returned data on to the card payment screen, if it is shown
                val fragment = supportFragmentManager.findFragmentById(R.id.fragments_container)

                // If a different fragment is showing, the data is dropped.
                if (fragment is CardPaymentFragment) fragment.handleWelmeLorResult(data)
            }
        }
    }

    companion object IntentBuilder {
        private const val KEY_RECEIPT_DRAFT = "EXTRA_KEY_RECEIPT_DRAFT"
        private const val KEY_PAYMENT_FORMAT = "EXTRA_KEY_PAYMENT_FORMAT"

        /**
         * Puts both extras that initData requires, under the same private keys it reads.
         */
        fun createIntent(context: Context, receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat): Intent {
            return Intent(context, TerminalPrideTorProcessActivity::class.java)
                .putExtra(KEY_RECEIPT_DRAFT, receiptDraft)
                .putExtra(KEY_PAYMENT_FORMAT, paymentFormat)
        }
    }
}
