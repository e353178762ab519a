@file:JvmName("ReceiptKt")

package com.fennerex.application.domain.models.receipt

import com.fennerex.application.data.database.rro.entity.ShiftReceiptsEntity

/**
 * Arguments are positional, so their order must match the ShiftReceiptsEntity constructor.
 */
fun Receipt.toShiftReceiptEntity(userId: String) = ShiftReceiptsEntity(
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
