/*
 * Payment systems with label resources; order sets dropdown positions and default.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.epz

import ua.`in`.checkbox.R

enum class PaymentSystemType(val nameRes: Int) {
    VISA(R.string.visa),
    MasterCard(R.string.mastercard),
    Prostir(R.string.prostir),
}
