package com.fennerex.feature.scales

import kotlin.math.roundToLong

/**
 * A reading of the scales: the weight in grams, null while no stable weight is known, and the unit
 * price in coins per kilogram that was sent to the scales, null when weighing without a price.
 */
data class WeightValue(
    val weight: Int?,
    val price: Long?,
) {
    /** The cost of the weighed goods in coins, rounded to a whole coin; null while either part is unknown. */
    val total: Long?
        get() = if (weight == null || price == null) null else (price * weight / 1000.0).roundToLong()
}
