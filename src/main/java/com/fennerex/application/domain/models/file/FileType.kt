package com.fennerex.application.domain.models.file

import android.os.Parcel
import android.os.Parcelable

/**
 * A sealed class describing a file type.
 *
 * @property extension The file extension.
 */
sealed class FileType(val extension: String) : Parcelable {

    /** A PDF (portable document format) file. */
    object Pdf : FileType("pdf") {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Pdf> {
            override fun createFromParcel(parcel: Parcel): Pdf {
                parcel.readInt()
                return Pdf
            }

            override fun newArray(size: Int): Array<Pdf?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any other file type, identified only by its file extension.
     *
     * @param extension The file extension.
     */
    class Other(extension: String) : FileType(extension) {
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(extension)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel) = Other(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Other>(size)
        }
    }
}
