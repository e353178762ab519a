/*
 * Gson maps DEPOSIT_SIGN to and from "DEPOSITSIGN"; the other names match as written.
 */
package com.fennerex.application.domain.models

import com.google.gson.annotations.SerializedName

enum class SignatureType {
    @SerializedName("AGENT") AGENT,
    @SerializedName("UKEY") UKEY,
    @SerializedName("DEPOSITSIGN") DEPOSIT_SIGN
}
