/*
 * Lists the two product kinds, each linking a full and a short label string resource to an
 * isWeight flag: Measurable sets it true, Quantitative false.
 */
package com.fennerex.application.domain.models.product

import ua.`in`.checkbox.R

enum class ProductWeightType(
    val fullNameRes: Int,
    val shortNameRes: Int,
    val isWeight: Boolean,
) {
    Quantitative(
        fullNameRes = R.string.create_product_not_weight_label_full,
        shortNameRes = R.string.create_product_not_weight_label_short,
        isWeight = false,
    ),
    Measurable(
        fullNameRes = R.string.create_product_weight_label_full,
        shortNameRes = R.string.create_product_weight_label_short,
        isWeight = true,
    ),
}
