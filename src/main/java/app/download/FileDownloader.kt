/*
 * Starts file downloads through the platform DownloadManager and reports each one as a Flowable of
 * DownloadStatus events. Subscribing to download enqueues a request, stores the serialized emitter
 * in emitterRegistry under the download id and attaches a DownloadObserver on its own
 * HandlerThread. On each change the observer queries the row and emits progress, success or an
 * error; a final event removes the registry entry and detaches the observer. cancel can end a
 * download from outside, and the shared registry is how both paths know whether a download is
 * still live.
 */
package app.download

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import app.logging.Logger
import app.rx.subscriber.SubscriptionAdapter
import app.util.uri.UriPathResolver
import com.fennerex.application.domain.managers.NotificationsManager
import com.fennerex.application.domain.models.file.download.DownloadStatus
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.exceptions.FileDownloadException
import com.fennerex.application.util.IntentUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.common.util.SchedulersProvider
import ua.`in`.checkbox.R

class FileDownloader(
    private val context: Context,
    private val notificationsManager: NotificationsManager,
    private val schedulersProvider: SchedulersProvider
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Maps a download id to its emitter, and an entry is present only while the download is
     * active. Caller threads and observer threads both touch it, hence the concurrent map.
     */
    private val emitterRegistry = ConcurrentHashMap<Long, FlowableEmitter<DownloadStatus>>()

    /**
     * Every call builds a new HandlerThread, so each download gets its own looper thread, which
     * unregister later quits; a freshly built thread is never alive, so start always runs.
     */
    private fun createBackgroundHandler() = HandlerThread(
            "DownloadFileBackgroundThread"
    ).run {
        if (!isAlive) {
            start()
        }
        Handler(looper)
    }

    private fun startDownload(
            parameters: FileDownloadParameters,
            emitter: FlowableEmitter<DownloadStatus>
    ) {
        val request = parameters.buildRequest()
        val downloadId = downloadManager.enqueue(request)
        // Serializing lets the observer thread and a caller of cancel push events without
        // interleaving calls on the emitter.
        val serialEmitter = emitter.serialize()
        // The entry must exist before the observer is registered, because an onChange that finds
        // no emitter unregisters at once.
        emitterRegistry[downloadId] = serialEmitter
        observeDownload(downloadId)
        serialEmitter.onNext(DownloadStatus(downloadId, DownloadStatus.Status.STARTED, 0.0))
    }

    private fun FileDownloadParameters.buildRequest(): DownloadManager.Request {
        // A completion notification is kept only when the flag is set; otherwise the system shows
        // the download just while it runs.
        val visibility = if (isShowNotificationAfterDownload) {
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        } else {
            DownloadManager.Request.VISIBILITY_VISIBLE
        }
        // The file goes to the app-specific external Downloads directory, named by the target file
        // name.
        val uri = Uri.fromFile(
                File(
                        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        request.targetFileName
                )
        )
        return DownloadManager.Request(request.remoteFile.uri)
                .setTitle(request.targetFileName)
                .setDescription(title)
                .setNotificationVisibility(visibility)
                .setDestinationUri(uri)
                .apply {
                    // Headers are optional pairs of header name and value.
                    request.requestHeaders?.forEach {
                        addRequestHeader(it.first, it.second)
                    }
                }
    }

    private fun observeDownload(downloadId: Long) {
        // This is the downloads provider row for this id, and descendants are watched too.
        val uri = Uri.parse("content://downloads/my_downloads/$downloadId")
        val handler = createBackgroundHandler()
        val downloadObserver = DownloadObserver(handler, downloadId)
        context.contentResolver.registerContentObserver(
                uri,
                true,
                downloadObserver
        )
    }

    /**
     * Removing the entry first means the observer's next onChange detaches itself. For an unknown
     * id only the DownloadManager removal happens.
     */
    fun cancel(downloadId: Long) {
        val emitter = emitterRegistry.remove(downloadId)
        downloadManager.remove(downloadId)
        emitter?.apply {
            onNext(DownloadStatus(downloadId, DownloadStatus.Status.CANCELLED, 0.0))
            onComplete()
        }
    }

    /**
     * The Flowable is cold, so each subscription enqueues a separate download. BUFFER queues
     * progress events when the subscriber lags.
     */
    fun download(fileDownloadParameters: FileDownloadParameters): Flowable<DownloadStatus> =
            Flowable.create(
                    { emitter -> startDownload(fileDownloadParameters, emitter) },
                    BackpressureStrategy.BUFFER
            )

    /**
     * Returns quietly if the file is gone; the open-file intent is built asynchronously and the
     * notification is posted on the UI scheduler, with failures only logged.
     */
    fun showDownloadedFileNotification(filePath: String) {
        val file = File(filePath)
        if (!file.exists()) return
        val message = context.getString(R.string.download_file_success)
        IntentUtil.createOpenFilePendingIntent(context, file)
                .observeOn(schedulersProvider.ui())
                .subscribe(object : SubscriptionAdapter<PendingIntent>() {
                    override fun onError(error: Throwable) {
                        Logger.logWarning("Error happened when try to get downloaded file open intent", error)
                    }

                    override fun onSuccess(data: PendingIntent) {
                        showDownloadNotification(data)
                    }

                    private fun showDownloadNotification(pendingIntent: PendingIntent) {
                        notificationsManager.showNotification(
                                notificationsManager.notification(
                                        message,
                                        file.name
                                ).setContentIntent(pendingIntent)
                                        .apply {
                                            setSmallIcon(R.drawable.ic_file)
                                        }
                        )
                    }
                })
    }

    inner class DownloadObserver(
            private val handler: Handler,
            private val downloadId: Long
    ) : ContentObserver(handler) {
        /**
         * Each change triggers a fresh query; a missing emitter means the download was cancelled
         * or already finished, so the observer detaches.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            val emitter = emitterRegistry[downloadId]
            if (emitter != null) {
                val downloadQuery = DownloadManager.Query().apply {
                    setFilterById(downloadId)
                }
                downloadManager.query(downloadQuery).run {
                    if (moveToFirst()) {
                        // Any status other than failed or successful, such as pending, running or
                        // paused, is reported as progress.
                        when (getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_FAILED -> handleFailure(emitter, this)
                            DownloadManager.STATUS_SUCCESSFUL -> handleSuccess(emitter, this)
                            else -> handleProgress(emitter, this)
                        }
                    }
                    // The cursor is closed whether or not a row was found; with no row, for
                    // example after removal, nothing is emitted.
                    close()
                }
            } else {
                unregister()
            }
        }

        private fun unregister() {
            context.contentResolver.unregisterContentObserver(this)
            // Quitting the looper ends the thread created for this download.
            handler.looper.quit()
        }

        private fun handleProgress(emitter: FlowableEmitter<DownloadStatus>, cursor: Cursor) {
            val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            // A total of -1 means the size is still unknown, giving 0.0; otherwise 512 of 2048
            // bytes yields 25.0 percent.
            val progress = if (totalBytes != -1L) {
                (downloadedBytes * 100.0) / totalBytes
            } else {
                0.0
            }
            emitter.onNext(DownloadStatus(downloadId, DownloadStatus.Status.PROGRESS_CHANGED, progress))
        }

        private fun handleSuccess(emitter: FlowableEmitter<DownloadStatus>, cursor: Cursor) {
            // The local URI is turned into a file path, which travels in the SUCCESS event.
            val uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)))
            val downloadedFilePath = UriPathResolver.getPath(context, uri)
            emitter.onNext(DownloadStatus(downloadId, DownloadStatus.Status.SUCCESS, 100.0, null, downloadedFilePath))
            emitter.onComplete()
            // The entry is dropped and the observer detached so later row changes emit nothing
            // more.
            emitterRegistry.remove(downloadId)
            unregister()
        }

        private fun handleFailure(emitter: FlowableEmitter<DownloadStatus>, cursor: Cursor) {
            val error = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            val statusCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            // Both reason values go into the exception message, and the error ends the stream
            // without a further status event.
            emitter.onError(FileDownloadException("String = $error, code = $statusCode"))
            emitterRegistry.remove(downloadId)
            unregister()
        }
    }
}
