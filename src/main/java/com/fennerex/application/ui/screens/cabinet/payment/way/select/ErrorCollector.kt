/*
 * Shows each received error's message on the fragment, and only afterwards calls clearError on its
 * view model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import error.ErrorMessage

internal class ErrorCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (ErrorMessage) -> Unit {
    override suspend fun invoke(value: ErrorMessage) {
        fragment.showError(value.message)
        fragment.viewModel.clearError()
    }
}
