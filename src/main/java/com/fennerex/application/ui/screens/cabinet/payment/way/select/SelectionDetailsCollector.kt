/*
 * Shows a SelectionState's way name and selected flag as details on the fragment, then calls
 * cancelSelection on the view model, in that order.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class SelectionDetailsCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (SelectPaymentTypeViewModel.SelectionState) -> Unit {
    override suspend fun invoke(value: SelectPaymentTypeViewModel.SelectionState) {
        fragment.showSelectionDetails(value.wayName, value.isSelected)
        fragment.viewModel.cancelSelection()
    }
}
