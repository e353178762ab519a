/*
 * Passes a SelectionState's way name and selected flag to the fragment's showSelectionWay, then
 * calls confirmSelection on the view model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class SelectionWayCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (SelectPaymentTypeViewModel.SelectionState) -> Unit {
    override suspend fun invoke(value: SelectPaymentTypeViewModel.SelectionState) {
        fragment.showSelectionWay(value.wayName, value.isSelected)
        fragment.viewModel.confirmSelection()
    }
}
