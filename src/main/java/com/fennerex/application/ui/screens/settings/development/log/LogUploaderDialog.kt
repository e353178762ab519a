/*
 * Shows the upload of one log file in a bottom sheet and closes itself when the upload ends.
 * newInstance puts the file Uri and target path into the fragment arguments. onViewCreated hands
 * them to the presenter, fixes the bar's range at 0 to 100 and asks the presenter to start. The
 * presenter then calls back into showLoadingProgress for each progress step and into close when it
 * is done or fails.
 */
package com.fennerex.application.ui.screens.settings.development.log

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FileUploadDialogBinding as DialogFileUploadBinding
import com.fennerex.application.domain.models.LoadingProgress
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.mvp.BaseDaggerBottomSheetMvpDialogFragment
import com.google.android.material.progressindicator.BaseProgressIndicator
import app.fragment.createBinding
import app.common.android.makeInvisible
import app.common.android.show as makeVisible
import app.injection2.ComponentLookup
import javax.inject.Inject
import app.bundle.getParcelableCompat
import views.LogUploaderView

class LogUploaderDialog : BaseDaggerBottomSheetMvpDialogFragment<LogUploaderView, LogUploaderPresenter>(),
    LogUploaderView {

    companion object {
        /**
         * The Uri and path go into the arguments bundle rather than fields, so they are still
         * there when the fragment is recreated. The default path here is "logs/", with a trailing
         * slash.
         */
        fun newInstance(fileUri: Uri, path: String = "logs/"): LogUploaderDialog {
            val fileUploaderDialog = LogUploaderDialog()
            fileUploaderDialog.arguments = bundleOf(
                KEY_LOG_FILE_URI to fileUri,
                KEY_PATH to path
            )
            return fileUploaderDialog
        }

        private const val KEY_LOG_FILE_URI = "log_file_uri"
        private const val KEY_PATH = "path_extra"
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup

    private var ui: DialogFileUploadBinding by createBinding()

    // Hides the indicator while its indeterminate mode is switched
    private fun BaseProgressIndicator<*>.setIndeterminateSafely(indeterminate: Boolean) {
        // The mode is switched only when it actually differs, so repeated Progress events don't
        // hide and reshow the bar each time.
        if (isIndeterminate != indeterminate) {
            makeInvisible()
            setIndeterminate(indeterminate)
            makeVisible()
        }
    }

    private fun initData() {
        requireFragmentExtras(KEY_LOG_FILE_URI) {
            // The non-null assertion throws if the Uri argument is missing or can't be read.
            // Without it, the presenter's lateinit fileUri would stay unset.
            requirePresenter().fileUri = it.getParcelableCompat(KEY_LOG_FILE_URI, Uri::class.java)!!
            // If the path string is absent, the fallback is "logs", without a slash.
            presenter?.path = it.getString(KEY_PATH) ?: "logs"
        }
    }

    private fun setupProgressMax() {
        // A max of 100 matches percentProgress values and the fixed 100 used on Finished.
        ui.progressBar.max = 100
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DialogFileUploadBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun createPresenter(): LogUploaderPresenter {
        return presentersFactory.lookup(LogUploaderPresenter::class.java)
    }

    override fun getMvpView(): LogUploaderDialog {
        return this
    }

    override fun close() {
        dismiss()
    }

    override fun showLoadingProgress(progress: LoadingProgress) {
        // Pending hides the number and spins the bar. Progress with percentProgress 42 shows the
        // text "42" and animates the bar to 42.
        when (progress) {
            is LoadingProgress.Pending -> {
                ui.loadingProgressWrapper.makeInvisible()
                ui.progressBar.setIndeterminateSafely(true)
            }

            is LoadingProgress.Progress -> {
                ui.progressBar.setIndeterminateSafely(false)
                ui.loadingProgressWrapper.makeVisible()
                ui.loadingProgressText.text = progress.percentProgress.toString()
                ui.progressBar.setProgressCompat(progress.percentProgress, true)
            }

            is LoadingProgress.Finished -> {
                ui.progressBar.setIndeterminateSafely(false)
                ui.progressBar.setProgressCompat(100, true)
                ui.loadingProgressWrapper.makeVisible()
                ui.loadingProgressText.setText("100")
                // The 1000 ms delay keeps the full bar on screen for a second before dismissing.
                ui.progressBar.postDelayed({
                    close()
                }, 1000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        resizeBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the upload call below, because startUploading reads fileUri.
        initData()
        setupProgressMax()
        requirePresenter().uploadIfAllowed()
    }
}
