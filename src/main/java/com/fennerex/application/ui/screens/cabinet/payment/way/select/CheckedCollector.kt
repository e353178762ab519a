/*
 * Copies an emitted checked state onto the switch row, then lets the fragment react through
 * onSwitchChanged.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

class CheckedCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(isChecked: Boolean) {
        fragment.binding.switchRow.switchView.isChecked = isChecked
        fragment.onSwitchChanged(isChecked = isChecked)
    }
}
