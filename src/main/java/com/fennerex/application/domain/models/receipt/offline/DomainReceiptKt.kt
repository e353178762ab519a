/*
 * Maps a DomainReceipt to a ReceiptEntity for storage; only the discounts are converted, each
 * through Discount.toEntity, and every other field passes through as is.
 */
package com.fennerex.application.domain.models.receipt.offline

import app.domain.model.ReceiptEntity
import com.fennerex.application.domain.models.receipt.discount.toEntity

fun DomainReceipt.toEntityModel(): ReceiptEntity {
    // Arguments are positional, so their order must match ReceiptEntity's constructor; shiftId
    // comes before type here.
    return ReceiptEntity(
        id,
        cashierName,
        shiftId,
        type,
        serial,
        status,
        header,
        footer,
        delivery,
        goods,
        payments,
        discounts?.map { (it.toEntity()) },
        fiscalCode,
        fiscalDate,
        orderId,
        relatedReceiptId,
        isRounding,
        controlNumber
    )
}
