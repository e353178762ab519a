/*
 * Wraps one license key that Gson reads from the license_key JSON key.
 */
package com.fennerex.application.domain.models.shift

import com.google.gson.annotations.SerializedName

data class ShiftLicenseKey(
    @SerializedName("license_key") val licenseKey: String,
)
