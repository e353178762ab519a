/*
 * Passes each received list of payment ways to the fragment for display without filtering, so an
 * empty list is shown as it is.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.domain.models.receipt.PaymentWay

internal class PaymentTypesCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (List<PaymentWay>) -> Unit {
    override suspend fun invoke(value: List<PaymentWay>) {
        fragment.showPaymentTypes(value)
    }
}
