package com.fennerex.application.domain.models.file.download

/**
 * A simple class for handling download status and progress.
 *
 * @property id The download id.
 * @property status The current download status.
 * @property progress The current download progress.
 * @property message A user friendly message describing the current progress.
 * @property filePath The file path if completed, otherwise null.
 */
class DownloadStatus @JvmOverloads constructor(
    var id: Long,
    var status: Status,
    var progress: Double,
    var message: String? = null,
    var filePath: String? = null
) {

    /**
     * An enum describing the download status:
     *
     *  * STARTED An initial step while initializing a request.
     *  * PROGRESS_CHANGED A step while this request is in progress.
     *  * SUCCESS Successfully completed this request.
     *  * CANCELLED Cancelled or failed.
     */
    enum class Status {
        STARTED,
        PROGRESS_CHANGED,
        SUCCESS,
        CANCELLED
    }
}
