/*
 * Holds an offline receipt with its goods, payments and discounts, and derives its totals from
 * them on every read. totalSum adds the raw item amounts. totalSumWithDiscount hands discounts and
 * goods to ReceiptCalculator. roundedSum rounds that result with roundToTens.
 */
package com.fennerex.application.domain.models.receipt.offline

import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.receipt.RecipientDelivery
import com.fennerex.application.domain.models.receipt.discount.Discount
import app.receipt.calc.ReceiptCalculator
import app.common.extensions.roundToTens
import java.util.Date

data class DomainReceipt(
    val id: String,
    val cashierName: String?,
    val type: ReceiptType?,
    val shiftId: String,
    val serial: Long,
    val status: ReceiptStatus?,
    val header: String? = null,
    val footer: String? = null,
    val delivery: RecipientDelivery? = null,
    val goods: List<ReceiptItem>? = null,
    val payments: List<ReceiptPayment>? = null,
    val discounts: List<Discount>? = null,
    val fiscalCode: String? = null,
    val fiscalDate: Date? = null,
    val orderId: String? = null,
    val relatedReceiptId: String? = null,
    val isRounding: Boolean? = null,
    val controlNumber: String? = null
) {
    /**
     * Nothing here is stored, so a copy with new goods or discounts gets fresh totals.
     */
    val roundedSum: Long
        get() = totalSumWithDiscount.roundToTens()

    /**
     * Null goods count as 0.
     */
    val totalSum: Long
        get() = goods?.sumOf { it.amount } ?: 0L

    /**
     * Null discounts or goods are passed as empty lists, so the calculator never receives null.
     */
    val totalSumWithDiscount: Long
        get() = ReceiptCalculator.calculateTotalDiscount(discounts.orEmpty(), goods.orEmpty())
}
