/*
 * Request body serialized by Gson. The transaction id goes out under request_id, and the amount is
 * sent as a string, not a number.
 */
package com.fennerex.application.domain.models.welmelor

import com.google.gson.annotations.SerializedName

data class WelmeLorRequest(
    @SerializedName("request_id")
    val transactionId: String?,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("rrn")
    val rrn: String?,

    @SerializedName("operation")
    val operation: String,

    @SerializedName("receipt")
    val receipt: Boolean?
)
