/*
 * An immutable transaction record read by Gson and passed as a Parcelable; only id and serial are
 * non-null.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import com.fennerex.application.domain.models.shift.TransactionStatus
import com.fennerex.application.domain.models.shift.TransactionType

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * errorMessage is read from the JSON key response_error_message, so the Kotlin name differs from
 * the key.
 */
@Parcelize
data class Transaction(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: TransactionType?,
    @SerializedName("serial") val serial: Long,
    @SerializedName("status") val status: TransactionStatus?,
    @SerializedName("response_error_message") val errorMessage: String?,
    @SerializedName("offline_id") val offlineId: String?,
    @SerializedName("response_id") val responseId: String?,
) : Parcelable
