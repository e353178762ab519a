/*
 * Keeps card payment details as five nullable strings. It is Parcelable by writing and reading
 * them in a fixed order.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * JvmOverloads produces Java constructors for each prefix of the parameter list. For example, new
 * PaymentCard(pan, authCode) leaves aid, terminalId and rrn null.
 */
data class PaymentCard @JvmOverloads constructor(
    val pan: String? = null,
    val authCode: String? = null,
    val aid: String? = null,
    val terminalId: String? = null,
    val rrn: String? = null
)
    : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(pan)
            writeString(authCode)
            writeString(aid)
            writeString(terminalId)
            writeString(rrn)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentCard> {
        /**
         * Every field is nullable, so no assertions are needed. Read order must stay pan,
         * authCode, aid, terminalId, rrn.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentCard(
            pan = parcel.readString(),
            authCode = parcel.readString(),
            aid = parcel.readString(),
            terminalId = parcel.readString(),
            rrn = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentCard>(size)
    }

}
