/*
 * Lists receipt states, each with a terminated flag plus a label string and a color for display.
 * Gson maps CREATED, DONE and ERROR, while the last two constants carry no serialized name.
 */
package com.fennerex.application.domain.models.receipt

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

enum class ReceiptStatus(val terminated: Boolean, val nameRes: Int, val colorRes: Int) {
    @SerializedName("CREATED")
    Created(false, R.string.receipt_status_label_created, R.color.orange),
    @SerializedName("DONE")
    Done(true, R.string.receipt_status_label_done, R.color.green),
    @SerializedName("ERROR")
    Error(true, R.string.receipt_status_label_error, R.color.red),
    Unknown(false, R.string.receipt_status_label_unknown, R.color.greyDark),
    /**
     * Shares Created's label and color but, unlike Created, counts as terminated.
     */
    OfflineCreated(true, R.string.receipt_status_label_created, R.color.orange);
}
