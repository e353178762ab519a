/*
 * Holds the extra contact details attached to a payment (email list, SMS flag, phone number, note)
 * and carries them across Android Parcels. writeToParcel writes the four fields in declaration
 * order, and CREATOR reads them back in that same order, so any change to one side must be
 * mirrored in the other.
 */
package com.fennerex.application.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentAdditionalInfoModel(
    val emails: List<String>,
    val canSendSms: Boolean,
    val phoneNumber: String,
    val note: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(emails)
            // Parcel has no boolean write here, so the flag goes out as 1 or 0; the reader treats
            // any nonzero int as true.
            writeInt(if(canSendSms) 1 else 0)
            writeString(phoneNumber)
            writeString(note)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentAdditionalInfoModel> {
        override fun createFromParcel(parcel: Parcel): PaymentAdditionalInfoModel {
            // Reads must follow the write order exactly; each !! throws if the parcel held null
            // where a value was written.
            return PaymentAdditionalInfoModel(
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentAdditionalInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
