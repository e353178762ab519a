/*
 * Converts a ReportEntity into an OfflineReportReceipt field by field and reduces that receipt to
 * the shorter CommonReport; JvmName fixes the name of the Java class that holds these extensions.
 */
@file:JvmName("OfflineReportReceiptKt")

package com.fennerex.application.domain.models.offlinereport

import com.fennerex.application.domain.models.reports.CommonReport
import app.domain.model.ReportEntity
import com.fennerex.application.domain.models.receipt.ReceiptPayment

fun ReportEntity.toDomainModel(): OfflineReportReceipt {
    // Fields are copied unchanged. Because element types are erased, the list casts check only
    // that each value is a List or null, so a wrong element type fails later, when an item is
    // read.
    return OfflineReportReceipt(
        id = this.reportId,
        userId = this.userId,
        shiftId = this.shiftId,
        serial = this.serial,
        sellReceiptsCount = this.sellReceiptsCount,
        sellReceiptsAmount = this.sellReceiptsAmount,
        returnReceiptsCount = this.returnReceiptsCount,
        returnReceiptsAmount = this.returnReceiptsAmount,
        lastReceiptDate = this.lastReceiptDate,
        lastReceiptSerial = this.lastReceiptSerial,
        lastReceiptFiscalCode = this.lastReceiptFiscalCode,
        initial = this.initial,
        balance = this.balance,
        serviceOutSum = this.serviceOutSum,
        serviceInSum = this.serviceInSum,
        totalCashSum = this.totalCashSum,
        createdAt = this.createdAt,
        fiscalDate = this.fiscalDate,
        fiscalCode = this.fiscalCode,
        isZReport = this.isZReport,
        payments = this.payments as List<ReceiptPayment>?,
        taxes = this.taxes as List<OfflineTax>?
    )
}


/**
 * The unnamed last argument fills the fifth parameter (taxes) and is always null.
 */
fun OfflineReportReceipt.toCommonReportModel(): CommonReport {
    // Only id, serial, isZReport and createdAt carry over; counts, sums, payments and fiscal data
    // are dropped.
    return CommonReport(
        id = this.id,
        serial = this.serial,
        isZReport = this.isZReport,
        createdAt = this.createdAt,
        null
    )
}
