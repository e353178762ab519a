/*
 * Lists the shift lifecycle states as Gson reads them. Each state has a terminated flag, a string
 * resource and a colour resource for display.
 */
package com.fennerex.application.domain.models.shift

import com.google.gson.annotations.SerializedName
import ua.`in`.checkbox.R

/**
 * terminated is true only for OPENED and CLOSED. CREATED, OPENING and CLOSING are false.
 */
enum class ShiftStatus(val terminated: Boolean, val nameRes: Int, val colorRes: Int) {
    @SerializedName("CREATED") CREATED(false, R.string.shift_status_created, R.color.light_main_yellow),
    @SerializedName("OPENING") OPENING(false, R.string.shift_status_opening, R.color.light_main_yellow),
    @SerializedName("OPENED") OPENED(true, R.string.shift_status_opened, R.color.red),
    @SerializedName("CLOSING") CLOSING(false, R.string.shift_status_closing, R.color.red),
    @SerializedName("CLOSED") CLOSED(true, R.string.shift_status_closed, R.color.light_main_yellow),
}
