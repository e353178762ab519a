/*
 * Holds receipt filter values: an optional period and fiscal number, with self receipts on by
 * default.
 */
package com.fennerex.application.domain.models.receipt

import com.fennerex.application.domain.models.Period

data class ReceiptFilter(
    val period: Period? = null,
    val fiscalNumber: String? = null,
    val isSelfReceipts: Boolean = true
)
