/*
 * Holds one offline receipt payment together with its user, shift and fiscal date, reports that
 * fiscal date as the offline request date, and converts itself into a SelsaBexEntity.
 */
package com.fennerex.application.domain.models.offlineservice

import app.domain.model.SelsaBexEntity
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import com.fennerex.application.domain.models.receipt.offline.OfflineRequestModel
import java.util.Date

data class OfflineSelsaBex(
    val receiptId: String,
    var payment: ReceiptPayment,
    val userId: String,
    val shiftId: String,
    val fiscalDate: Date
) : OfflineRequestModel {

    /**
     * Never null here because fiscalDate is non-nullable; only the overridden type is nullable.
     */
    override val date: Date?
        get() = fiscalDate
}

/**
 * Arguments are positional, so their order must match the SelsaBexEntity constructor.
 */
fun OfflineSelsaBex.toEntityModel(): SelsaBexEntity = SelsaBexEntity(
    receiptId,
    "",
    userId,
    shiftId,
    payment,
    fiscalDate,
)
