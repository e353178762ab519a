package com.fennerex.application.ui.dialogs.prepayment.filter

import com.fennerex.application.domain.models.prepayment.PrePaymentFilter

/**
 * Receives the filter picked in PrePaymentsFilterDialog (null for all statuses); the screen that opens the dialog
 * implements it.
 */
interface PrePaymentFilterListener {
    fun onFilterChanged(filter: PrePaymentFilter?)
}
