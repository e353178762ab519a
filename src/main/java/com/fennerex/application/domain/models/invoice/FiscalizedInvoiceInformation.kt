/*
 * Holds a fiscalized invoice record whose five required string fields are filled by Gson from the
 * snake_case JSON keys and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: id, externalId, status, pageUrl, receiptId.
 * Reordering either side would silently swap values between fields.
 */
package com.fennerex.application.domain.models.invoice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FiscalizedInvoiceInformation(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("external_id")
    val externalId: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("page_url")
    val pageUrl: String,
    @field:SerializedName("receipt_id")
    val receiptId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FiscalizedInvoiceInformation> {
        override fun createFromParcel(parcel: Parcel): FiscalizedInvoiceInformation {
            // Each readString() is forced non-null because every property is a non-null String, so
            // a parcel holding a null in any of these slots fails here with an exception.
            return FiscalizedInvoiceInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FiscalizedInvoiceInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeString(externalId)
        out.writeString(status)
        out.writeString(pageUrl)
        out.writeString(receiptId)
    }
}
