package params

import com.google.gson.annotations.SerializedName

/**
 * Body of cash-registers/go-offline: when the offline session started (UTC, ISO-8601) and the
 * fiscal code reserved for the first offline receipt.
 */
data class GoOfflineParams(
    @SerializedName("go_offline_date") val goOfflineDate: String,
    @SerializedName("fiscal_code") val fiscalCode: String,
)
