/*
 * Holds a from/to pair of dates. It derives whole-day counts, a localized display string through
 * StringResources, and a copy whose ends are moved by startOfPeriod and endOfPeriod.
 */
package com.fennerex.application.domain.models

import com.fennerex.common.formatter.DateDisplayFormat
import app.formatting.endOfPeriod
import app.formatting.formatDateWith
import app.formatting.startOfPeriod
import app.bundle.StringResources
import ua.`in`.checkbox.R
import java.util.Date
import java.util.concurrent.TimeUnit

data class DateRange(val fromDate: Date, val toDate: Date) {

    companion object {
        fun ofToday() = DateRange(Date(), Date())
        /**
         * 1000*60*60*24*7 is 604,800,000 ms. This fits in Int, so the product does not overflow
         * before it is widened for the subtraction.
         */
        fun ofLastWeek() = DateRange(Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7), Date())
    }

    /**
     * convert truncates toward zero, so a gap of 1 day 23 hours gives 1 and ofToday gives 0. A
     * toDate earlier than fromDate gives a negative count.
     */
    fun diffInDays(): Int =
        TimeUnit.DAYS.convert(toDate.time - fromDate.time, TimeUnit.MILLISECONDS).toInt()

    /**
     * Counts both end days, so ofToday gives 1 and ofLastWeek gives 8.
     */
    fun diffInDaysInclusive() = diffInDays() + 1

    fun getFormatted(resourceManager: StringResources) =
        resourceManager.getFormattedString(
            R.string.date_range_format,
            fromDate.formatDateWith(DateDisplayFormat.DATE_NUMBER_FORMAT),
            toDate.formatDateWith(DateDisplayFormat.DATE_NUMBER_FORMAT)
        )

    fun toDaysEdges(): DateRange {
        return this.copy(
            fromDate = fromDate.startOfPeriod(),
            toDate = toDate.endOfPeriod()
        )
    }
}
