/*
 * Runs a rate-the-app prompt through the stages in step: MAIN offers rating or reporting issues,
 * RATE opens the store listing, FEEDBACK opens an email chooser. The positive, negative and issues
 * handlers branch on the current step, and showRateStep and showFeedbackStep rewrite the texts,
 * hide the issues button and advance step. Both outbound intents go through startIntentSafely,
 * which shows a toast when no app can handle them. dontAskAnymore is called only on rating from
 * RATE or cancelling from MAIN.
 */
package com.fennerex.application.ui.dialogs.rate_app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.config.AppConfig
import app.fragment.createBinding
import app.ui.binding.DialogRateAppBinding
import com.fennerex.application.domain.managers.FeedbackDataManager
import com.fennerex.application.util.IntentUtil
import com.fennerex.dagger.NewBaseDaggerDialogFragment
import javax.inject.Inject
import ua.`in`.checkbox.R

class RateAppDialog : NewBaseDaggerDialogFragment() {

    companion object {
        /**
         * Class-name tag; getDialogTag returns dialogAction instead.
         */
        fun getTag(): String = RateAppDialog::class.java.name
    }

    @Inject
    lateinit var feedbackDataManager: FeedbackDataManager

    private var ui: DialogRateAppBinding by createBinding()

    override fun getDialogTag(): String = dialogAction

    private val dialogAction: String = "DIALOG_ACTION_RATE_APP"

    /**
     * Starts at MAIN; only showRateStep and showFeedbackStep change it, and no path leads back to
     * MAIN.
     */
    private var step: Step = Step.MAIN

    /**
     * Inflates with a null parent and keeps the binding in ui before returning its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogRateAppBinding.inflate(inflater, null, false).run {
            ui = this
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initClickListeners()
    }

    private fun initClickListeners() {
        with(ui) {
            buttonPositive.setOnClickListener { onMainButtonClick(it) }
            buttonNegative.setOnClickListener { onCancelClick(it) }
            buttonIssues.setOnClickListener { onIssuesClick(it) }
            imageClose.setOnClickListener { onCloseClick(it) }
        }
    }

    /**
     * Example: a first tap in MAIN moves to RATE; a second tap stops further prompts, dismisses
     * and opens the store. In FEEDBACK it dismisses and opens the email chooser without calling
     * dontAskAnymore.
     */
    private fun onMainButtonClick(view: View) {
        when (step) {
            Step.MAIN -> {
                showRateStep()
            }
            Step.RATE -> {
                feedbackDataManager.dontAskAnymore()
                dismiss()
                openRateInStore(requireContext())
            }
            Step.FEEDBACK -> {
                dismiss()
                openFeedbackEmail(requireContext())
            }
        }
    }

    /**
     * Only cancelling from MAIN stops further prompts; from RATE or FEEDBACK it just dismisses.
     */
    private fun onCancelClick(view: View) {
        if (step == Step.MAIN) {
            feedbackDataManager.dontAskAnymore()
        }
        dismiss()
    }

    /**
     * Acts only in MAIN; both later steps hide this button.
     */
    private fun onIssuesClick(view: View) {
        when (step) {
            Step.MAIN -> {
                showFeedbackStep()
            }
            else -> {}
        }
    }

    /**
     * Never calls dontAskAnymore, whatever the step.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun openRateInStore(context: Context) {
        val intent = IntentUtil.createRateAppIntent("com.example.cashregister")
        startIntentSafely(intent, context)
    }

    private fun openFeedbackEmail(context: Context) {
        val title = getString(R.string.rate_app_write_email_with)
        // The chooser wrapper, not the raw email intent, is what startIntentSafely checks for a
        // handler.
        val intent = Intent.createChooser(
            IntentUtil.createEmailIntent(context, AppConfig.feedbackEmail), title
        )
        startIntentSafely(intent, context)
    }

    private fun showFeedbackStep() {
        with (ui) {
            textTitle.text = getString(R.string.rate_app_feedback_title)
            textMessage.text = getString(R.string.rate_app_feedback_message)
            buttonPositive.text = getString(R.string.rate_app_write_us_button)
            buttonNegative.text = getString(R.string.rate_app_cancel_button)
            buttonIssues.visibility = View.GONE
            step = Step.FEEDBACK
        }
    }

    private fun showRateStep() {
        with (ui) {
            textTitle.text = getString(R.string.rate_app_rate_title)
            textMessage.text = getString(R.string.rate_app_rate_message)
            buttonPositive.text = getString(R.string.rate_app_rate_button)
            buttonNegative.text = getString(R.string.rate_app_cancel_button)
            buttonIssues.visibility = View.GONE
            step = Step.RATE
        }
    }

    /**
     * Starts the activity only when IntentUtil reports a handler; otherwise shows a short toast.
     */
    private fun startIntentSafely(intent: Intent, context: Context) {
        if (IntentUtil.canResolveIntent(intent, context)) {
            startActivity(intent)
        } else {
            Toast.makeText(context, R.string.error_no_handler_application_found, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private enum class Step {
        MAIN,
        RATE,
        FEEDBACK
    }
}
