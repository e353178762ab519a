package com.fennerex.application.domain.models.file.download

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.file.FileType

/**
 * The basic parameters for a remote file.
 *
 * @param url The string URL to the file.
 * @param type The file type.
 */
data class RemoteFileParameters(
    val url: String,
    val type: FileType
) : Parcelable {

    /** Returns the URL as a URI. */
    val uri: Uri get() = Uri.parse(url)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeParcelable(type, flags)
    }

    companion object CREATOR : Parcelable.Creator<RemoteFileParameters> {
        override fun createFromParcel(parcel: Parcel) = RemoteFileParameters(
            url = parcel.readString()!!,
            type = parcel.readParcelable(RemoteFileParameters::class.java.classLoader)!!
        )
        override fun newArray(size: Int) = arrayOfNulls<RemoteFileParameters>(size)
    }
}
