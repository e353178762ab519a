/*
 * Carries a shift's id, fiscal code and fiscal date, which Gson maps to snake_case JSON keys.
 */
package com.fennerex.application.domain.models.offlineshift

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ShiftRequest(
    @SerializedName("id")
    val id: String,

    @SerializedName("fiscal_code")
    val fiscalCode: String,

    @SerializedName("fiscal_date")
    val fiscalDate: Date
)
