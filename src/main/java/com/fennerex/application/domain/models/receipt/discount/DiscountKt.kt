/*
 * Converts discounts field by field between the Discount and DiscountItem models, and into a
 * DiscountEntity for storage, where _name is stored as name.
 */
@file:JvmName("DiscountKt")

package com.fennerex.application.domain.models.receipt.discount

import com.fennerex.application.data.database.rro.entity.DiscountEntity
import money.MoneyConverter

fun DiscountItem.toDiscount() =
    Discount(
        type = type,
        mode = mode,
        value = value,
        taxCodes = taxCodes,
        _name = _name
    )

fun Discount.toDiscountItem() =
    DiscountItem(
        type = type,
        mode = mode,
        value = value,
        taxCodes = taxCodes,
        _name = _name
    )

/**
 * Only this mapping changes the value, passing it through MoneyConverter.amountToCents; the other
 * two mappings copy it unchanged.
 */
fun Discount.toEntity() =
    DiscountEntity(
        type = type,
        mode = mode,
        value = MoneyConverter.INSTANCE.amountToCents(value),
        taxCodes = taxCodes,
        name = _name
    )
