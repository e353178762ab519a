/*
 * Asks the user to confirm switching to offline mode in a bottom sheet and reports the choice to
 * the host's OfflineListener. Confirm subscribes to OfflineModeEnabler.enable() on the io
 * scheduler and observes on the ui scheduler, and OfflineRequestCallback reports true and
 * dismisses when it completes. Cancel reports false and dismisses at once. The cancelEnable field
 * holds the dispose action of the running subscription; it blocks repeated confirms while set and
 * is invoked when the view is destroyed.
 */
package com.fennerex.application.ui.dialogs.offline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.dagger.BaseDaggerBottomSheetDialogFragmentWithCallback
import app.ui.binding.DialogOfflineBinding
import app.fragment.createBinding
import javax.inject.Inject
import app.logging.Logger
import app.dialogs.offline.OfflineListener
import app.offline2.OfflineModeEnabler
import app.callbacks.RequestCallback
import app.common.util.SchedulersProvider

class GoToOfflineDialog : BaseDaggerBottomSheetDialogFragmentWithCallback<OfflineListener>() {
    @Inject
    lateinit var offlineDataManager: OfflineModeEnabler

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private var ui: DialogOfflineBinding by createBinding()

    /**
     * Set from the moment of subscription until an error clears it or the view is destroyed, and
     * it also serves as the in-progress flag that onConfirmClick checks.
     */
    private var cancelEnable: (() -> Unit)? = null

    override fun onDestroyView() {
        // Disposing here keeps a pending enable from calling back into a dialog whose view is
        // gone.
        cancelEnable?.invoke()
        cancelEnable = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogOfflineBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onStart() {
        super.onStart()
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
    }

    private fun setupListeners() {
        with(ui) {
            positiveButton.setOnClickListener { onConfirmClick(this@GoToOfflineDialog, it) }
            negativeButton.setOnClickListener { onCancelClick(this@GoToOfflineDialog, it) }
            setupLegalLink(this)
        }
    }

    private fun setupLegalLink(binding: DialogOfflineBinding) {
        // The whole link text becomes a single span from index 0 to its length, so a tap anywhere
        // on it opens the legal page through ACTION_VIEW.
        val spannableText = SpannableString(binding.link.text)

        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://zakon.rada.gov.ua/laws/show/z0635-20#n2052")
                )
                // Once the fragment is detached, context is null and the tap does nothing.
                context?.startActivity(browserIntent)
            }
        }, 0, binding.link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.link.text = spannableText
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.link.movementMethod = LinkMovementMethod.getInstance()
    }

    private class OfflineRequestCallback(dialog: GoToOfflineDialog) : RequestCallback<ErrorResponse>() {
        private val dialog: GoToOfflineDialog

        init {
            this.dialog = dialog
        }

        /**
         * On failure the error is only logged and confirm may be tapped again. The listener is not
         * told, and dismiss is not called.
         */
        override fun onError(e: RequestException, response: ErrorResponse?) {
            dialog.cancelEnable = null
            Logger.logWarningException(e)
        }

        override fun onComplete() {
            // Success leaves cancelEnable set, so confirms are ignored until onDestroyView
            // disposes the finished subscription.
            dialog.callback.onOfflineChanged(true)
            dialog.dismiss()
        }
    }

    companion object {
        private fun onConfirmClick(dialog: GoToOfflineDialog, view: View) {
            // A non-null cancelEnable means an enable is already running, so further taps are
            // dropped.
            if (dialog.cancelEnable != null) return
            dialog.offlineDataManager.enable()
                .subscribeOn(dialog.schedulersProvider.io())
                .observeOn(dialog.schedulersProvider.ui())
                .doOnSubscribe { d -> dialog.cancelEnable = { d.dispose() } }
                .subscribe(OfflineRequestCallback(dialog))
        }

        private fun onCancelClick(dialog: GoToOfflineDialog, view: View) {
            dialog.callback.onOfflineChanged(false)
            dialog.dismiss()
        }
    }
}
