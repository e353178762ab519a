/*
 * Payment types as Gson maps them to upper-case JSON, each with a label string resource.
 */
package com.fennerex.application.domain.models.receipt

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

enum class PaymentType(val nameRes: Int) {
    @SerializedName("CASH")
    Cash(R.string.receipt_payment_type_label_cash),

    @SerializedName("CASHLESS")
    Cashless(R.string.receipt_payment_type_label_cashless),

    /**
     * Card reuses the cashless label.
     */
    @SerializedName("CARD")
    Card(R.string.receipt_payment_type_label_cashless)
}
