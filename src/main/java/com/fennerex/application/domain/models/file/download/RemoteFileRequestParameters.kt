package com.fennerex.application.domain.models.file.download

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * All parameters for a download request.
 *
 * @property remoteFile The remote file parameters.
 * @property targetFileName The file name under which the file will be stored on the device. This property
 * refers only to the file name without the absolute parent directory path of the storage directory.
 * @property requestHeaders A list of request headers (optional). A request header holds a key-value
 * pair.
 */
data class RemoteFileRequestParameters(
    val remoteFile: RemoteFileParameters,
    val targetFileName: String,
    val requestHeaders: List<Pair<String, String>>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        remoteFile.writeToParcel(out, flags)
        out.writeString(targetFileName)

        if (requestHeaders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requestHeaders.size)
            requestHeaders.forEach {
                out.writeSerializable(it as Serializable)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteFileRequestParameters> {
        override fun createFromParcel(parcel: Parcel): RemoteFileRequestParameters {
            val remoteFileParameters = RemoteFileParameters.CREATOR.createFromParcel(parcel)
            val targetFileName = parcel.readString()!!

            val requestHeaders = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                MutableList(listSize) {
                    @Suppress("UNCHECKED_CAST")
                    parcel.readSerializable() as Pair<String, String>
                }
            }

            return RemoteFileRequestParameters(
                remoteFile = remoteFileParameters,
                targetFileName = targetFileName,
                requestHeaders = requestHeaders
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RemoteFileRequestParameters>(size)
    }
}
