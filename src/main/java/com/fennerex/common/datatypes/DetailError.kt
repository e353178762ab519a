/*
 * Holds a user-facing error with optional detail fields, renders it as labelled multi-line text
 * and moves it between Android components through a Parcel. writeToParcel and CREATOR must handle
 * the seven properties in the same order, because a Parcel is read back by position.
 */
package com.fennerex.common.datatypes

import android.os.Parcel
import android.os.Parcelable

/**
 * Error details that can be written to and read from a Parcel
 */

data class DetailError(
    val title: String,
    val shortDescription: String,
    val detailDescription: String? = null,
    val errorCode: String? = null,
    val recommendation: String? = null,
    val details: String? = null,
    val isWarning: Boolean = false
) : Parcelable {

    /**
     * Puts the title on its own line, then the short description, then each non-empty optional
     * field as a blank line, a label line and the value. For example, with only errorCode "E1"
     * set, the text ends with the label line and then "E1". Recommendation and isWarning never
     * appear in this text.
     */
    override fun toString(): String =
        StringBuilder().apply {
            appendLine(title)
            append(shortDescription)
            if (!detailDescription.isNullOrEmpty()) {
                appendLine("\n\nОпис:")
                append(detailDescription)
            }
            if (!errorCode.isNullOrEmpty()) {
                appendLine("\n\nКод помилки:")
                append(errorCode)
            }
            if (!details.isNullOrEmpty()) {
                appendLine("\n\nДеталі:")
                append(details)
            }
        }.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(shortDescription)
        out.writeString(detailDescription)
        out.writeString(errorCode)
        out.writeString(recommendation)
        out.writeString(details)
        // The Boolean is written as 1 or 0, and any non-zero int is read back as true.
        out.writeInt(if (isWarning) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailError> = object : Parcelable.Creator<DetailError> {
            override fun createFromParcel(`in`: Parcel): DetailError {
                // The !! on title and shortDescription throws if a null was read at either
                // position.
                return DetailError(
                    title = `in`.readString()!!,
                    shortDescription = `in`.readString()!!,
                    detailDescription = `in`.readString(),
                    errorCode = `in`.readString(),
                    recommendation = `in`.readString(),
                    details = `in`.readString(),
                    isWarning = `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DetailError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
