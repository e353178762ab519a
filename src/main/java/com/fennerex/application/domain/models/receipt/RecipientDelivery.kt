/*
 * Holds where a receipt is sent: an optional list of emails and an optional phone. The parcel form
 * writes the list first and then the phone. writeStringList marks a null list with length -1, and
 * createStringArrayList turns that back into null.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientDelivery(
    @SerializedName("emails") val emails: List<String>? = null,
    @SerializedName("phone") val phone: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(emails)
        out.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<RecipientDelivery> {
        override fun createFromParcel(parcel: Parcel): RecipientDelivery {
            // The argument order must match the write order: emails first, then phone.
            return RecipientDelivery(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RecipientDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
