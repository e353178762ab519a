/*
 * Turns a remote cash register into the domain CashRegisterInfo by combining the register's own
 * fields with the id, name and organization codes taken from a User.
 */
@file:JvmName("RemoteCashRegisterInfoKt")

package com.fennerex.application.domain.models.cashregister

import com.fennerex.application.domain.models.user.User
import app.common.extensions.nullIfEmpty

fun RemoteCashRegisterInfo.toDomainModel(user: User): CashRegisterInfo {
  // offlineMode, stayOffline and hasShift are not carried over. A null updatedAt becomes an empty
  // string, and branch is the name prefixed with no space, as in "Касир:A B".
  return CashRegisterInfo(
    userId = user.id,
    id = this.id,
    title = title,
    fn = fn,
    address = address,
    createdAt = createdAt,
    updatedAt = updatedAt.orEmpty(),
    number = number,
    taxNumber = user.organization.taxNumber,
    edrpou = user.organization.edrpou,
    additionalInfo = null,
    cashier = user.fullName,
    branch = "Касир:${user.fullName}",
    branchType = null,
    hasQrAcquiring = hasQrAcquiring,
    hasInternetAcquiring = hasInternetAcquiring,
    hasIbanAcquiring = hasIbanAcquiring,
    vehicleLicensePlate = vehicleLicensePlate.nullIfEmpty()
  )
}
