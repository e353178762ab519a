package app.errors;

import com.fennerex.common.datatypes.ErrorPriority;

/**
 * Describes an error by its title and message string resources and a priority.
 */
public interface ErrorInfo {
    int getMessageResId();

    ErrorPriority getPriority();

    int getTitleResId();
}
