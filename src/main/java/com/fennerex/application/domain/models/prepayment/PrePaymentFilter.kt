/*
 * Enum of pre-payment filter choices that Android can pass between components as a Parcelable,
 * written as just the constant name. The status property gives each constant's request string,
 * which matches the serialized names used by PrePaymentStatus.
 */
package com.fennerex.application.domain.models.prepayment

import android.os.Parcel
import android.os.Parcelable

enum class PrePaymentFilter : Parcelable {

    PartialPaid, FullPaid, Cancelled;

    val status: String
        get() = when (this) {
            PartialPaid -> "PARTIAL_PAID"
            FullPaid -> "FULL_PAID"
            Cancelled -> "CANCELLED"
        }

    class Creator : Parcelable.Creator<PrePaymentFilter> {
        override fun createFromParcel(source: Parcel): PrePaymentFilter {
            // Reads back the name written by writeToParcel. A null string fails on !!, and an
            // unknown name makes valueOf throw IllegalArgumentException.
            return PrePaymentFilter.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out PrePaymentFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PrePaymentFilter> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    override fun describeContents() = 0
}
