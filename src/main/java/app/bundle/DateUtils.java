package app.bundle;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day helpers in the default time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A copy of the calendar set to the first millisecond of its day.
     */
    public static Calendar getStart(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    public static Date getStart(Date date) {
        return getStart(toCalendar(date)).getTime();
    }

    /**
     * A copy of the calendar set to the last millisecond of its day.
     */
    public static Calendar getEnd(Calendar calendar) {
        Calendar end = (Calendar) calendar.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return end;
    }

    public static Date getEnd(Date date) {
        return getEnd(toCalendar(date)).getTime();
    }

    /**
     * The date without its milliseconds, the precision dates are exchanged with the server.
     */
    public static Date normalizeDate(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = toCalendar(first);
        Calendar b = toCalendar(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        if (first == null || second == null) {
            return false;
        }
        return isSameDay(first.getTime(), second.getTime());
    }

    public static boolean isSameYear(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return toCalendar(first).get(Calendar.YEAR) == toCalendar(second).get(Calendar.YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(new Date(), date);
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday.getTime(), date);
    }

    /**
     * True when first is earlier than second.
     */
    public static boolean isBefore(Calendar first, Calendar second) {
        return first.before(second);
    }

    /**
     * True when first is later than second.
     */
    public static boolean isAfter(Calendar first, Calendar second) {
        return first.after(second);
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
