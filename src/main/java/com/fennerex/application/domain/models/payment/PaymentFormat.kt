/*
 * Models the three payment variants (pre-payment with an amount, full payment, and post-payment
 * with an amount and a relation id), each implementing Parcelable on its own with its own CREATOR.
 * None of the writers records which variant it is, so whoever reads the parcel must already know
 * the concrete type. Only the fields each variant stores are written.
 */
package com.fennerex.application.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import app.common.extensions.roundToTens

sealed class PaymentFormat : Parcelable {
    data class PrePayment(val amount: Long) : PaymentFormat() {
        /**
         * Computed from amount on each access; it is neither stored nor written to the parcel.
         */
        val roundedAmount get() = amount.roundToTens()
        companion object CREATOR : Parcelable.Creator<PrePayment> {
            override fun createFromParcel(parcel: Parcel): PrePayment {
                return PrePayment(parcel.readLong())
            }

            override fun newArray(size: Int): Array<PrePayment?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(amount)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A singleton with no fields, so every read returns the same instance and equality is by
     * identity.
     */
    object FullPayment : PaymentFormat() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int that holds no field value; createFromParcel reads and discards it so
            // the parcel position advances by the same amount that was written.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FullPayment> = object : Parcelable.Creator<FullPayment> {
            override fun createFromParcel(parcel: Parcel): FullPayment {
                parcel.readInt()
                return FullPayment
            }

            override fun newArray(size: Int): Array<FullPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PostPayment(val amount: Long, val relationId: String) : PaymentFormat() {
        val roundedAmount get() = amount.roundToTens()
        companion object CREATOR : Parcelable.Creator<PostPayment> {
            // Reads amount and then relationId, matching writeToParcel; !! throws if the string
            // read back is null.
            override fun createFromParcel(parcel: Parcel): PostPayment {
                return PostPayment(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PostPayment?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(amount)
            parcel.writeString(relationId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
