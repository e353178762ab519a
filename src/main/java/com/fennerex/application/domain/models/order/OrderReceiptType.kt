/*
 * Receipt kind of an order, read by Gson from "SELL" or "RETURN".
 */
package com.fennerex.application.domain.models.order

import com.google.gson.annotations.SerializedName

enum class OrderReceiptType {
    @SerializedName("SELL")
    Sell,

    @SerializedName("RETURN")
    Return
}
