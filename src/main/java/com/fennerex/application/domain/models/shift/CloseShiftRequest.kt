/*
 * Request body carrying one flag, which Gson serializes as skip_client_name_check.
 */
package com.fennerex.application.domain.models.shift

import com.google.gson.annotations.SerializedName

data class CloseShiftRequest(
    @SerializedName("skip_client_name_check")
    val skipClientNameCheck: Boolean
)
