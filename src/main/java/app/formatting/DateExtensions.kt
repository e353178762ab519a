package app.formatting

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/*
 * Kotlin extension forms of the date helpers in DateUtilsKt, which Kotlin code can only reach as
 * plain Java static methods.
 */

fun Calendar.startOfPeriod(): Calendar = DateUtilsKt.startOfPeriod(this)

fun Date.startOfPeriod(): Date = DateUtilsKt.startOfPeriod(this)

fun Calendar.endOfPeriod(): Calendar = DateUtilsKt.endOfPeriod(this)

fun Date.endOfPeriod(): Date = DateUtilsKt.endOfPeriod(this)

/** The same as [Date.startOfPeriod], in the plain-function call form. */
@JvmName("startOfPeriodOf")
fun startOfPeriod(date: Date): Date = date.startOfPeriod()

/** The same as [Date.endOfPeriod], in the plain-function call form. */
@JvmName("endOfPeriodOf")
fun endOfPeriod(date: Date): Date = date.endOfPeriod()

fun Date?.formatDate(timeZone: TimeZone? = null): String = DateUtilsKt.formatDate(this, timeZone)

fun Date?.formatDateWith(dateDisplayFormat: DateFormatProvider, timeZone: TimeZone? = null): String =
    DateUtilsKt.formatDateWith(this, dateDisplayFormat, timeZone)

/** The date in the given format; the same as formatDateWith without a time zone. */
fun Date?.formatDate(dateDisplayFormat: DateFormatProvider): String = formatDateWith(dateDisplayFormat)

/** The date in the default date format, as formatCalendarDefault does for a calendar. */
fun formatDateDefault(date: Date?): String = DateUtilsKt.formatDate(date, null)

fun utcCalendarFromMillis(millis: Long): Calendar = DateUtilsKt.utcCalendarFromMillis(millis)

fun Calendar.withDefaultZone(): Calendar = DateUtilsKt.withDefaultZone(this)

/** The calendar's time in the given format; its own zone is used only when includeZone is true. */
fun Calendar?.formatDate(dateDisplayFormat: DateFormatProvider, includeZone: Boolean = false): String =
    DateUtilsKt.formatCalendar(this, dateDisplayFormat, includeZone)

/** The calendar's time in the default date format (formatCalendarDefault). */
fun Calendar?.formatDate(includeZone: Boolean = false): String = DateUtilsKt.formatCalendarDefault(this, includeZone)
