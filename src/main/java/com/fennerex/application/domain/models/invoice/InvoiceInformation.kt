/*
 * Holds an invoice record with four required strings and six optional payment details, filled by
 * Gson from JSON and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in constructor order and createFromParcel reads them back in that same order. Optional
 * strings are written as nullable strings. The optional Int and Long are each preceded by an int
 * flag (1 present, 0 absent), because Parcel has no nullable primitive.
 */
package com.fennerex.application.domain.models.invoice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceInformation(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("external_id")
    val externalId: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("page_url")
    val pageUrl: String,
    @field:SerializedName("card_mask")
    val cardMask: String? = null,
    @field:SerializedName("rrn")
    val rrn: String? = null,
    @field:SerializedName("auth_code")
    val authCode: String? = null,
    @field:SerializedName("commission")
    val commission: Int? = null,
    @field:SerializedName("terminal_name")
    val terminalName: String? = null,
    @field:SerializedName("final_amount")
    val finalAmount: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InvoiceInformation> {
        override fun createFromParcel(parcel: Parcel): InvoiceInformation {
            return InvoiceInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<InvoiceInformation?> {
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
        out.writeString(cardMask)
        out.writeString(rrn)
        out.writeString(authCode)
        // Each branch must write exactly what createFromParcel expects to read, or terminalName
        // and every later field would be read from shifted positions.
        commission?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(terminalName)
        finalAmount?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run {
            out.writeInt(0)
        }
    }
}
