/*
 * Limits the days a Material date picker offers to an optional inclusive range, and makes that
 * rule parcelable so the picker can save and restore it. The picker calls isValid with a millis
 * value, which is read as a UTC calendar and compared with the bounds by day. writeToParcel and
 * CREATOR must keep the same order, minDate before maxDate.
 */
package com.fennerex.application.ui.dialogs.dateinterval

import android.os.Parcel
import android.os.Parcelable
import app.bundle.DateUtils
import com.google.android.material.datepicker.CalendarConstraints
import app.formatting.utcCalendarFromMillis
import java.util.Calendar

class PeriodValidator(private val minDate: Calendar?, private val maxDate: Calendar?) :
    CalendarConstraints.DateValidator {

    override fun isValid(time: Long): Boolean {
        return containsDate(utcCalendarFromMillis(time))
    }

    // Both bounds are inclusive; a null bound leaves that side open.
    fun containsDate(date: Calendar): Boolean {
        // Example: with minDate on the 5th and maxDate null, the 5th and any later day pass, and
        // the 4th fails.
        return (minDate == null || DateUtils.isBefore(minDate, date) || DateUtils.isSameDay(minDate, date)) &&
                (maxDate == null || DateUtils.isAfter(maxDate, date) || DateUtils.isSameDay(maxDate, date))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null bounds are written as well, so an open side comes back open after restore.
        out.writeSerializable(minDate)
        out.writeSerializable(maxDate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodValidator> {
            override fun createFromParcel(parcel: Parcel): PeriodValidator {
                return PeriodValidator(
                    parcel.readSerializable() as Calendar?,
                    parcel.readSerializable() as Calendar?
                )
            }

            override fun newArray(size: Int): Array<PeriodValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
