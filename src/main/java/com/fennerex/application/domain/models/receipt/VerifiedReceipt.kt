/*
 * Verification result; receiptId has no SerializedName, so Gson uses the field name as its key.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifiedReceipt(
    val receiptId: String?,
    @SerializedName("receipt_verify_status") val receiptVerifyStatus: Boolean
) : Parcelable
