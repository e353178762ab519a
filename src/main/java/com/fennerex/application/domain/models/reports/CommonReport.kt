/*
 * Holds a report's id, serial, Z flag, creation time and optional taxes, read by Gson from
 * snake_case keys, and parcels them field by field. The Parcel constructor and writeToParcel must
 * keep the same order: id, serial, the flag as an int, the date as a Serializable, then the taxes
 * block.
 */
package com.fennerex.application.domain.models.reports

import android.os.Parcel
import android.os.Parcelable

import com.fennerex.application.domain.models.tax.Tax

import com.google.gson.annotations.SerializedName

import java.util.Date

data class CommonReport(
    @SerializedName("id")
    val id: String,
    @SerializedName("serial")
    val serial: Long,
    @SerializedName("is_z_report")
    val isZReport: Boolean,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("taxes")
    val taxes: List<Tax>?
) : Parcelable {
    constructor(p: Parcel) : this(
        id = p.readString()!!,
        serial = p.readLong(),
        isZReport = p.readInt() != 0,
        createdAt = p.readSerializable() as Date,
        taxes = if (p.readInt() == 0) null else mutableListOf<Tax>().apply {
            repeat(p.readInt()) {
                add(Tax.CREATOR.createFromParcel(p))
            }
        }
    )

    /**
     * Derived and never parcelled: isZReport true gives Z, false gives X.
     */
    val type: ReportType
        get() = if (isZReport) {
            ReportType.Z
        } else {
            ReportType.X
        }

    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeString(id)
            writeLong(serial)
            writeInt(if (isZReport) 1 else 0)
            writeSerializable(createdAt)
            if (taxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(taxes.size)
                taxes.forEach { it.writeToParcel(p, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CommonReport> {
        override fun createFromParcel(p: Parcel) = CommonReport(p)
        override fun newArray(size: Int): Array<CommonReport?> = arrayOfNulls(size)
    }
}
