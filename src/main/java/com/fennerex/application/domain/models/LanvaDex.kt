/*
 * Models one receipt position: a product with its count, optional texts, fixed total, discounts,
 * excise barcodes and parent product id. The amount getters derive the sums from these fields, and
 * the excise checks compare count with the number of barcodes. writeToParcel and CREATOR must keep
 * the same field order. fromReceiptItem builds an instance from a ReceiptItem.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.toDiscountItem
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.datatypes.ProductCount.Factory.toProductCountWithFractionsIfRequired
import java.math.BigDecimal
import java.math.RoundingMode

data class LanvaDex(
    var product: Product,
    var count: ProductCount = ProductCount.FACTORY.one,
    var header: String? = null,
    var footer: String? = null,
    var totalSum: Long? = null,
    var discounts: List<DiscountItem>? = null,
    var exciseBarcodes: List<String>? = null,
    var parentProductId: String? = null
) : Parcelable {

    /**
     * Uses totalSum when it is set, otherwise multiplies count by the product price and rounds
     * half up; for example, a count of 1.5 at price 333 gives 499.5, which rounds to 500.
     */
    val amount: Long
        get() = totalSum?.let {
            BigDecimal.valueOf(it).setScale(0, RoundingMode.HALF_UP).toLong()
        } ?: run {
            count.toBigDecimal()
                .multiply(BigDecimal.valueOf(product.price))
                .setScale(0, RoundingMode.HALF_UP)
                .toLong()
        }

    private val discountAmount: Long
        get() {
            // Amount is read once, so every discount is computed against the same base; a null
            // discount list gives 0.
            val amount = amount
            return discounts?.sumOf { it.countAmountDiscountValue(amount) } ?: 0
        }

    val isRelated: Boolean
        get() = parentProductId != null


    /**
     * Discount values are added exactly as countAmountDiscountValue returns them.
     */
    val amountWithDiscount: Long
        get() = amount + discountAmount

    /**
     * True only when the product needs excise and fewer excises than count are given; for example,
     * count 3 with 2 excises is incorrect.
     */
    fun isExcisesAmountIncorrect(excisesCount: ProductCount): Boolean =
        product.needHaveExcise && excisesCount < count

    fun isExcisesAmountIncorrect(excisesAmount: Int): Boolean =
        isExcisesAmountIncorrect(excisesAmount.toProductCountWithFractionsIfRequired())

    /**
     * A null barcode list returns false even when the product needs excise; otherwise the number
     * of barcodes is checked.
     */
    fun isExcisesAmountIncorrect(): Boolean = exciseBarcodes?.let {
        isExcisesAmountIncorrect(it.size)
    } ?: false

    /**
     * Field order here must match createFromParcel exactly; product is written inline with no type
     * marker, so it must be read back through Product.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            product.writeToParcel(out, flags)
            writeParcelable(count, flags)
            writeString(header)
            writeString(footer)
            // Nullable totalSum and discounts each get a 0/1 presence flag first, and discounts
            // also get their size, which the reader uses as the number of items to read.
            if (totalSum == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(totalSum!!)
            }
            if (discounts == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(discounts!!.size)
                discounts?.forEach { it.writeToParcel(out, flags) }
            }
            // writeStringList stores null as a distinct marker, so createStringArrayList restores
            // null rather than an empty list.
            writeStringList(exciseBarcodes)
            writeString(parentProductId)

        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanvaDex> {
            override fun createFromParcel(parcel: Parcel) = LanvaDex(
                product = Product.CREATOR.createFromParcel(parcel),
                count = parcel.readParcelable(LanvaDex::class.java.classLoader)!!,
                header = parcel.readString(),
                footer = parcel.readString(),
                totalSum = if (parcel.readInt() == 0) null else parcel.readLong(),
                discounts = if (parcel.readInt() != 0) kotlin.collections.ArrayList<DiscountItem>().also { list ->
                    repeat(parcel.readInt()) { list.add(DiscountItem.CREATOR.createFromParcel(parcel)) }
                } else null,
                exciseBarcodes = parcel.createStringArrayList(),
                parentProductId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LanvaDex>(size)
        }

        /**
         * Copies the receipt item's fields, taking header, footer and excise barcodes from its
         * good, and passes productDefaultIdProducer on to Product.fromReceiptItem.
         */
        fun fromReceiptItem(
            r: ReceiptItem,
            productDefaultIdProducer: Function0<String>
        ) = LanvaDex(
            product = Product.fromReceiptItem(r, productDefaultIdProducer),
            count = r.count,
            header = r.good.header,
            footer = r.good.footer,
            totalSum = r.totalSum,
            discounts = r.discounts?.map { it.toDiscountItem() },
            exciseBarcodes = r.good.exciseBarcodes,
            parentProductId = r.parentGoodId
        )
    }
}
