/*
 * Shows a SelectionState's way name on the fragment, ignoring isSelected, and afterwards calls
 * onDetailsOpened on the view model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class SelectionNameCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (SelectPaymentTypeViewModel.SelectionState) -> Unit {
    override suspend fun invoke(value: SelectPaymentTypeViewModel.SelectionState) {
        fragment.showSelectionName(value.wayName)
        fragment.viewModel.onDetailsOpened()
    }
}
