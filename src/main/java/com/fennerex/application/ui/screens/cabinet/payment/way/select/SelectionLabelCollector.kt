/*
 * Shows a SelectionState's way name as the fragment's label, ignoring isSelected, and then calls
 * onRemoveClicked on the view model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class SelectionLabelCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (SelectPaymentTypeViewModel.SelectionState) -> Unit {
    override suspend fun invoke(value: SelectPaymentTypeViewModel.SelectionState) {
        fragment.showSelectionLabel(value.wayName)
        fragment.viewModel.onRemoveClicked()
    }
}
