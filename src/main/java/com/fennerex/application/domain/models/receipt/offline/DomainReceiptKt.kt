package com.fennerex.application.domain.models.receipt.offline

import app.domain.model.ReceiptEntity
import com.fennerex.application.domain.models.receipt.discount.toEntity

/**
 * Discounts pass through toEntity so their values are stored in cents. Null discounts stay null
 * rather than becoming empty.
 */
fun DomainReceipt.toEntityModel(): ReceiptEntity {
    return ReceiptEntity(
        id = id,
        cashierName = cashierName,
        type = type,
        serial = serial,
        status = status,
        header = header,
        footer = footer,
        delivery = delivery,
        goods = goods,
        payments = payments,
        discounts = discounts?.map { (it.toEntity()) },
        fiscalCode = fiscalCode,
        fiscalDate = fiscalDate,
        orderId = orderId,
        relatedReceiptId = relatedReceiptId,
        isRounding = isRounding,
        shiftId = shiftId,
        controlNumber = controlNumber
    )
}
