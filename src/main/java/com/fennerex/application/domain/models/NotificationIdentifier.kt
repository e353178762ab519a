/*
 * Carries an integer id and an optional tag as a Parcelable. The two fields are written and read
 * back in the same order, so an instance can pass through Android Bundles or Intents.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationIdentifier(val id: Int, val tag: String? = null) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationIdentifier> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationIdentifier> {
        /**
         * Reads the int before the string, the same order writeToParcel uses. A null tag is
         * written as null and comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationIdentifier(parcel.readInt(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<NotificationIdentifier>(size)
    }
}
