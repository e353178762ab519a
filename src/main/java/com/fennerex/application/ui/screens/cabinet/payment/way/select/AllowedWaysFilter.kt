/*
 * Appends to the caller-owned target list those payment ways, read from a Bundle result, whose
 * kind is switched on by the matching constructor flag. As a (Bundle) -> Unit it can be passed
 * wherever such a callback is taken. The target is never cleared, so calling it twice appends the
 * ways twice.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import android.os.Bundle
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentWay
import app.config.AppConfig

internal class AllowedWaysFilter(
    private val target: MutableList<PaymentWay>,
    private val card: Boolean,
    private val cash: Boolean,
    private val other: Boolean,
    private val multiple: Boolean,
    private val iban: Boolean,
    private val qr: Boolean,
    private val internet: Boolean
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        // Without a list in the result, the configured payment ways are used
        val allowed = result
            .getParcelableCompat("allowed_payments_way", PaymentWayList::class.java)
            ?.paymentsWayList ?: AppConfig.torlaNor
        target.addAll(
            allowed.filter { way ->
                when (way) {
                    PaymentWay.Card -> card
                    PaymentWay.Cash -> cash
                    PaymentWay.Other -> other
                    PaymentWay.Multiple -> multiple
                    PaymentWay.Iban -> iban
                    PaymentWay.QR -> qr
                    PaymentWay.Internet -> internet
                }
            }
        )
    }
}
