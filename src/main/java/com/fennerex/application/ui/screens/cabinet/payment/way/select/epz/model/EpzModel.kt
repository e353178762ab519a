/*
 * Carries the details of a card payment (card mask, auth code, payment system, terminal, rrn and
 * an optional bank name) and writes them to, and reads them from, a Parcel in one fixed field
 * order.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.model

import android.os.Parcel
import android.os.Parcelable

data class EpzModel(
    val cardMask: String = "",
    val authCode: String = "",
    val paymentSystem: String = "",
    val terminal: String = "",
    val rrn: String = "",
    val bankName: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardMask)
        out.writeString(authCode)
        out.writeString(paymentSystem)
        out.writeString(terminal)
        out.writeString(rrn)
        out.writeString(bankName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpzModel> = EpzModelCreator()
    }

    class EpzModelCreator : Parcelable.Creator<EpzModel> {
        /**
         * The five non-null fields are read with !!, so a null in any of them throws; only
         * bankName may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = EpzModel(
            parcel.readString()!!, // cardMask
            parcel.readString()!!, // authCode
            parcel.readString()!!, // paymentSystem
            parcel.readString()!!, // terminal
            parcel.readString()!!, // rrn
            parcel.readString(), // bankName
        )

        override fun newArray(size: Int) = arrayOfNulls<EpzModel?>(size)
    }
}
