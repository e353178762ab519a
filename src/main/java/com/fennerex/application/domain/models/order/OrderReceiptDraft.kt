/*
 * Carries an order's receipt draft between server JSON, read and written by Gson under the listed
 * keys, and Android screens, where it travels as a Parcelable. asReceiptDraft turns it into the
 * app's ReceiptDraft for editing. It keeps goods, payments, discounts, delivery, header and
 * footer, and derives the return flag from type.
 */
package com.fennerex.application.domain.models.order

import android.os.Parcelable
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptItem
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.RecipientDelivery
import com.fennerex.application.domain.models.receipt.discount.Discount
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Every field is nullable and defaults to null, so any subset of keys can be present; the JSON key
 * for department is spelled departament.
 */
@Parcelize
data class OrderReceiptDraft(
    @SerializedName("cashier_name")
    val cashierName: String? = null,

    @SerializedName("departament")
    val department: String? = null,

    @SerializedName("goods")
    val items: List<ReceiptItem>? = null,

    @SerializedName("discounts")
    val discounts: List<Discount>? = null,

    @SerializedName("payments")
    val payments: List<ReceiptPayment>? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("footer")
    val footer: String? = null,

    @SerializedName("barcode")
    val barcode: String? = null,

    @SerializedName("delivery")
    val delivery: RecipientDelivery? = null,

    @SerializedName("type")
    val type: OrderReceiptType? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    /**
     * The order's display number (Order.number), carried with the draft while it is edited.
     */
    @SerializedName("order_number")
    val orderNumber: String? = null,

    ) : Parcelable {
    /**
     * Each call makes a new random id, so two calls give two drafts with different ids; id,
     * orderId, orderNumber, cashierName, department and barcode are not passed into the result.
     */
    fun asReceiptDraft(stockCode: String?): ReceiptDraft {
        // Only Return sets the flag, while Sell or a null type gives false; with Return, every
        // item is copied with isReturn true, and null items stays null.
        val isReturn = type == OrderReceiptType.Return
        return ReceiptDraft(
            id = UUID.randomUUID().toString(),
            items = items?.map { it.copy(isReturn = isReturn) },
            delivery = delivery,
            payments = payments,
            header = header,
            footer = footer,
            discounts = discounts,
            stockCode = stockCode,
            isReturn = isReturn
        )
    }
}
