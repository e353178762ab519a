package com.fennerex.application.domain.models.transaction

import em.c_2
import java.util.Date

/**
 * The transaction data class
 *
 * @property id The [Transaction] identifier
 * @property serial The [Transaction] serial
 * @property fiscalDate The [Transaction] fiscal [Date]
 *
 */
data class Transaction(
    @field:c_2("id")
    val id: String,
    @field:c_2("serial")
    val serial: Long,
    @field:c_2("original_datetime")
    val fiscalDate: Date?
)
