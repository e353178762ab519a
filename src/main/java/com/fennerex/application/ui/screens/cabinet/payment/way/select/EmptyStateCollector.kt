/*
 * For each Unit it receives, hides the fragment's empty state and then triggers retry on the view
 * model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

internal class EmptyStateCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.hideEmptyState()
        fragment.viewModel.onRetry()
    }
}
