/*
 * Models a receipt being assembled before it becomes a stored receipt, serialized by Gson under
 * the snake_case keys and passed between Android components as a Parcelable. The companion builds
 * a draft from LanvaDex positions: it turns each position into a ReceiptItem and gives every
 * discount the positions' tax codes. Totals are not stored; each read recomputes them from the
 * current items and discounts through ReceiptCalculator.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable
import app.receipt.calc.ReceiptCalculator
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.toDiscount
import com.google.gson.annotations.SerializedName
import app.common.extensions.roundToTens
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import java.util.UUID

/**
 * The var fields (payments, header, footer, orderId and the others) can be set after the draft is
 * built, while id, items, delivery and the three flag fields stay fixed.
 */
@Parcelize
data class ReceiptDraft(
    @SerializedName("id") val id: String,
    @SerializedName("cashier_name") val cashierName: String? = null,
    @SerializedName("goods") val items: List<ReceiptItem>? = null,
    @SerializedName("delivery") val delivery: RecipientDelivery? = null,
    @SerializedName("payments") var payments: List<ReceiptPayment>? = null,
    @SerializedName("header") var header: String? = null,
    @SerializedName("footer") var footer: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("related_receipt_id") var relatedReceiptId: String? = null,
    @SerializedName("discounts") var discounts: List<Discount>? = null,
    @SerializedName("rounding") var isRounding: Boolean? = null,
    @SerializedName("terminal_id") var terminalId: String? = null,
    @SerializedName("stock_code") var stockCode: String? = null,
    @Expose val isReturn: Boolean = false,
    @Expose val relatedPreliminaryReceiptId: String? = null,
    @Expose val isReadyToSend: Boolean = false
) : Parcelable {

    /**
     * This getter has no backing field, so it is neither parcelled nor serialized by Gson, and
     * each read repeats the full calculation.
     */
    val roundedSum get() = totalSumWithDiscount.roundToTens()

    /**
     * A null discounts or items list is passed on as an empty list, so even a bare draft gives the
     * calculator valid input.
     */
    val totalSumWithDiscount
        get() = ReceiptCalculator.calculateTotalDiscount(
            discounts.orEmpty(),
            items.orEmpty()
        )

    companion object {

        // Positions with taxes [A, B] and [B] give taxCodes [A, B]; if no position has taxes,
        // every discount gets null tax codes.
        fun fromPositions(
            positions: List<LanvaDex>,
            isReturn: Boolean,
            cashierName: String? = null,
            relatedPreliminaryReceiptId: String? = null,
            discounts: List<DiscountItem>? = null
        ): ReceiptDraft {
            // Distinct tax codes of all positions, applied to every discount
            val taxes = positions
                .mapNotNull { it.product.taxes?.map { it.code } }
                .flatten()
                .distinct()
                .ifEmpty { null }

            // Each call draws a new random UUID, so two drafts built from the same positions never
            // share an id; null discounts stay null rather than becoming empty.
            return ReceiptDraft(
                id = UUID.randomUUID().toString(),
                cashierName = cashierName,
                items = positions.map { ReceiptItem.fromLanvaDex(it, isReturn) },
                discounts = discounts?.map { it.toDiscount().copy(taxCodes = taxes) },
                isReturn = isReturn,
                relatedPreliminaryReceiptId = relatedPreliminaryReceiptId,
            )
        }

        /**
         * The sell screen's call form: sellReceipt is passed on as the return flag (false for a
         * sale) and preliminaryReceiptId as the related preliminary receipt.
         */
        fun fromPositions(
            positions: List<LanvaDex>,
            sellReceipt: Boolean,
            discounts: List<DiscountItem>?,
            preliminaryReceiptId: String? = null
        ): ReceiptDraft = fromPositions(
            positions,
            isReturn = sellReceipt,
            relatedPreliminaryReceiptId = preliminaryReceiptId,
            discounts = discounts
        )
    }
}
