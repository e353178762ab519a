/*
 * Gson model holding a single ReceiptPayment under the "payment" key.
 */
package com.fennerex.application.domain.models.receipt.offline

import com.fennerex.application.domain.models.receipt.ReceiptPayment

import com.google.gson.annotations.SerializedName

data class OfflineSelsaBexDraft(
    @SerializedName("payment")
    val payment: ReceiptPayment
)
