/*
 * For each Unit it receives, clears the fragment's selection first and then asks its view model to
 * load again.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class ClearSelectionCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.clearSelection()
        fragment.viewModel.load()
    }
}
