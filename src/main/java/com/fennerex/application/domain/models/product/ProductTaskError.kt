package com.fennerex.application.domain.models.product

import jsonmapping.JsonKey

/**
 * One error of a product task; both fields are non-null strings.
 */
data class ProductTaskError(
    @field:JsonKey("error") val error: String,
    @field:JsonKey("address") val address: String,
)
