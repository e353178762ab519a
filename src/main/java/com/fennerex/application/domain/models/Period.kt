/*
 * Pairs a start and end Calendar as a Parcelable. Both are written as Serializable objects and
 * read back in the same order.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class Period(
    val startDate: Calendar,
    val endDate: Calendar
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Period> = Creator()
    }

    class Creator : Parcelable.Creator<Period> {
        /**
         * Kotlin evaluates arguments left to right, so the first read is startDate. Casting to the
         * non-null Calendar type throws if either value was null.
         */
        override fun createFromParcel(parcel: Parcel) = Period(parcel.readSerializable() as Calendar, parcel.readSerializable() as Calendar)
        override fun newArray(size: Int) = arrayOfNulls<Period>(size)
    }
}
