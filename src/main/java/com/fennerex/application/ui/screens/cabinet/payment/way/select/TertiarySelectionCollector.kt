/*
 * Renders each emitted SelectionState, including its hint, through the fragment's
 * showSelectionThird. Only after that call returns does it notify the view model through
 * onTertiarySelected.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.SelectionState

class TertiarySelectionCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(state: SelectionState) {
        fragment.showSelectionThird(
            options = state.options,
            selected = state.selected,
            hint = state.hint
        )
        fragment.viewModel.onTertiarySelected()
    }
}
