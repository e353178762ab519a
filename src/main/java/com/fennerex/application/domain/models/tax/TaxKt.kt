/*
 * Converts a Tax into a TaxEntity, keeping its field order.
 */
@file:JvmName("TaxKt")

package com.fennerex.application.domain.models.tax

import app.domain.model.TaxEntity

/**
 * toLong drops any fraction, so a rate of 5.5 becomes 5.
 */
fun Tax.toEntityModel() = TaxEntity(
    id,
    code,
    label,
    symbol,
    rate.toLong(),
    extraRate?.toLong(),
    included,
    createdAt,
    updatedAt,
    noVat
)
