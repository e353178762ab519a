/*
 * Builds Material date range pickers limited to an optional minimum and maximum date. create turns
 * the bounds into CalendarConstraints with a PeriodValidator and opens the calendar on the month
 * of the selected period's end. It also preselects that period and sets an optional title.
 * create$default lets callers leave out trailing arguments.
 */
package app.ui.datepicker;

import androidx.core.util.Pair;

import com.fennerex.application.domain.models.Period;
import com.fennerex.application.ui.dialogs.dateinterval.PeriodValidator;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;

import app.formatting.DateUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import ua.in.checkbox.R;

public final class DatePickerFactory {

  public static final DatePickerFactory INSTANCE = new DatePickerFactory();

  private DatePickerFactory() {
  }

  // Replaces every argument whose bit is set in the mask with null before delegating.
  public static MaterialDatePicker create$default(DatePickerFactory datePickerFactory, Calendar calendar, Calendar calendar2, Period period, String str, int i, Object obj) {
    if ((i & 1) != 0) {
      calendar = null;
    }
    if ((i & 2) != 0) {
      calendar2 = null;
    }
    if ((i & 4) != 0) {
      period = null;
    }
    if ((i & 8) != 0) {
      str = null;
    }
    return datePickerFactory.create(calendar, calendar2, period, str);
  }

  private final CalendarConstraints buildConstraints(Calendar minDate, Calendar maxDate, Calendar openAt) {
    Calendar utcMaxDate;
    if (maxDate != null) {
      utcMaxDate = DateUtilsKt.withUtcZone(maxDate);
    } else {
      utcMaxDate = null;
    }
    Calendar utcMinDate;
    if (minDate != null) {
      utcMinDate = DateUtilsKt.withUtcZone(minDate);
    } else {
      utcMinDate = null;
    }
    // The validator gets UTC-zoned copies of the bounds. The start, end and open-at values below
    // use toMillis instead.
    PeriodValidator periodValidator = new PeriodValidator(utcMinDate, utcMaxDate);
    CalendarConstraints.Builder validator = new CalendarConstraints.Builder().setValidator(periodValidator);
    Intrinsics.checkNotNullExpressionValue(validator, "setValidator(...)");
    if (openAt != null) {
      // Each of these is set only when its calendar is given, and a missing one keeps the
      // builder's default.
      validator.setOpenAt(DatePickerFactory.INSTANCE.toMillis(openAt));
    }
    if (minDate != null) {
      validator.setStart(DatePickerFactory.INSTANCE.toMillis(minDate));
    }
    if (maxDate != null) {
      validator.setEnd(DatePickerFactory.INSTANCE.toMillis(maxDate));
    }
    CalendarConstraints build = validator.build();
    Intrinsics.checkNotNullExpressionValue(build, "build(...)");
    return build;
  }

  private final long toMillis(Calendar calendar) {
    // Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH, and the day is passed as 1, so only the
    // month counts: a calendar on 17 March gives 1 March. The time parts are passed as zero.
    return DateUtilsKt.utcCalendarOf$default(calendar.get(1), calendar.get(2), 1, 0, 0, 0, 56, null).getTimeInMillis();
  }

  public final MaterialDatePicker create(Calendar startDate, Calendar endDate, Period selected, String titleText) {
    // The calendar opens at the selected period's end date. With no selection, openAt is null and
    // is not set.
    MaterialDatePicker.Builder calendarConstraints = MaterialDatePicker.Builder.dateRangePicker().setTheme(R.style.MaterialCalendarTheme).setCalendarConstraints(buildConstraints(startDate, endDate, selected != null ? selected.getEndDate() : null));
    Intrinsics.checkNotNullExpressionValue(calendarConstraints, "setCalendarConstraints(...)");
    if (selected != null) {
      // Both ends are shifted to the UTC zone before their millis are taken, matching the zone of
      // the validator's bounds.
      calendarConstraints.setSelection(new Pair(DateUtilsKt.withUtcZone(selected.getStartDate()).getTimeInMillis(), DateUtilsKt.withUtcZone(selected.getEndDate()).getTimeInMillis()));
    }
    if (titleText != null) {
      calendarConstraints.setTitleText(titleText);
    }
    MaterialDatePicker build2 = calendarConstraints.build();
    Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
    return build2;
  }
}
