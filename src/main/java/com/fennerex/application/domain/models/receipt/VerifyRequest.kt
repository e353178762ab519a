/*
 * Request with one optional receipt id, sent under JSON key id, null by default.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyRequest(
    @SerializedName("id") val receiptId: String? = null
) : Parcelable
