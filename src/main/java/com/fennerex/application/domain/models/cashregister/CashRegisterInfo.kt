/*
 * Holds one cash register's full record, as plain strings and nullable flags, and converts it into
 * two other shapes: a remote model and a stored entity. The two mappers share no state and can be
 * called in any order.
 */
package com.fennerex.application.domain.models.cashregister

import app.domain.model.CashRegisterEntity

data class CashRegisterInfo(
    val userId: String,
    val id: String,
    val title: String,
    val fn: String,
    val address: String?,
    val createdAt: String,
    val updatedAt: String,
    val number: String?,
    val taxNumber: String,
    val edrpou: String,
    val additionalInfo: String?,
    val cashier: String,
    val branch: String?,
    val branchType: String?,
    val hasQrAcquiring: Boolean?,
    val hasInternetAcquiring: Boolean?,
    val hasIbanAcquiring: Boolean?,
    val vehicleLicensePlate: String?
)

/**
 * Arguments are positional, so their order must match the constructor's. The three nulls fill
 * slots this record has no data for. userId, taxNumber, edrpou, additionalInfo, cashier, branch
 * and branchType are dropped.
 */
fun CashRegisterInfo.toDomainModel(): RemoteCashRegisterInfo {
    return RemoteCashRegisterInfo(
        id,
        fn,
        createdAt,
        updatedAt,
        number,
        address,
        title,
        null,
        null,
        null,
        hasQrAcquiring,
        hasInternetAcquiring,
        hasIbanAcquiring,
        vehicleLicensePlate
    )
}

/**
 * Positional arguments again, so their order must match the constructor's. additionalInfo, branch
 * and branchType fall back to an empty string: a null branch is stored as "". The other nullable
 * fields, including the three flags, pass through as they are.
 */
fun CashRegisterInfo.toEntity(): CashRegisterEntity {
    return CashRegisterEntity(
        userId,
        id,
        title,
        fn,
        address,
        taxNumber,
        edrpou,
        createdAt,
        updatedAt,
        number,
        additionalInfo ?: "",
        cashier,
        branch ?: "",
        branchType ?: "",
        hasQrAcquiring,
        hasInternetAcquiring,
        hasIbanAcquiring,
        vehicleLicensePlate
    )
}
