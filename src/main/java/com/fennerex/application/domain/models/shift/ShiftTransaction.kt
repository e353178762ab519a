/*
 * Describes one transaction within a shift, as it comes in JSON.
 */
package com.fennerex.application.domain.models.shift

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * type and status are nullable, so a missing field or a string Gson cannot match to a constant
 * leaves them null.
 */
@Parcelize
data class ShiftTransaction(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: TransactionType?,
    @SerializedName("serial") val serial: Long,
    @SerializedName("status") val status: TransactionStatus?,
    @SerializedName("response_error_message") val errorMessage: String?,
) : Parcelable
