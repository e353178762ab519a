package app.errors;

import com.fennerex.common.datatypes.ErrorPriority;

/**
 * Describes an error by its numeric code, a priority and a limit.
 */
public interface ErrorInfo {
    int getLimit();

    ErrorPriority getPriority();

    int getCode();
}
