/*
 * Narrows a detailed register to the four fields a list entry uses.
 */
@file:JvmName("RemoteDetailedCashRegisterInfoKt")

package com.fennerex.application.domain.models.cashregister

import app.common.extensions.nullIfEmpty

/**
 * A missing branch passes null into nullIfEmpty.
 */
fun RemoteDetailedCashRegisterInfo.toListInfo(): CashRegisterListInfo {
  return CashRegisterListInfo(
    id = this.id,
    fiscalNumber = this.fn,
    address = this.address,
    vehicleLicensePlate = this.branch?.vehicleLicensePlate.nullIfEmpty()
  )
}
