/*
 * Turns a date into the today or yesterday string resource when DateUtils reports it as such.
 * Otherwise it becomes formatted date text, which drops the year when the date falls in the same
 * year as now.
 */
package app.formatting;

import android.content.Context;

import com.fennerex.common.formatter.DateDisplayFormat;

import app.bundle.DateUtils;
import ua.in.checkbox.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
public final class DateTextFormatter {

    public static final DateTextFormatter instance = new DateTextFormatter();

    private DateTextFormatter() {
    }

    public final String formatRelativeDate(Date date, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(context, "context");
        if (DateUtils.isToday(date)) {
            String string = context.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        } else if (DateUtils.isYesterday(date)) {
            String string2 = context.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            str = string2;
        } else if (DateUtils.isSameYear(Calendar.getInstance().getTime(), date)) {
            // Mask 2 makes formatDateWith$default pass a null time zone, so the provider's
            // getFormat receives null.
            str = DateUtilsKt.formatDateWith$default(date, DateDisplayFormat.DATE_TEXT_NO_YEAR_FORMAT, null, 2, null);
        } else {
            str = DateUtilsKt.formatDateWith$default(date, DateDisplayFormat.DATE_TEXT_FORMAT, null, 2, null);
        }
        return str;
    }
}
