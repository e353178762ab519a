package com.fennerex.application.domain.models.tax

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * A fiscal taxe definition class
 *
 * @param id The [Tax] identifier
 * @param code The [Tax] fiscal code
 * @param label The [Tax] fiscal label
 * @param symbol The [Tax] fiscal symbol
 * @param rate The [Tax] rate [BigDecimal] value
 * @param extraRate The [Tax] extra rate [BigDecimal] optional value
 * @param included The [Tax] included state
 * @param createdAt The [Tax] created [Date]
 * @param noVat The [Tax] no vat state
 * @param updatedAt The [Tax] updated [Date]
 */
data class Tax(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("label")
    val label: String?,
    @field:SerializedName("symbol")
    val symbol: String?,
    @field:SerializedName("rate")
    val rate: BigDecimal,
    @field:SerializedName("extra_rate")
    val extraRate: BigDecimal?,
    @field:SerializedName("included")
    val included: Boolean,
    @field:SerializedName("created_at")
    val createdAt: Date,
    @field:SerializedName("updated_at")
    val updatedAt: Date?,
    @field:SerializedName("no_vat")
    val noVat: Boolean?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Tax> {

            override fun createFromParcel(parcel: Parcel) = Tax(
                id = parcel.readString()!!,
                code = parcel.readInt(),
                label = parcel.readString(),
                symbol = parcel.readString(),
                rate = parcel.readSerializable() as BigDecimal,
                extraRate = parcel.readSerializable() as BigDecimal?,
                included = parcel.readInt() != 0,
                createdAt = parcel.readSerializable() as Date,
                updatedAt = parcel.readSerializable() as Date?,
                noVat = when (parcel.readInt()) {
                    // A leading 0 means noVat was null, and no value follows it. Any other flag is
                    // followed by one more int that holds the boolean.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Tax>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them. Any added, removed or
     * reordered field must change both sides, or every later read takes the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(code)
        out.writeString(label)
        out.writeString(symbol)
        out.writeSerializable(rate)
        out.writeSerializable(extraRate)
        // Parcel has no boolean write here, so included is stored as 1 or 0 and read back as != 0.
        out.writeInt(if (included) 1 else 0)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeInt(
            when (val hasNoVat = noVat) {
                null -> 0
                else -> {
                    // The argument of the outer writeInt is evaluated first, so a non-null noVat
                    // writes 1 and then its value as 1 or 0. A null noVat writes only a single 0.
                    out.writeInt(1)
                    if (hasNoVat) 1 else 0
                }
            }
        )
    }
}
