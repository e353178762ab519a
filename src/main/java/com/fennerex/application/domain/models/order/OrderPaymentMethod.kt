package com.fennerex.application.domain.models.order

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

/**
 * How the customer of an order said they would pay. Card after assembling and cashless on delivery
 * are paid by card; the rest are paid in cash.
 */
enum class OrderPaymentMethod(@StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {
    @SerializedName(value = "CASH_ON_DELIVERY", alternate = ["cash_on_delivery"])
    CASH_ON_DELIVERY(R.string.receipt_payment_payment_way_cash, R.drawable.ic_cash_single),

    @SerializedName(value = "CARD_AFTER_ASSEMBLING", alternate = ["card_after_assembling"])
    CARD_AFTER_ASSEMBLING(R.string.receipt_payment_payment_way_card, R.drawable.ic_card),

    @SerializedName(value = "CASHLESS_ON_DELIVERY", alternate = ["cashless_on_delivery"])
    CASHLESS_ON_DELIVERY(R.string.receipt_payment_payment_way_card, R.drawable.ic_card)
}
