package com.fennerex.application.domain.models.transaction

import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("serial")
    val serial: Long,
    @field:SerializedName("original_datetime")
    val fiscalDate: Date?
)
