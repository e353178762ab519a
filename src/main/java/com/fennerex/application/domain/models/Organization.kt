/*
 * Holds an organization record that Gson fills from JSON using the SerializedName keys, and that
 * can travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order. The nullable Boolean takes one
 * or two ints in the parcel.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Organization(
    @SerializedName("id")       val id: String,
    @SerializedName("title")    val title: String,
    @SerializedName("edrpou")   val edrpou: String,
    @SerializedName("tax_number")   val taxNumber: String,
    @SerializedName("subscription_exp")   val subscriptionExpirationDate: Date? = null,
    @SerializedName("concord_uid")   val concordUid: String? = null,
    @SerializedName("concord_login")   val concordLogin: String? = null,
    @SerializedName("can_send_sms")   val canSendSms: Boolean?


) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(title)
            writeString(edrpou)
            writeString(taxNumber)
            // Date is Serializable, so a null expiration date is written and read back as null
            // without a separate flag.
            writeSerializable(subscriptionExpirationDate)
            writeString(concordUid)
            writeString(concordLogin)
            // Presence flag, then the value itself when present
            if (canSendSms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
                // The reader therefore consumes two ints when the value is present and one when it
                // is absent.
                writeInt(if (canSendSms) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = Creator()
    }

    class Creator : Parcelable.Creator<Organization> {
        /**
         * Arguments are evaluated top to bottom, matching the write order. The first four strings
         * are asserted non-null, so a null among them throws NullPointerException. For canSendSms,
         * a leading 0 yields null without a second read; otherwise the next int gives the value,
         * where any non-zero int means true.
         */
        override fun createFromParcel(parcel: Parcel) = Organization(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            edrpou = parcel.readString()!!,
            taxNumber = parcel.readString()!!,
            subscriptionExpirationDate = parcel.readSerializable() as Date?,
            concordUid = parcel.readString(),
            concordLogin = parcel.readString(),
            canSendSms = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Organization>(size)
    }
}
