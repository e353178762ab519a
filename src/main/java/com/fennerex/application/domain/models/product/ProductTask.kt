package com.fennerex.application.domain.models.product

import com.google.gson.annotations.SerializedName
/**
 * Each field is filled from the JSON key named in its SerializedName.
 */
data class ProductTask(
    @field:SerializedName("task_id") val taskId: String,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("chunks_count") val chunksCount: Int?,
    @field:SerializedName("errors") val errors: List<ProductTaskError>? = null,
)
