package com.fennerex.application.data.database.rro.entity

/**
 * The user's permissions as stored in the users table, embedded with the "permission_" column
 * prefix. The ten plain flags and freeReturn are stored as 0/1; the payment flags and selfReturn
 * keep NULL apart from false.
 */
data class UserPermissionsEntity(
    val orders: Boolean,
    val addDiscounts: Boolean,
    val editingGoodsSum: Boolean,
    val deferredReceipt: Boolean,
    val editingGoodPrice: Boolean,
    val canAddManualGood: Boolean,
    val serviceIn: Boolean,
    val serviceOut: Boolean,
    val returns: Boolean,
    val reportsHistory: Boolean,
    val freeReturn: Boolean = false,
    val cardPayment: Boolean?,
    val cashPayment: Boolean?,
    val otherPayment: Boolean?,
    val mixedPayment: Boolean?,
    val selfReturn: Boolean?,
)
