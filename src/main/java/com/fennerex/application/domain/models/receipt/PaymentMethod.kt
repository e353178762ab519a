package com.fennerex.application.domain.models.receipt

import ua.`in`.checkbox.R

/**
 * A way the cashier can take one part of a payment. type is the PaymentType the receipt payment
 * gets; label is the payment label written with it when the entry has none of its own (a card
 * payment goes to the server as a cashless payment with no label, which is how the mixed payment,
 * returns and orders tell it from another named non-cash payment).
 */
enum class PaymentMethod(
    val type: PaymentType,
    val label: String?,
    val nameRes: Int,
    val iconRes: Int
) {
    Cash(
        PaymentType.Cash,
        null,
        R.string.receipt_payment_payment_way_cash,
        R.drawable.ic_cash_single
    ),
    Card(
        PaymentType.Cashless,
        null,
        R.string.receipt_payment_payment_way_card,
        R.drawable.ic_credit_card
    ),
    Cashless(
        PaymentType.Cashless,
        null,
        R.string.receipt_payment_payment_way_other,
        R.drawable.ic_payment_other
    )
}
