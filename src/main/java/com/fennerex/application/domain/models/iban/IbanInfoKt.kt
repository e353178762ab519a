/*
 * Converts RemoteIbanInfo to IbanInfo and fills in a fixed default text when paymentDescription is
 * null.
 */
@file:JvmName("IbanInfoKt")

package com.fennerex.application.domain.models.iban

fun RemoteIbanInfo.toDomainModel(): IbanInfo {
    return IbanInfo(
        id, number, name, paymentDescription =
        this.paymentDescription ?: "Оплата за товари та послуги"
    )
}
