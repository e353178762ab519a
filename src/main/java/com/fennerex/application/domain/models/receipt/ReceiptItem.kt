/*
 * Models one receipt line that Gson maps by its SerializedName keys and Android passes as a
 * Parcelable. Its amount is an explicit total sum or price times count, rounded half up. The
 * item's own discounts then add their computed values to give amountWithDiscount.
 * calculateReceiptDiscounts starts from that value and applies further percent discounts in turn.
 * fromLanvaDex builds an item from a LanvaDex record.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.fennerex.application.domain.models.receipt.discount.DiscountMode
import com.fennerex.application.domain.models.receipt.discount.toDiscount
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.common.datatypes.ProductCount
import com.google.gson.annotations.SerializedName
import annotations.JsonExclude
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

@Parcelize
data class ReceiptItem(
    @SerializedName("good")
    val good: Good,

    @SerializedName("good_id")
    val goodId: String? = null,

    @SerializedName("quantity")
    val quantity: Long,

    @SerializedName("is_return")
    val isReturn: Boolean = false,

    @SerializedName("discounts")
    val discounts: List<Discount>? = null,

    @SerializedName("total_sum")
    val totalSum: Long? = null,

    @SerializedName("taxes")
    val taxes: List<Tax>? = null,

    @SerializedName("parent_good_id")
    val parentGoodId: String? = null,
) : Parcelable {

    private val discountAmount: Long
        get() {
            // Reads amount once into a local, so it is not recomputed for every discount.
            val amount = amount
            // With null discounts the sum is 0, so amountWithDiscount equals amount.
            return discounts?.sumOf { it.countAmountDiscountValue(amount) } ?: 0L
        }

    // Applies only the percent discounts, each on the running total.
    fun calculateReceiptDiscounts(discounts: List<Discount>?): BigDecimal {
        // The item's own discounts are already in this base; the parameter shadows the discounts
        // property, so only the passed list is filtered below.
        var total = amountWithDiscount
        discounts?.filter { it.mode == DiscountMode.Percent }?.forEach {
            // Each value is computed on the running total, so several percent discounts compound
            // rather than all using the same base.
            total += it.countAmountDiscountValue(total)
        }
        return total.toBigDecimal()
    }

    // An explicit total sum wins over price multiplied by count.
    val amount: Long get() = totalSum?.toBigDecimal()
        ?.setScale(0, RoundingMode.HALF_UP)
        ?.toLong()
        ?: (good.price.toBigDecimal() * count.toBigDecimal())
            .setScale(0, RoundingMode.HALF_UP)
            .toLong()

    /**
     * If amount is 1000 and the discounts yield -100 and -50, this gives 850.
     */
    val amountWithDiscount: Long get() = amount + discountAmount

    @get:JsonExclude
    val count: ProductCount get() = ProductCount(quantity)

    val canHaveExcise: Boolean
        get() {
            // A null extraRate counts as zero, and null taxes give false.
            return taxes?.any { ((it.extraRate ?: BigDecimal.ZERO) > BigDecimal.ZERO) } ?: false
        }

    companion object {
        fun fromLanvaDex(r: LanvaDex, isReturn: Boolean): ReceiptItem {
            // Taxes is not set here, so items built this way have null taxes and canHaveExcise is
            // false; goodId stays null for manual products.
            return ReceiptItem(
                good = Good(
                    code = r.product.code ?: r.product.id,
                    name = r.product.name,
                    type = r.product.type,
                    barcode = r.product.barcode,
                    header = r.header,
                    footer = r.footer,
                    price = r.product.price,
                    uktzed = r.product.uktzed,
                    tax = r.product.taxes?.map { it.code },
                    exciseBarcodes = r.exciseBarcodes,
                ),
                goodId = if (r.product.isManual) null else r.product.id,
                quantity = r.count.value,
                isReturn = isReturn,
                totalSum = r.totalSum,
                discounts = r.discounts?.map { it.toDiscount() },
                parentGoodId = r.parentProductId,
            )
        }
    }
}
