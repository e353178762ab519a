/*
 * Gson-mapped limit, offset and total item count, each defaulting to 0 when no argument is given.
 */
package com.fennerex.application.domain.models

import com.google.gson.annotations.SerializedName

class ResponseMeta(
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("total_items") val totalItems: Int = 0
)
