/*
 * Shows the processing screen for a service receipt draft passed in the launching intent. The
 * draft is handed to ProcessSelsaBexViewModel, and the activity then mostly renders that view
 * model's flows: loading, error, status and background-progress flows switch views on and off. The
 * one-shot flows (errors, created receipt, close) are each acknowledged back to the view model
 * after they are handled. A created receipt opens DisplaySingleReceiptActivity and finishes this
 * screen with RESULT_OK.
 */
package com.fennerex.application.ui.screens.cabinet.payment.process.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.application.ui.util.extensions.requireExtras
import app.ui.binding.ProcessReceiptBinding
import javax.inject.Inject
import ua.`in`.checkbox.R
import app.common.android.hide
import app.common.android.makeInvisible
import app.common.android.setBackgroundTintRes
import app.common.android.show

class ProcessSelsaBexActivity : BaseAlertDaggerToolbarActivity() {

    companion object {
        val intents = IntentFactory()
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ProcessSelsaBexViewModel> { viewModelsFactory }
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ProcessReceiptBinding.inflate(layoutInflater) }

    override fun createContentView(): ProcessReceiptBinding = binding

    /**
     * Back press does not finish the activity here; it is handed to the view model instead.
     */
    override fun onBackPressed(): Unit = viewModel.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The draft is set on the view model before any of its flows are collected.
        initData()
        initViews()
        initListeners()
    }

    private fun initData() {
        // A missing or unreadable draft extra makes the non-null assertion throw, so this screen
        // cannot run without a draft.
        requireExtras(KEY_DRAFT) { extras ->
            viewModel.setDraft(extras.getParcelableCompat(KEY_DRAFT, SelsaBexDraft::class.java)!!)
        }
    }

    private fun initViews() {
        // With the start icon hidden, the screen is left through back press or the buttons wired
        // below.
        toolbar.setStartIconVisible(false)

        binding.retryButton.setOnClickListener { viewModel.retry() }
        // Reports RESULT_OK and finishes without waiting on the view model.
        binding.continueInBackgroundButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun initListeners() = withAttachedLifecycle {

        launchAndCollectIn(viewModel.draft, this, action = ::bindDraft)
        launchAndCollectIn(viewModel.isLoading, this, action = ::updateLoader)
        // Each one-shot event is acknowledged right after it is handled, so the view model can
        // reset it.
        launchAndCollectIn(viewModel.errors, this) {
            showError(it.message)
            viewModel.onErrorShown()
        }

        launchAndCollectIn(viewModel.receiptCreated, this) {
            openReceipt(it.receipt)
            viewModel.onReceiptOpened()
        }

        launchAndCollectIn(viewModel.status, this, action = ::bindStatus)
        launchAndCollectIn(viewModel.isProcessingInBackground, this, action = ::showProgress)
        launchAndCollectIn(viewModel.closeEvents, this) {
            close()
            viewModel.onCloseHandled()
        }
    }

    private fun close() {
        finish()
    }

    private fun updateLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.loader.show()
            // Showing the loader also hides any earlier error panel, for example when retry is
            // pressed.
            binding.errorWrapper.hide()
        } else {
            binding.loader.hide()
        }
    }

    private fun showProgress(show: Boolean) {
        binding.doInBackgroundWrapper.isVisible = show
    }

    private fun openReceipt(receipt: Receipt) {
        startActivityWithoutAnimation(
            DisplaySingleReceiptActivity.createIntent(
                this,
                receipt,
                DisplaySingleReceiptActivity.Configuration(allowReturn = true),
            )
        )
        setResult(RESULT_OK)
        finish()
    }

    private fun bindDraft(draft: SelsaBexDraft) {
        toolbar.setTitle(
            if (draft.payment.value >= 0L) {
                getString(R.string.receipt_type_service_in)
            } else {
                getString(R.string.receipt_type_service_out)
            }
        )

        binding.paymentDetails.textAmount.showCoins(draft.payment.value)
    }

    private fun bindStatus(status: ReceiptStatus?) {
        // Null and Unknown both hide the badge with makeInvisible and clear its text.
        if (status == null || status == ReceiptStatus.Unknown) {
            binding.status.makeInvisible()
            binding.status.text = ""
        } else {
            binding.status.setText(status.nameRes)
            binding.status.show()
            binding.status.setBackgroundTintRes(status.colorRes)
        }
    }

    private fun showError(message: String) {
        binding.errorMessage.text = message
        binding.errorWrapper.show()
        // An error replaces the background-progress panel with the error panel.
        binding.doInBackgroundWrapper.hide()
    }

    class IntentFactory {
        fun createIntent(context: Context, selsaBexDraft: SelsaBexDraft): Intent =
            Intent(context, ProcessSelsaBexActivity::class.java)
                .putExtra(KEY_DRAFT, selsaBexDraft)
    }

}

/**
 * IntentFactory writes the draft under this key, and initData reads it back.
 */
private const val KEY_DRAFT = "receipt_draft"
