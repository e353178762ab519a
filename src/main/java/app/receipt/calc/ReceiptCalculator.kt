/*
 * Computes receipt totals, discount totals and payment amounts in Long units. A receipt paid by
 * exactly one cash payment uses a rounded sum, while all other receipts use exact sums. The
 * discount total adds per-item discount results to value-mode discount amounts and rounds the
 * result to a whole number.
 */
package app.receipt.calc

import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.PaymentType
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.fennerex.application.domain.models.receipt.discount.DiscountMode
import java.math.BigDecimal
import java.math.RoundingMode

object ReceiptCalculator{
    /**
     * applyDiscountToTotal selects the discounted or undiscounted figure, and the rounded variant
     * applies only when the receipt has exactly one payment and that payment is Cash.
     */
    fun calculateReceiptTotal(receipt: Receipt, applyDiscountToTotal: Boolean): Long {
        return if (applyDiscountToTotal) {
            if(receipt.payments.size == 1 && receipt.payments.any { it.type == PaymentType.Cash }) {
                receipt.getRoundedSum()
            } else {
                receipt.totalSumWithDiscount
            }
        } else {
            if(receipt.payments.size == 1 && receipt.payments.any { it.type == PaymentType.Cash }) {
                receipt.getRoundedSum(true)
            } else {
                receipt.totalSum
            }
        }
    }

    /**
     * Empty lists give 0. The result is rounded half-even to whole units, so 12.5 becomes 12 and
     * 13.5 becomes 14.
     */
    fun calculateTotalDiscount(discounts: List<Discount>, items: List<ReceiptItem>): Long {
        val total = items.fold(BigDecimal.ZERO) { acc, item ->
            acc.add(item.calculateReceiptDiscounts(discounts))
        }

        val modifiedTotal = discounts
            .filter { it.mode == DiscountMode.Value }
            .map { it.getAmountDiscountValue() }
            .fold(BigDecimal.valueOf(0L)) { acc, amount -> acc.add(amount) }
            .let(total::add)
            .setScale(0, RoundingMode.HALF_EVEN)

        // No fraction remains after setScale(0), so toLong loses nothing here.
        return modifiedTotal.toLong()
    }

    fun getPaymentAmount(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat): Long {
        // A full payment takes the draft's discounted total, while pre- and post-payments use
        // their own amount.
        return when (paymentFormat) {
            is PaymentFormat.FullPayment -> receiptDraft.totalSumWithDiscount
            is PaymentFormat.PrePayment -> paymentFormat.amount
            is PaymentFormat.PostPayment -> paymentFormat.amount
        }
    }

    fun getRoundedPaymentAmount(receiptDraft: ReceiptDraft, paymentFormat: PaymentFormat): Long {
        // This mirrors getPaymentAmount but uses the rounded values.
        return when (paymentFormat) {
            is PaymentFormat.FullPayment -> receiptDraft.roundedSum
            is PaymentFormat.PrePayment -> paymentFormat.roundedAmount
            is PaymentFormat.PostPayment -> paymentFormat.roundedAmount
        }
    }
}
