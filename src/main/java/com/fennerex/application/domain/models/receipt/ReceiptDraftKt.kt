package com.fennerex.application.domain.models.receipt

import com.fennerex.application.domain.models.receipt.offline.DomainReceipt

/**
 * Each conversion starts as Created with serial 0; the two positional nulls come between
 * discounts and orderId.
 */
fun ReceiptDraft.toDomainReceipt(shiftId: String) = DomainReceipt(
    id = id,
    cashierName = cashierName,
    type = if (isReturn) ReceiptType.Return else ReceiptType.Sell,
    shiftId = shiftId,
    serial = 0,
    status = ReceiptStatus.Created,
    header = header,
    footer = footer,
    delivery = delivery,
    goods = items,
    payments = payments,
    discounts = discounts,
    null,
    null,
    orderId = orderId,
    relatedReceiptId = relatedReceiptId,
    isRounding = isRounding
)
