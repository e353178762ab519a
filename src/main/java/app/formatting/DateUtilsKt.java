/*
 * Static helpers that build UTC calendars, move a calendar's wall-clock fields into another zone,
 * find period bounds through DateUtils and format dates through a DateFormatProvider. Formatting
 * flows from formatCalendar or formatDate into formatDateWith, which asks the provider for a
 * format in the chosen zone and applies it. A null date or calendar comes out as an empty string.
 * The $default variants fill in the arguments flagged in their mask, then call the full method.
 */
package app.formatting;

import com.fennerex.common.formatter.DateDisplayFormat;

import app.bundle.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
public abstract class DateUtilsKt {

    /**
     * Delegates to DateUtils.getEnd; the receiver check throws if the calendar is null.
     */
    public static final Calendar endOfPeriod(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Calendar end = DateUtils.getEnd(calendar);
        Intrinsics.checkNotNullExpressionValue(end, "getEnd(...)");
        return end;
    }

    public static final Date endOfPeriod(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Date end = DateUtils.getEnd(date);
        Intrinsics.checkNotNullExpressionValue(end, "getEnd(...)");
        return end;
    }

    /**
     * includeZone2 decides whether the calendar's own zone is handed to the provider; when it is
     * false, or the calendar is null, the provider gets a null zone. Example: a UTC calendar with
     * includeZone2 true is formatted in UTC.
     */
    public static final String formatCalendar(Calendar calendar, DateFormatProvider dateDisplayFormat, boolean includeZone2) {
        Intrinsics.checkNotNullParameter(dateDisplayFormat, "dateDisplayFormat");
        TimeZone timeZone = null;
        if (includeZone2 && calendar != null) {
            timeZone = calendar.getTimeZone();
        }
        Date time = calendar != null ? calendar.getTime() : null;
        if (time != null) {
            String formattedDate = formatDateWith(time, dateDisplayFormat, timeZone);
            if (formattedDate != null) {
                return formattedDate;
            }
        }
        // Reached only for a null calendar, since formatDateWith returns a non-null string for any
        // non-null date.
        return "";
    }

    public static /* synthetic */ String formatCalendar$default(Calendar calendar, DateFormatProvider dateFormatProvider, boolean includeZone, int mask, Object marker) {
        // With bit 2 set in mask, includeZone becomes false whatever value was passed.
        if ((mask & 2) != 0) {
            includeZone = false;
        }
        return formatCalendar(calendar, dateFormatProvider, includeZone);
    }

    public static final String formatCalendarDefault(Calendar calendar, boolean includeZone2) {
        return formatCalendar(calendar, DateDisplayFormat.DATE_NUMBER_FORMAT, includeZone2);
    }

    public static /* synthetic */ String formatCalendarDefault$default(Calendar calendar, boolean includeZone, int mask, Object marker) {
        if ((mask & 1) != 0) {
            includeZone = false;
        }
        return formatCalendarDefault(calendar, includeZone);
    }

    public static final String formatDate(Date date, TimeZone timeZone) {
        return formatDateWith(date, DateDisplayFormat.DATE_NUMBER_FORMAT, timeZone);
    }

    public static /* synthetic */ String formatDate$default(Date date, TimeZone timeZone, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timeZone = null;
        }
        return formatDate(date, timeZone);
    }

    public static final String formatDateWith(Date date, DateFormatProvider dateDisplayFormat, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(dateDisplayFormat, "dateDisplayFormat");
        // Null dates return early, before the provider is asked for a format.
        if (date == null) {
            return "";
        }
        // A format is fetched on each call for the given zone, which may be null.
        String format = dateDisplayFormat.getFormat(timeZone).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static /* synthetic */ String formatDateWith$default(Date date, DateFormatProvider dateFormatProvider, TimeZone timeZone, int mask, Object marker) {
        if ((mask & 2) != 0) {
            timeZone = null;
        }
        return formatDateWith(date, dateFormatProvider, timeZone);
    }

    public static final Calendar newUtcCalendar() {
        // Holds the current moment in the UTC zone; the other UTC helpers start from this.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
    }

    public static final Calendar startOfPeriod(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Calendar start = DateUtils.getStart(calendar);
        Intrinsics.checkNotNullExpressionValue(start, "getStart(...)");
        return start;
    }

    public static final Date startOfPeriod(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Date start = DateUtils.getStart(date);
        Intrinsics.checkNotNullExpressionValue(start, "getStart(...)");
        return start;
    }

    public static final Calendar utcCalendarFromMillis(long millis) {
        Calendar newUtcCalendar = newUtcCalendar();
        // The instant is set directly, with no zone shift; 3600000 millis reads back as hour 1 in
        // UTC.
        newUtcCalendar.setTimeInMillis(millis);
        return newUtcCalendar;
    }

    public static final Calendar utcCalendarOf(int year, int month, int dayOfMonth, int hour, int minute, int second) {
        Calendar newUtcCalendar = newUtcCalendar();
        // Fields are read as UTC wall-clock values, and month is zero-based as in Calendar, so 0
        // means January.
        newUtcCalendar.set(year, month, dayOfMonth, hour, minute, second);
        return newUtcCalendar;
    }

    public static /* synthetic */ Calendar utcCalendarOf$default(int year, int month, int dayOfMonth, int hour, int minute, int second, int mask, Object marker) {
        // Bits 8, 16 and 32 default hour, minute and second to 0, so mask 56 gives the chosen day
        // at 00:00:00 UTC.
        if ((mask & 8) != 0) {
            hour = 0;
        }
        int hourValue = hour;
        if ((mask & 16) != 0) {
            minute = 0;
        }
        int minuteValue = minute;
        if ((mask & 32) != 0) {
            second = 0;
        }
        return utcCalendarOf(year, month, dayOfMonth, hourValue, minuteValue, second);
    }

    public static final Calendar withDefaultZone(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // Takes the zone of a fresh default Calendar, which is the device's default zone.
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        return withTimeZone(calendar, timeZone);
    }

    // Copies the calendar's field values into a new calendar of the given time zone.
    public static final Calendar withTimeZone(Calendar calendar, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // Wall-clock fields are copied, not the instant: 10:00 in a UTC+2 calendar becomes 10:00
        // UTC, an instant two hours later.
        Calendar instance = Calendar.getInstance(timeZone);
        // Field numbers 1, 2, 5, 11, 12 and 13 are Calendar's YEAR, MONTH, DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE and SECOND.
        instance.set(calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13));
        // Milliseconds (field 14) need their own set, because the six-field set call does not
        // touch them.
        instance.set(14, calendar.get(14));
        Intrinsics.checkNotNull(instance);
        return instance;
    }

    public static final Calendar withUtcZone(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // Goes through withTimeZone, so the UTC result keeps the same clock reading rather than
        // the same instant.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        return withTimeZone(calendar, timeZone);
    }
}
