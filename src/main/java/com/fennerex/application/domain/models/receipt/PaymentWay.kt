/*
 * Payment ways for a receipt, each pairing a label string resource with an icon drawable; with no
 * Gson names, any Gson form uses the constant names.
 */
package com.fennerex.application.domain.models.receipt

import ua.`in`.checkbox.R

enum class PaymentWay(val nameRes: Int, val iconRes: Int) {
    Cash(
        R.string.receipt_payment_payment_way_cash,
        R.drawable.ic_cash_single
    ),
    Card(
        R.string.receipt_payment_payment_way_card,
        R.drawable.ic_credit_card
    ),
    Multiple(
        R.string.receipt_payment_payment_way_multiple,
        R.drawable.ic_pridetor
    ),
    Other(
        R.string.receipt_payment_payment_way_other,
        R.drawable.ic_payment_other
    ),
    Iban(
        R.string.receipt_payment_payment_way_iban,
        R.drawable.ic_iban
    ),
    /**
     * QR takes its label from the online string resource, not from one named after QR.
     */
    QR(
        R.string.receipt_payment_payment_way_online,
        R.drawable.ic_qrcode_scan
    ),
    Internet(
        R.string.receipt_payment_payment_way_internet,
        R.drawable.ic_internet_payment
    )
}
