/*
 * Pre-payment statuses that Gson maps from the names given in @SerializedName. Each status carries
 * a string resource for its label and a color resource for its text.
 */
package com.fennerex.application.domain.models.prepayment

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

enum class PrePaymentStatus(val nameRes: Int, val textColorRes: Int) {
    @SerializedName("PARTIAL_PAID")
    PartialPaid(R.string.pre_payment_status_partial_paid, R.color.green),
    @SerializedName("FULL_PAID")
    FullPaid(R.string.pre_payment_status_full_paid, R.color.blackText),
    @SerializedName("CANCELLED")
    Cancelled(R.string.pre_payment_status_cancelled, R.color.light_txt_red)
}
