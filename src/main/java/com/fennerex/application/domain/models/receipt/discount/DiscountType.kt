/*
 * Lists the discount kinds, each with a flag saying whether it lowers the sum and a default label;
 * JSON uses the SerializedName strings.
 */
package com.fennerex.application.domain.models.receipt.discount

import com.google.gson.annotations.SerializedName
enum class DiscountType(
    val minus: Boolean,
    val defaultLabel: String,
) {
    @SerializedName("DISCOUNT")
    Discount(true, "Знижка"),

    @SerializedName("PRE_PAYMENT")
    PrePayment(true, "Передплата"),

    @SerializedName("EXTRA_CHARGE")
    ExtraCharge(false, "Надбавка"),
}
