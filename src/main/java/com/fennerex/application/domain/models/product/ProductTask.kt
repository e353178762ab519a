package com.fennerex.application.domain.models.product

import jsonmapping.JsonKey

/**
 * Each field is filled from the JSON key named in its JsonKey.
 */
data class ProductTask(
    @field:JsonKey("task_id") val taskId: String,
    @field:JsonKey("status") val status: String,
    @field:JsonKey("chunks_count") val chunksCount: Int?,
    @field:JsonKey("errors") val errors: List<ProductTaskError>? = null,
)
