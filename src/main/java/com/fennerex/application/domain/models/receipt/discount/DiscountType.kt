package com.fennerex.application.domain.models.receipt.discount

import serialization.JsonName

/**
 * minus is true for types that reduce the sum, false for the extra charge.
 */
enum class DiscountType(
    val minus: Boolean,
    val defaultLabel: String,
) {
    @JsonName("DISCOUNT")
    Discount(true, "Знижка"),

    @JsonName("PRE_PAYMENT")
    PrePayment(true, "Передплата"),

    @JsonName("EXTRA_CHARGE")
    ExtraCharge(false, "Надбавка"),
}
