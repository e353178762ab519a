/*
 * Holds a terminal record that Gson reads from JSON by the annotated field names, and lets Android
 * components pass it around as a Parcelable. writeToParcel writes eight values in a fixed order.
 * CREATOR reads them back in that same order, so the two must always change together.
 */
package com.fennerex.application.domain.models.acquiring

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class AcquiringTerminal(
    @SerializedName("id")
    val id: String,
    @SerializedName("qr_id")
    val qrId: String?,
    @SerializedName("cash_register_id")
    val cashRegisterId: String,
    @SerializedName("organization_id")
    val organizationId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("acquiring_type")
    val acquiringType: AcquiringType,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcquiringTerminal> = object : Parcelable.Creator<AcquiringTerminal> {
            override fun createFromParcel(parcel: Parcel): AcquiringTerminal {
                val id = parcel.readString()
                val qrId = parcel.readString()
                val cashRegisterId = parcel.readString()
                val organizationId = parcel.readString()
                val type = parcel.readString()
                // The enum travels as its name and comes back through valueOf, so renaming a
                // constant makes parcels that hold the old name fail to read.
                val acquiringType = AcquiringType.valueOf(parcel.readString()!!)
                val createdAt = parcel.readSerializable()
                val updatedAt = parcel.readSerializable()
                // Every field except qrId is asserted non-null here, so a null read for any of
                // them throws instead of building a terminal.
                return AcquiringTerminal(id!!, qrId, cashRegisterId!!, organizationId!!, type!!,
                        acquiringType, createdAt as Date, updatedAt as Date)
            }

            override fun newArray(size: Int): Array<AcquiringTerminal?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(qrId)
        out.writeString(cashRegisterId)
        out.writeString(organizationId)
        out.writeString(type)
        out.writeString(acquiringType.name)
        // The dates travel as Serializable objects and are cast back to Date on read.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }
}
