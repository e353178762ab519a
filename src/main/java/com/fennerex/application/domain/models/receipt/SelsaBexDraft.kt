/*
 * A mutable pair of a required payment and an optional context that defaults to null, readable by
 * Gson and Parcelable.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelsaBexDraft(
    @SerializedName("payment") var payment: ReceiptPayment,
    @SerializedName("context") var context: PaymentContext? = null
): Parcelable
