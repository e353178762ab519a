/*
 * A short cash register entry whose isAddressPresent is false for a null, empty or whitespace-only
 * address.
 */
package com.fennerex.application.domain.models.cashregister

data class CashRegisterListInfo(
    val id: String,
    val fiscalNumber: String,
    val address: String?,
    val vehicleLicensePlate: String?
) {
    val isAddressPresent: Boolean
        get() = !(address.isNullOrBlank())
}
