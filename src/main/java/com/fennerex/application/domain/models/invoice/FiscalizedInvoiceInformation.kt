package com.fennerex.application.domain.models.invoice

import android.os.Parcel
import android.os.Parcelable
import em.c_2

data class FiscalizedInvoiceInformation(
    @field:c_2("id")
    val id: String,
    @field:c_2("external_id")
    val externalId: String,
    @field:c_2("status")
    val status: String,
    @field:c_2("page_url")
    val pageUrl: String,
    @field:c_2("receipt_id")
    val receiptId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FiscalizedInvoiceInformation> {
        override fun createFromParcel(parcel: Parcel): FiscalizedInvoiceInformation {
            // Fields are read in exactly the order writeToParcel writes them, so reordering either
            // side shifts every value. The !! makes unparcelling throw if a null string was
            // written.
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
        // The write order here must match createFromParcel's read order.
        out.writeString(id)
        out.writeString(externalId)
        out.writeString(status)
        out.writeString(pageUrl)
        out.writeString(receiptId)
    }
}
