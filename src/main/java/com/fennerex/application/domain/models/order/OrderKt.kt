/*
 * Builds an OrderEntity for the given userId from an Order's fields, adding deliveryTime from
 * deliveryDetails, which is null whenever deliveryDetails is null.
 */
@file:JvmName("OrderKt")

package com.fennerex.application.domain.models.order

import app.domain.model.OrderEntity

fun Order.toOrderEntity(userId: String): OrderEntity {
    return OrderEntity(
        id,
        userId,
        number,
        date,
        status,
        customStatus,
        orderPaymentMethod,
        isPaid,
        receipt,
        deliveryDetails,
        notFiscalize,
        deliveryDetails?.deliveryTime,
        stockCode,
    )
}
