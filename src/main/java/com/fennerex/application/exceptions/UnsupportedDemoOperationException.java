package com.fennerex.application.exceptions;

import com.fennerex.common.datatypes.ErrorPriority;

import app.errors.ErrorInfo;

import ua.in.checkbox.R;

/**
 * Carries no message of its own. getTitleResId and getMessageResId return string resource ids, and the priority
 * is always HIGH.
 */
public class UnsupportedDemoOperationException extends Exception implements ErrorInfo {

    @Override
    public int getTitleResId() {
        return R.string.demo_mode_message_title;
    }

    @Override
    public int getMessageResId() {
        return R.string.demo_mode_function_not_supported_in_demo_mode;
    }

    @Override
    public ErrorPriority getPriority() {
        return ErrorPriority.HIGH;
    }

}
