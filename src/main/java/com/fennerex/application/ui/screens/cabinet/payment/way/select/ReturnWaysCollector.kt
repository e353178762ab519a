/*
 * Passes each emitted ReturnWaysData to the fragment's showReturnWays, giving the ways list as
 * methods together with its title, unchanged.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.ReturnWaysData

class ReturnWaysCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(data: ReturnWaysData) {
        fragment.showReturnWays(methods = data.ways, title = data.title)
    }
}
