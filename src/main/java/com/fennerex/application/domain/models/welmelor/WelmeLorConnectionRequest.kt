/*
 * Gson body that carries one device identifier under device_id.
 */
package com.fennerex.application.domain.models.welmelor

import com.google.gson.annotations.SerializedName

data class WelmeLorConnectionRequest(
    @SerializedName("device_id")
    val deviceId: String
)
