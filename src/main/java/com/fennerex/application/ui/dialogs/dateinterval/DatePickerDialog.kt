/*
 * Two extensions for a Material date picker: one turns a confirmed range selection into a Period,
 * and the other removes every kind of listener the picker holds.
 */
package com.fennerex.application.ui.dialogs.dateinterval

import androidx.core.util.Pair
import com.fennerex.application.domain.models.Period
import com.google.android.material.datepicker.MaterialDatePicker
import app.formatting.utcCalendarFromMillis
import app.formatting.withDefaultZone

fun MaterialDatePicker<*>.addOnLocalPeriodPickedListener(listener: (Period) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (this as MaterialDatePicker<Pair<Long, Long>>).addOnPositiveButtonClickListener {
        // Each end of the selection is read as a UTC calendar, then passed through withDefaultZone
        // before the Period is built.
        val start = utcCalendarFromMillis(it.first!!).withDefaultZone()
        val end = utcCalendarFromMillis(it.second!!).withDefaultZone()
        listener(Period(start, end))
    }
}

fun MaterialDatePicker<*>.clearPicker() {
    clearOnPositiveButtonClickListeners()
    clearOnNegativeButtonClickListeners()
    clearOnCancelListeners()
    clearOnDismissListeners()
}
