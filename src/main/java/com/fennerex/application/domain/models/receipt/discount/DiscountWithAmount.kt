/*
 * Pairs each discount with the amount it contributes on a draft receipt. Percent discounts apply
 * in list order, each to the per-item sums as already changed by the earlier percent discounts.
 * Value discounts leave those sums alone and use their fixed amount.
 */
package com.fennerex.application.domain.models.receipt.discount

import com.fennerex.application.domain.models.receipt.ReceiptDraft

data class DiscountWithAmount(
    val discount: DiscountItem,
    val amount: Long
) {

    companion object {
        fun mapFromDiscounts(
            discounts: List<DiscountItem>,
            draft: ReceiptDraft
        ) = mutableListOf<Collection<Long>>().apply {
            // Index 0 holds the item sums before any discount. With no items it is empty, so every
            // percent discount then gets amount 0.
            add(
                draft.items?.map {
                    it.amountWithDiscount
                } ?: listOf()
            )
            // Each percent discount applies to the item sums left after the previous discounts
            var previousListAmount: Collection<Long> = this.first()
            discounts.forEach { discount ->
                previousListAmount =
                    if (discount.mode == DiscountMode.Percent)
                        previousListAmount.map {
                            it + discount.countAmountDiscountValue(it)
                        }
                    else
                        previousListAmount.toList()
                // Entry i+1 holds the sums after discount i, so entry i is exactly what discount i
                // sees; the list ends up one longer than discounts.
                add(previousListAmount)
            }
        }.let { receiptItemsSumsBeforeEveryDiscount ->
            discounts.mapIndexed { index, item ->
                val discountAmount = when (item.mode) {
                    DiscountMode.Percent -> {
                        receiptItemsSumsBeforeEveryDiscount[index].sumOf { item.countAmountDiscountValue(it) }
                    }

                    else -> {
                        item.getAmountDiscountValue().toLong()
                    }
                }
                DiscountWithAmount(
                    discount = item,
                    amount = discountAmount
                )
            }
        }
    }

}
