/*
 * Renders each emitted SelectionState through the fragment's showSelection. Only after that call
 * returns does it notify the view model through onPrimarySelected.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.SelectionState

class PrimarySelectionCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(state: SelectionState) {
        fragment.showSelection(options = state.options, selected = state.selected)
        fragment.viewModel.onPrimarySelected()
    }
}
