/*
 * Builds one readable line from an order address. Each field that is present gets its localized
 * label from string resources, and absent fields are dropped before the rest are joined with
 * commas. For example, street and floor alone give the street label with its value, then the floor
 * label with its value.
 */
@file:JvmName("OrderAddressKt")

package com.fennerex.application.domain.models.order.address

import android.content.Context

import ua.`in`.checkbox.R

fun OrderAddress.toAddressString(context: Context): String {
    val floor = if (floor == null) null else "${context.getString(R.string.order_floor)} $floor"
    val street = if (street == null) null else "${context.getString(R.string.order_street)} $street"
    val entrance = if (entrance == null) null else "${context.getString(R.string.order_entrance)} $entrance"
    val apartmentNumber = if (apartmentNumber == null) null else "${context.getString(R.string.order_apartments)} $apartmentNumber"

    // This list sets the output order. The address type, elevator and intercom fields never appear
    // in the result.
    return listOf(
        street,
        entrance,
        floor,
        apartmentNumber,
    ).filterNotNull().joinToString(separator = ", ")
}
