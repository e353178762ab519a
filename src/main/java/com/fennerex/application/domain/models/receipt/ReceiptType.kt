/*
 * Lists receipt kinds, each with a label string and an icon. Gson maps the four JSON values
 * through their annotations.
 */
package com.fennerex.application.domain.models.receipt

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

enum class ReceiptType(val nameRes: Int, val iconRes: Int) {
    @SerializedName("SELL")
    Sell(R.string.receipt_type_sell, R.drawable.ic_shopping_cart),
    @SerializedName("RETURN")
    Return(R.string.receipt_type_return, R.drawable.ic_return),
    @SerializedName("SERVICE_IN")
    ServiceIn(R.string.receipt_type_service_in, R.drawable.ic_arrow_up),
    @SerializedName("SERVICE_OUT")
    ServiceOut(R.string.receipt_type_service_out, R.drawable.ic_arrow_down),
    Unknown(R.string.receipt_type_unknown, R.drawable.ic_question_circle)
}
