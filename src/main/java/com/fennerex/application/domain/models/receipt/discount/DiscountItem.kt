/*
 * Models a discount or surcharge line on a receipt, identified by id, that computes its signed
 * whole-unit amount the same way Discount does. It also gives the UI a name and, in percent mode,
 * a signed percent text. Unlike Discount it has no Gson keys and its parcel starts with the id, so
 * the two parcel layouts are not interchangeable.
 */
package com.fennerex.application.domain.models.receipt.discount

import android.os.Parcel
import android.os.Parcelable
import app.formatting.PercentFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

data class DiscountItem(
    val id: String = UUID.randomUUID().toString(),
    val type: DiscountType,
    val mode: DiscountMode,
    val value: BigDecimal,
    val taxCodes: List<Int>? = null,
    val _name: String? = null,
) : Parcelable {

    /**
     * The form the discount dialogs build: label is the name, and a null id draws a new one.
     */
    constructor(id: String? = null, type: DiscountType, mode: DiscountMode, value: BigDecimal, label: String?) :
        this(id ?: UUID.randomUUID().toString(), type, mode, value, null, label)

    /**
     * Rounds half-even to whole units and negates for type.minus. For example, Percent 10 of 2345
     * gives 234.5, which rounds to 234.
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

    fun getAmountDiscountValue(): BigDecimal {
        return if (mode == DiscountMode.Percent) {
            BigDecimal.ZERO
        } else if (type.minus) value.negate() else value
    }

    /**
     * Fixed-mode items return null, so callers must handle a missing description. Percent items
     * put - or + in front of the formatted value.
     */
    fun getDescription() = if (mode == DiscountMode.Percent) {
        val sign = if (type.minus) "-" else "+"
        "$sign${PercentFormatter.instance.format(value, true)}"
    } else {
        null
    }

    /**
     * A null _name, as left by a null label, falls back to the type's defaultLabel.
     */
    fun getName() = _name ?: type.defaultLabel

    /**
     * The id goes first and the other fields follow in Discount's order. Creator must read them in
     * this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(mode.name)
        parcel.writeSerializable(value)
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

    class Creator : Parcelable.Creator<DiscountItem> {
        /**
         * Six arguments match the primary constructor, so the stored id is kept instead of drawing
         * a new one.
         */
        override fun createFromParcel(parcel: Parcel) = DiscountItem(
            parcel.readString()!!,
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

        override fun newArray(size: Int): Array<DiscountItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DiscountItem> = DiscountItem.Creator()
    }
}
