/*
 * Shows download progress for a file whose parameters arrive as a parcelable argument, and
 * forwards button, dialog and lifecycle events to a FileDownloadPresenter obtained from the
 * injected lookup. The presenter drives the screen through the FileDownloadView callbacks: the
 * loading and error panels swap visibility, progress updates the bar, and a finished file or a
 * close request goes to the hosting OpenFileActivity. Each resume asks the presenter to retry.
 */
package com.fennerex.application.ui.screens.files.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.getParcelableCompat
import app.common.android.hide
import app.common.android.show
import app.errors.ui.ErrorDialogCallback
import app.fragment.createBinding
import app.injection2.ComponentLookup
import app.ui.binding.FileDownloadingBinding as FragmentFileDownloadingBinding
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.ui.screens.files.OpenFileActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.dagger.mvp.BaseDaggerMvpFragment
import java.io.File
import ui.filedownload.FileDownloadPresenter
import ui.filedownload.FileDownloadView

class FileDownloadingFragment : BaseDaggerMvpFragment<FileDownloadView, FileDownloadPresenter>(), FileDownloadView, ErrorDialogCallback {

    /**
     * Must be assigned before createPresenter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: ComponentLookup

    private var ui: FragmentFileDownloadingBinding by createBinding()

    override fun getErrorAnchor(): View =
        ui.root


    companion object Factory {
        val fragmentTag: String get() = FileDownloadingFragment::class.java.name

        fun newInstance(fileDownloadParameters: FileDownloadParameters) = FileDownloadingFragment().apply {
            arguments = Bundle().apply {
                // initData reads the parameters back under this same key, so the two strings have
                // to stay identical.
                putParcelable("file_download_parameters", fileDownloadParameters)
            }
        }
    }

    /**
     * The cast runs on every access, so hosting this fragment in any other activity throws
     * ClassCastException the first time a file is shown or the screen is closed.
     */
    private val openFileActivity: OpenFileActivity
        get() = requireActivity() as OpenFileActivity

    private fun initData() {
        requireFragmentExtras("file_download_parameters") {
            // The non-null assertion turns a null result into a NullPointerException instead of
            // handing null to the presenter.
            val fileDownloadParameters = it.getParcelableCompat(
                "file_download_parameters",
                FileDownloadParameters::class.java
            )!!
            presenter.setFileDownloadParameters(fileDownloadParameters)
        }
    }

    private fun setupViews() {
        // Must stay 100 times the top percentage, because setProgress multiplies by 100; 100
        // percent maps to exactly 10000.
        ui.progressBar.max = 10000
        // The cancel button is forced visible so that the error panel always offers cancel next to
        // retry.
        ui.errorLayout.cancelButton.show()
        ui.errorLayout.retryButton.setOnClickListener { presenter.startDownload() }
        ui.errorLayout.cancelButton.setOnClickListener { presenter.cancelDownload() }
    }

    override fun showTargetFileName(fileName: String?) {
        ui.fileLayout.fileName.setText(fileName)
    }

    override fun showFile(file: File) {
        openFileActivity.openFile(file)
    }

    override fun hideProgress() {
        // Closes the whole host activity rather than just hiding a view, so this callback ends the
        // screen.
        openFileActivity.close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentFileDownloadingBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun showLoading() {
        ui.errorLayout.errorWrapper.hide()
        ui.loadingWrapper.show()
    }

    // Progress comes as a percentage; the bar's range is in hundredths of a percent.
    override fun setProgress(progress: Double) {
        // Values at or below 0.1, including 0 and negatives, switch the bar to indeterminate and
        // leave the text and bar value as they were. Example: 42.57 shows the text "42", because
        // toInt truncates, and sets the bar to 4257 of 10000.
        if (progress > 0.1) {
            ui.progressBar.isIndeterminate = false
            ui.loadingText.text = progress.toInt().toString()
            ui.progressBar.progress = (progress * 100).toInt()
        } else {
            ui.progressBar.isIndeterminate = true
        }
    }

    /**
     * Mirror of showLoading: the error panel is shown and the loading panel hidden, so only one of
     * them is visible at a time.
     */
    override fun showError(errorMessage: String) {
        ui.errorLayout.errorWrapper.show()
        ui.errorLayout.errorText.text = errorMessage
        ui.loadingWrapper.hide()
    }

    /**
     * Dismissing the error dialog cancels the download, the same as pressing the cancel button.
     */
    override fun onDismiss() {
        presenter.cancelDownload()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so each return to the foreground goes
        // through the presenter's retry path.
        presenter.retryDownload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before initData passes the parameters to the presenter, so the bar
        // range and the listeners are in place first.
        setupViews()
        initData()
    }

    override fun createPresenter(): FileDownloadPresenter = presentersFactory.lookup(FileDownloadPresenter::class.java)
}
