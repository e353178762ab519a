/*
 * Models a receipt discount or surcharge, read by Gson, that turns into a signed money amount.
 * mode picks between a percentage of a given amount and a fixed value, and type.minus makes the
 * result negative. The rounded method works in whole Long units, the NotRound one keeps the exact
 * BigDecimal, and the Parcelable methods write and read the fields in one fixed order.
 */
package com.fennerex.application.domain.models.receipt.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class Discount(
    @SerializedName("type")
    val type: DiscountType,
    @SerializedName("mode")
    val mode: DiscountMode,
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("tax_codes")
    val taxCodes: List<Int>? = null,
    @SerializedName("name")
    val _name: String? = null
) : Parcelable {

    /**
     * In Percent mode with amount 1999 and value 15, the result is 1999 × 15 / 100 = 299.85, which
     * rounds half-even to 300, or -300 when type.minus is set. In fixed mode, value 12.5 gives 12,
     * because half-even rounds a tie to the even neighbour.
     */
    fun countAmountDiscountValue(amount: Long): Long {
        val discountPrice = if (mode == DiscountMode.Percent) {
            BigDecimal.valueOf(amount)
                .multiply(value)
                .divide(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_EVEN)
                .toLong()
        } else {
            value.setScale(0, RoundingMode.HALF_EVEN)
                .toLong()
        }
        return if (type.minus) discountPrice * -1 else discountPrice
    }

    // Без округления результата
    fun countAmountDiscountValueNotRound(amount: BigDecimal): BigDecimal {
        // Dividing by 100 always ends in a finite decimal, so divide without a scale cannot throw
        // here. The result keeps whatever scale the multiplication produces.
        val discountPrice = if (mode == DiscountMode.Percent) {
            amount
                .multiply(value)
                .divide(BigDecimal(100))
        } else {
            value
        }
        return if (type.minus) discountPrice.negate() else discountPrice
    }

    /**
     * A percent discount has no amount until a base is known, so it reports zero here. Fixed
     * values come back signed by type.minus.
     */
    fun getAmountDiscountValue(): BigDecimal {
        return if (mode == DiscountMode.Percent) {
            BigDecimal.ZERO
        } else if (type.minus) value.negate() else value
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(mode.name)
        parcel.writeSerializable(value)
        // A 0/1 flag tells a null list apart from an empty one. Creator reads this flag before any
        // size.
        if (taxCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val taxCodesSize = taxCodes.size
            parcel.writeInt(taxCodesSize)
            for (taxCode in taxCodes) {
                parcel.writeInt(taxCode)
            }
        }
        parcel.writeString(_name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel) = Discount(
            DiscountType.valueOf(parcel.readString()!!),
            DiscountMode.valueOf(parcel.readString()!!),
            parcel.readSerializable() as BigDecimal,
            if (parcel.readInt() == 0) {
                null
            } else {
                val taxCodesSize = parcel.readInt()
                ArrayList<Int>(taxCodesSize).apply {
                    repeat(taxCodesSize) { add(parcel.readInt()) }
                }
            },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Discount.Creator()
    }
}
