@file:JvmName("ReceiptKt")

package com.fennerex.application.domain.models.receipt

import entity.ShiftReceipt

/**
 * Arguments are positional, so their order must match the ShiftReceipt constructor.
 */
fun Receipt.toShiftReceiptEntity(userId: String) = ShiftReceipt(
    id,
    userId,
    _type,
    serial,
    _status,
    goods,
    payments,
    totalSum,
    totalPayment,
    totalRest,
    fiscalCode,
    fiscalDate,
    discounts,
    controlNumber,
    isRounding
)
