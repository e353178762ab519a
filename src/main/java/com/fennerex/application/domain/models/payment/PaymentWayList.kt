/*
 * Wraps a list of PaymentWay enum values so it can be passed through an Android Parcel, storing
 * each value by its constant name.
 */
package com.fennerex.application.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.receipt.PaymentWay

data class PaymentWayList(
    val paymentsWayList: List<PaymentWay>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many names follow; an empty list writes
        // just 0.
        parcel.writeInt(paymentsWayList.size)
        paymentsWayList.forEach { paymentWay ->
            parcel.writeString(paymentWay.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentWayList> {
        override fun createFromParcel(parcel: Parcel): PaymentWayList {
            val paymentWayNameList = parcel.readInt()
            // Presizes the list to the count that was read.
            val paymentWayList = ArrayList<PaymentWay>(paymentWayNameList)
            repeat(paymentWayNameList) {
                val name = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the name matches no current
                // PaymentWay constant, so renaming a constant breaks reading parcels written under
                // the old name.
                val paymentWay = PaymentWay.valueOf(name)
                paymentWayList.add(paymentWay)
            }
            return PaymentWayList(paymentWayList)
        }

        override fun newArray(size: Int): Array<PaymentWayList?> {
            return arrayOfNulls(size)
        }
    }
}
