/*
 * Maps each named display or request format to a SimpleDateFormat pattern and hands out formatters
 * through DateFormatProvider. getFormat creates a new formatter on every call, so no two callers
 * share one formatter's state.
 */
package com.fennerex.common.formatter

import app.formatting.DateFormatProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

enum class DateDisplayFormat(private val formatPattern: String) : DateFormatProvider {
    /**
     * 14.06.2015
     */
    DATE_NUMBER_FORMAT("dd.MM.yyyy"),

    /**
     * 14.06.2015 18:15
     */
    DATETIME_NUMBER_UP_TO_MINUTES("dd.MM.yyyy HH:mm"),

    /**
     * 14.06 18:15
     */
    DATETIME_NUMBER_UP_TO_MINUTES_NO_YEAR("dd.MM HH:mm"),

    /**
     * 14.06.2015 18:15:54
     */
    DATETIME_NUMBER_UP_TO_SECONDS("dd.MM.yyyy HH:mm:ss"),

    /**
     * 20150614
     */
    REQUEST_DATE_FORMAT("yyyyMMdd"),

    /**
     * 14 июня
     */
    DATE_TEXT_NO_YEAR_FORMAT("d MMMM"),

    /**
     * 14 июня 2015
     */
    DATE_TEXT_FORMAT("d MMMM yyyy"),

    /**
     * 2015-07-07T10:11:48+0300
     */
    REQUEST_DATETIME_FORMAT("yyyy-MM-dd'T'HH:mm:ssZ"),

    /**
     * HH:mm:ss
     */
    TIME_24_FORMAT(" HH:mm:ss");

    override fun getFormat(timeZone: TimeZone?): DateFormat {
        // The default locale sets the month names in the text patterns, so DATE_TEXT_FORMAT prints
        // them in the device's language.
        val dateFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
        if (timeZone != null) {
            // With no zone the formatter keeps the default time zone; with one, dates are
            // formatted and parsed in that zone.
            dateFormat.calendar = Calendar.getInstance(timeZone)
        }
        return dateFormat
    }
}
