@file:JvmName("TaxKt")

package com.fennerex.application.domain.models.tax

import app.domain.model.TaxEntity

/**
 * BigDecimal.toLong drops any fraction, so a rate of 5.5 is stored as 5.
 */
fun Tax.toEntityModel() = TaxEntity(
    id = id,
    code = code,
    label = label,
    symbol = symbol,
    rate = rate.toLong(),
    extraRate = extraRate?.toLong(),
    included = included,
    createdAt = createdAt,
    updatedAt = updatedAt,
    noVat = noVat
)
