/*
 * Yields the DateFormat to use for a given time zone.
 */
package app.formatting;

import java.text.DateFormat;
import java.util.TimeZone;

public interface DateFormatProvider {
    DateFormat getFormat(TimeZone timeZone);
}
