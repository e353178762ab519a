/*
 * Lists the offline receipt states, each pairing a label string resource with a color resource.
 */
package com.fennerex.application.domain.models.receipt.offline

import androidx.annotation.Keep

import ua.`in`.checkbox.R

/**
 * OfflineReceipt parcels a state by its constant name, so renaming a constant breaks reading
 * existing parcels.
 */
@Keep
enum class OfflineReceiptState(
    val nameRes: Int,
    val colorRes: Int
) {
    Pending(R.string.offline_receipt_state_pending_label, R.color.colorAccent),
    Error(R.string.offline_receipt_state_error_label, R.color.red),
    Success(R.string.offline_receipt_state_success_label, R.color.green)
}
