/*
 * Uploads two files together and reports the combined progress to a LogUploaderView. One is the
 * Uri given by the view, sent to path. The other is the Logger's log file, sent to "logs/" with a
 * true flag. Both progress streams are merged, run on the io scheduler and delivered on the ui
 * scheduler. On completion both local files are deleted and a success message is shown; on error a
 * message is shown and the view closes. The combined stream reports its subscription to
 * uploadGate, and uploadIfAllowed starts an upload only when that gate allows it.
 */
package com.fennerex.application.ui.screens.settings.development.log

import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.base.BaseScreenPresenter
import com.fennerex.application.domain.managers.LogsDataManager
import com.fennerex.application.domain.models.LoadingProgress
import com.fennerex.common.rx.keepSubscriptionStatusInFlowable
import error.ErrorMessage
import java.io.File
import app.logging.Logger
import presentation.runWhenAttachedToView
import app.common.util.SchedulersProvider
import com.fennerex.common.rx.SubscriptionStatusKeeper
import app.rx.subscriber.CallbackSubscriber
import ua.`in`.checkbox.R
import app.bundle.StringResources
import views.LogUploaderView

class LogUploaderPresenter(
    private val logsDataManager: LogsDataManager,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: StringResources
) : BaseScreenPresenter() {
    /**
     * This must be assigned before uploadIfAllowed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileUri: Uri
    var path: String = "logs"

    private val uploadGate = SubscriptionStatusKeeper()

    private fun startUploading() {
        runWithLogFile { file ->
            val logFileObserver = logsDataManager.uploadLogFile(fileUri, path)

            val androidLogsObserver = logsDataManager.uploadLogFile(
                file?.toUri(),
                "logs/",
                true
            )

            // The merged stream passes progress from either upload to onNext. It completes only
            // after both uploads complete, and an error in either one ends it.
            val observer = logFileObserver
                .mergeWith(androidLogsObserver)
                .keepSubscriptionStatusInFlowable(uploadGate)
                .subscribeOn(
                    schedulersProvider.io()
                ).observeOn(
                    schedulersProvider.ui()
                )

            observer.subscribe(
                object : CallbackSubscriber<LoadingProgress>() {
                    override fun onNext(p: LoadingProgress) {
                        Logger.debug("Progress changed $p")
                        runWhenAttachedToView {
                            showLoadingProgress(p)
                        }
                    }

                    override fun onComplete() {
                        // toFile accepts only file-scheme Uris and throws IllegalArgumentException
                        // for others, such as content Uris.
                        fileUri.toFile().delete()
                        file?.delete()

                        runWhenAttachedToView {
                            showInfoResource(R.string.log_uploader_success)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logWarning("An error occurred when trying to upload log file", e)
                        // ErrorMessage.resolve is given the generic unexpected-error string along
                        // with e to build the text shown below.
                        val errorMessage = ErrorMessage.resolve(
                            e,
                            resourceManager.getString(R.string.common_error_unexpected_terminal),
                            resourceManager
                        )
                        runWhenAttachedToView {
                            showError(errorMessage.message)
                            close()
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs the action with the attached view, which is this presenter's LogUploaderView, as
     * receiver. Without an attached view the action is dropped.
     */
    private fun runWhenAttachedToView(action: LogUploaderView.() -> Unit) {
        runOnView { view -> (view as LogUploaderView).action() }
    }

    private fun runWithLogFile(action: (File?) -> Unit) {
        // Logger.getLogFile may give null; the second upload then gets a null Uri and nothing
        // extra is deleted.
        action(Logger.getLogFile())
    }

    fun uploadIfAllowed() {
        // Because onViewCreated calls this each time a view is created, the gate decides whether
        // another upload may start.
        if (uploadGate.canSubscribe()) {
            startUploading()
        }
    }
}
