package com.fennerex.application.domain.models.file.download

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters used on clients for enqueueing a file download.
 *
 * @property request All parameters used for requesting the file download.
 * @property title The download title.
 * @property description The download description.
 * @property isShowNotificationAfterDownload Show a notification after the download has been
 * finished.
 */
class FileDownloadParameters(
    var request: RemoteFileRequestParameters,
    var title: String? = null,
    var description: String? = null,
    var isShowNotificationAfterDownload: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        request.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(if (isShowNotificationAfterDownload) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FileDownloadParameters> {
        override fun createFromParcel(parcel: Parcel) = FileDownloadParameters(
            request = RemoteFileRequestParameters.CREATOR.createFromParcel(parcel),
            title = parcel.readString(),
            description = parcel.readString(),
            isShowNotificationAfterDownload = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<FileDownloadParameters>(size)
    }
}
