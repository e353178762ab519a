/*
 * Lists the states a shift transaction can report, each matched by Gson to an identical JSON
 * string.
 */
package com.fennerex.application.domain.models.shift

import com.google.gson.annotations.SerializedName

enum class TransactionStatus {
    @SerializedName("CREATED") CREATED,
    @SerializedName("PENDING") PENDING,
    @SerializedName("SIGNED") SIGNED,
    @SerializedName("DELIVERED") DELIVERED,
    @SerializedName("DONE") DONE,
    @SerializedName("ERROR") ERROR,
}
