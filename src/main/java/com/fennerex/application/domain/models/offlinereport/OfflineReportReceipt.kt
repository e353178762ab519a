/*
 * Holds the totals of one shift report: sale and return receipt counts and amounts, cash sums, the
 * last receipt's details, fiscal data and whether it is a Z report.
 */
package com.fennerex.application.domain.models.offlinereport

import com.fennerex.application.domain.models.receipt.ReceiptPayment
import java.util.Date

/**
 * This is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
class OfflineReportReceipt(
    val id: String,
    val userId: String,
    val shiftId: String,
    val serial: Long,
    val sellReceiptsCount: Int,
    val sellReceiptsAmount: Int,
    val returnReceiptsCount: Int,
    val returnReceiptsAmount: Int,
    val lastReceiptDate: Date?,
    val lastReceiptSerial: Long?,
    val lastReceiptFiscalCode: String?,
    val initial: Long,
    val balance: Long,
    val serviceOutSum: Long,
    val serviceInSum: Long,
    val totalCashSum: Long,
    val createdAt: Date,
    val fiscalDate: Date?,
    val fiscalCode: String?,
    val isZReport: Boolean,

    val payments: List<ReceiptPayment>? = null,
    val taxes: List<OfflineTax>? = null
)
