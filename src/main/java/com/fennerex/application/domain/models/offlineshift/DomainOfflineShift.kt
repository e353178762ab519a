/*
 * Models a shift recorded offline, with its fiscal identifiers, status, open and close times and
 * optional totals, taxes and cashier, and builds one from an OfflineShiftEntity. The request date
 * it reports depends on the shift status.
 */
package com.fennerex.application.domain.models.offlineshift

import app.domain.model.OfflineShiftEntity
import com.fennerex.application.domain.models.receipt.offline.OfflineRequestModel
import com.fennerex.application.domain.models.shift.Balance
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.user.User
import java.util.Date

data class DomainOfflineShift(
    val id: String,
    val fiscalId: String,
    val userId: String,
    val serial: Long,
    val status: ShiftStatus,
    val openedAt: Date?,
    val closedAt: Date?,
    val balance: Balance? = null,
    val shiftTaxes: List<Tax>? = null,
    val cashier: User? = null,
) : OfflineRequestModel {
    /**
     * Reports the time that matches the status, so an OPENED shift yields openedAt and a CLOSED
     * shift yields closedAt; any other status yields null even when both times are set.
     */
    override val date: Date?
        get() = when (status) {
            ShiftStatus.OPENED -> openedAt
            ShiftStatus.CLOSED -> closedAt
            else -> null
        }
}

/**
 * Copies the entity's fields one by one; cashier is not passed, so it keeps its null default.
 */
fun OfflineShiftEntity.toDomainModel(): DomainOfflineShift = DomainOfflineShift(
    id = id,
    fiscalId = fiscalId,
    userId = userId,
    serial = serial,
    status = status,
    openedAt = openedAt,
    closedAt = closedAt,
    balance = balance,
    shiftTaxes = taxes as List<Tax>?
)
