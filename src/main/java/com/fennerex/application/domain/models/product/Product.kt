/*
 * Product is a catalog item read from JSON through Gson and made Parcelable so it can move between
 * Android components. Whether excise applies comes from two derived checks: a tax with a positive
 * extra rate, or a UKTZED code under the excise prefix. fromReceiptItem rebuilds a product from a
 * receipt line and marks it manual when the line has no goodId. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, with an int presence
 * flag written before count, taxes and relatedGoods.
 */
package com.fennerex.application.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.tax.TaxCode
import annotations.JsonExclude
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class Product(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("barcode") val barcode: String? = null,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("price") val price: Long = 0,
    @field:SerializedName("count") val count: Long? = null,
    @field:SerializedName("uktzed") val uktzed: String? = null,
    @field:SerializedName("taxes") val taxes: List<TaxCode>?,
    @field:SerializedName("image_url") val imageUrl: String? = null,
    @field:SerializedName("is_weight") val isWeight: Boolean = false,
    @field:SerializedName("children") val relatedGoods: List<Product>? = null,
    @field:SerializedName("created_at") val createdAt: Date? = null,
    @field:SerializedName("updated_at") val updatedAt: Date? = null,
    @field:JsonExclude val isManual: Boolean = false,
) : Parcelable {

    /**
     * True only when some tax has an extraRate above zero; null taxes and null rates count as
     * false, so rates [null, 0, 5] give true and [null, 0] give false.
     */
    val canHaveExcise: Boolean
        get() = taxes?.any { it.extraRate?.let { taxRate -> taxRate > BigDecimal.ZERO } ?: false } ?: false

    // Non-weight products whose UKTZED code has the excise prefix, except the excluded code
    val needHaveExcise: Boolean
        get() {
            // Spaces are stripped first, so "2208 90 6900" matches the exclusion constant and
            // "2208 10" still matches the prefix.
            val formattedUktzed = uktzed?.replace(" ", "")
            return !isWeight &&
                    formattedUktzed != null && formattedUktzed.startsWith(UKTZED_START_FOR_EXCISE) &&
                    formattedUktzed != UKTZED_EXCISE_EXCLUSION
        }

    /**
     * Pairs id with price, so the same id at two prices yields two distinct keys.
     */
    val key: Pair<String, Long>
        get() = Pair(this.id, this.price)

    fun isExciseAvailable() = needHaveExcise || canHaveExcise

    fun isGood() = type == TYPE_GOOD

    /**
     * A null type counts as a service, so an untyped product is a service and never a good.
     */
    fun isService() = type == null || type == TYPE_SERVICE

    companion object {

        private const val UKTZED_START_FOR_EXCISE = "2208"
        private const val UKTZED_EXCISE_EXCLUSION = "2208906900"

        private const val TYPE_GOOD = "good"
        private const val TYPE_SERVICE = "service"

        /**
         * The fallback id is produced only when goodId is null, and that same case sets isManual;
         * null receipt taxes become an empty list, not null.
         */
        fun fromReceiptItem(
            r: ReceiptItem,
            defaultIdProducer: () -> String,
        ) = Product(
            id = r.goodId ?: defaultIdProducer(),
            code = r.good.code,
            barcode = r.good.barcode,
            name = r.good.name,
            type = r.good.type,
            price = r.good.price,
            uktzed = r.good.uktzed,
            taxes = r.taxes?.map { tax -> TaxCode(tax.code, tax.extraRate) } ?: emptyList(),
            isManual = r.goodId == null,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return with(parcel) {
                // Arguments are positional and follow writeToParcel's order; id and name use !!,
                // so a parcel holding null there throws.
                Product(
                    readString()!!,
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readLong(),
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    if (readInt() == 0) null else mutableListOf<TaxCode>().apply {
                        // This readInt consumes the list size written after the presence flag.
                        for (i in 0 until readInt()) {
                            add(TaxCode.CREATOR.createFromParcel(parcel))
                        }
                    },
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else mutableListOf<Product>().apply {
                        for (i in 0 until readInt()) {
                            // Each child product is read recursively with its own nested fields
                            // and lists.
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    readSerializable() as Date?,
                    readSerializable() as Date?,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A nullable list is written as 0 when null, or as 1, its size, then each element, so two
     * taxes give 1, 2, tax, tax.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(code)
            writeString(barcode)
            writeString(name)
            writeString(type)
            writeLong(price)
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(count)
            }
            writeString(uktzed)
            if (taxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(taxes.size)
                for (tax in taxes) tax.writeToParcel(this, flags)
            }
            writeString(imageUrl)
            writeInt(if (isWeight) 1 else 0)
            if (relatedGoods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(relatedGoods.size)
                for (child in relatedGoods) child.writeToParcel(this, flags)
            }
            // Dates go through writeSerializable and come back by a cast in createFromParcel; null
            // dates stay null.
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeInt(if (isManual) 1 else 0)
        }
    }
}
