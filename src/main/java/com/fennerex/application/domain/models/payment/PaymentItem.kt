/*
 * Pairs a payment method with an amount and an optional label, and turns that pair into a receipt
 * entry.
 */
package com.fennerex.application.domain.models.payment

import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptPayment

data class PaymentItem(
    val method: PaymentMethod,
    val amount: Long,
    val label: String? = null
) {

    /**
     * A null label falls back to the method's own label, and the type is always taken from the
     * method.
     */
    fun asReceiptPayment(): ReceiptPayment {
        return ReceiptPayment(
            type = method.type, value = amount, label = label
                ?: method.label
        )
    }
}
