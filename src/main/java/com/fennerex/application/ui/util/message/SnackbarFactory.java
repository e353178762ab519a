/*
 * Builds Material snackbars whose background tint comes from a message type, with optional
 * dismiss, custom or error-details actions. The details action opens an info dialog that joins the
 * message with the throwable's localized message. Every builder returns the snackbar without
 * showing it, so the caller must call show().
 */
package com.fennerex.application.ui.util.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import ua.in.checkbox.R;




import ui.dialog.DialogHelper;

/**
 * The suppression covers Resources.getColor(int), which every builder here uses for tints and text
 * colour.
 */
@SuppressWarnings("deprecation")
public abstract class SnackbarFactory {

    /**
     * Error snackbars always use the long duration and the error tint, and get a details action
     * only when a throwable is given.
     */
    public static Snackbar makeErrorSnackbar(Context context, View rootView, String message, Throwable throwable) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(context.getResources().getColor(MessageType.ERROR.getColorResource()));
        if(throwable != null) {
            snackbar.setAction(R.string.detailsAction, view -> showErrorDetails(context, message, throwable, view));
        }
        ((TextView)snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text))
                .setTextColor(context.getResources().getColor(R.color.colorSnackbarText));
        return snackbar;
    }

    /**
     * Resolves the string resource, then builds exactly as makeSnackbar does.
     */
    public static Snackbar makeSnackbarFromResource(Context context, int messageRes, MessageType messageType, View rootView, boolean canBeDismissed, int length) {
        return makeSnackbar(context, context.getString(messageRes), messageType, rootView, canBeDismissed, length);
    }

    public static Snackbar makeSnackbar(Context context, String message, MessageType messageType, View rootView, boolean canBeDismissed, int length) {
        Snackbar snackbar = Snackbar.make(rootView, message, length)
                .setBackgroundTint(context.getResources().getColor(messageType.getColorResource()));
        if(canBeDismissed) {
            snackbar.setAction(context.getString(R.string.dismissAction), view -> dismissSnackbar(snackbar, view));
        }
        TextView textView = (TextView)snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(context.getResources().getColor(R.color.colorSnackbarText));
        // Message text is capped at three lines.
        textView.setMaxLines(3);

        return snackbar;
    }

    /**
     * Unlike the other builders, this one sets neither the text colour nor the line limit.
     */
    public static Snackbar makeActionSnackbar(Context context, String message, MessageType messageType, View rootView, String actionDescription, View.OnClickListener onClickListener, int length) {
        return Snackbar.make(rootView, message, length)
                .setAction(actionDescription, onClickListener)
                .setBackgroundTint(context.getResources().getColor(messageType.getColorResource()));
    }

    private static void showErrorDetails(Context context, String message, Throwable throwable, View view) {
        showErrorDialog(context, message, throwable);
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * For example, message "Save failed" with details "timeout" gives "Save failed\n\ntimeout";
     * when the details are null or empty the dialog shows the message alone.
     */
    private static void showErrorDialog(Context context, String message, Throwable throwable) {
        String details = throwable.getLocalizedMessage();
        String detailedMessage = message;
        if(details != null && details.length() > 0) {
            detailedMessage += "\n\n" + details;
        }
        DialogHelper.createInfoDialog(context, context.getString(R.string.errorTitle), detailedMessage).show();
    }

    /**
     * Each type carries the colour resource used as the snackbar background tint.
     */
    public enum MessageType {
        INFO(R.color.colorInfo),
        SUCCESS(R.color.colorSuccess),
        WARN(R.color.colorWarn),
        ERROR(R.color.colorError);

        private final int colorResource;

        MessageType(int colorResource) {
            this.colorResource = colorResource;
        }

        public int getColorResource() {
            return colorResource;
        }
    }
}
