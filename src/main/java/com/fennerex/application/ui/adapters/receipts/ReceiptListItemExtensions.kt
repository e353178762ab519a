package com.fennerex.application.ui.adapters.receipts

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt

/*
 * ReceiptListItem is kept in its Java form; these give its receipt rows the names the Kotlin
 * adapter and screen use.
 */

val ReceiptListItem.ReceiptModel.receipt: PreliminaryReceipt
    get() = preliminaryReceipt

val ReceiptListItem.ReceiptModel.expanded: Boolean
    get() = isExpanded

/** A copy with only the expansion state changed, as the data-class copy(expanded = ...) gives. */
fun ReceiptListItem.ReceiptModel.copy(expanded: Boolean): ReceiptListItem.ReceiptModel =
    copy(preliminaryReceipt, expanded)
