/*
 * Describes which amount the payment-format screen asks for: a pre-payment limited by a total
 * amount, or a post-payment limited by a remaining amount and tied to a relation id. Each subclass
 * writes its own fields to a Parcel and exposes its own CREATOR, which reads them back in the same
 * order.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds parameters for [InitPaymentFormatFragment] launch.
 * */
sealed class DesiredPaymentFormat : Parcelable {
    data class PrePayment(
        val totalAmount: Long,
    ) : DesiredPaymentFormat() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(totalAmount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrePayment> = PrePaymentCreator()
        }

        class PrePaymentCreator : Parcelable.Creator<PrePayment> {
            /**
             * Reads only the single long written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = PrePayment(
                totalAmount = parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<PrePayment?>(size)
        }
    }

    data class PostPayment(
        val remainingAmount: Long,
        val relationId: String,
    ) : DesiredPaymentFormat() {
        override fun describeContents() = 0

        /**
         * remainingAmount is written before relationId, and PostPaymentCreator reads them in that
         * same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(remainingAmount)
            out.writeString(relationId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostPayment> = PostPaymentCreator()
        }

        class PostPaymentCreator : Parcelable.Creator<PostPayment> {
            override fun createFromParcel(parcel: Parcel) = PostPayment(
                remainingAmount = parcel.readLong(),
                relationId = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PostPayment?>(size)
        }
    }
}
