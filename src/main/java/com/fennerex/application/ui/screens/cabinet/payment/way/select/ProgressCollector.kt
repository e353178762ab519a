/*
 * Hands each received Boolean straight to the fragment's setProgressVisible.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class ProgressCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.setProgressVisible(value)
    }
}
