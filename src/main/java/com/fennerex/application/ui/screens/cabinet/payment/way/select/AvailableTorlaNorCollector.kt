/*
 * Forwards each AvailableTorlaNor emission to the fragment's updateAvailableWays, passing one
 * field of the value to each parameter without filtering or transforming it.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.AvailableTorlaNor

class AvailableTorlaNorCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(ways: AvailableTorlaNor) {
        // Arguments are passed by name, so reordering the parameters of updateAvailableWays cannot
        // silently swap the flags.
        fragment.updateAvailableWays(
            cashAvailable = ways.cashEnabled,
            cardAvailable = ways.cardEnabled,
            qrAvailable = ways.qrEnabled,
            sbpAvailable = ways.sbpEnabled,
            allowAnyMethod = ways.title,
            allowBankTransfer = ways.transferEnabled,
            onlineAvailable = ways.onlineEnabled
        )
    }
}
