/*
 * Describes one tax line of a report: its name, symbol, rate, amounts, optional extra rate and
 * amount, and a no-VAT flag.
 */
package com.fennerex.application.domain.models.offlinereport

import java.util.Date

data class OfflineTax(
    val name: String,
    val symbol: String,
    val rate: Long,
    val amount: Long,
    val extraAmount: Long? = null,
    val extraRate: Long? = null,
    val productsAmount: Long,
    val noVat: Boolean,
    val createdAt: Date,
    val updatedAt: Date? = null,
)
