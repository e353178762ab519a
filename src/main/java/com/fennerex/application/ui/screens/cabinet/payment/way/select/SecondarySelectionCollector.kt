/*
 * Renders each emitted SelectionState through the fragment's showSelectionSecond. Only after that
 * call returns does it notify the view model through onSecondarySelected.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.SelectionState

class SecondarySelectionCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(state: SelectionState) {
        fragment.showSelectionSecond(options = state.options, selected = state.selected)
        fragment.viewModel.onSecondarySelected()
    }
}
