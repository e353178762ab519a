/*
 * Holds one task error: its message text and its address string.
 */
package com.fennerex.application.domain.models.product

import com.google.gson.annotations.SerializedName
data class ProductTaskError(
    @field:SerializedName("error") val error: String,
    @field:SerializedName("address") val address: String,
)
