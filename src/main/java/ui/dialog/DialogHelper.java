package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.MessageDialog;

import ua.in.checkbox.R;

/**
 * Helper class for creating various types of DIALOG boxes
 * with customizable titles, messages, button texts, and listeners.
 * Supports creating dialogs from string resources or raw strings.
 */

public abstract class DialogHelper {
    /**
     * Creates an AlertDialog with positive and negative button actions
     * using string resources for title, message, and button labels.
     */

    public static AlertDialog createDialogFromResources(
            Context context,
            int titleResId,
            int messageResId,
            int positiveTextResId,
            int negativeTextResId,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener)
    {
        // All four ids must name string resources; an unknown id throws before any dialog is
        // built.
        String title = context.getString(titleResId);
        String message = context.getString(messageResId);
        String positive = context.getString(positiveTextResId);
        String negative = context.getString(negativeTextResId);

        return createDialog(
                context,
                title,
                message,
                positive,
                negative,
                positiveListener,
                negativeListener);
    }

    /**
     * Creates a two-button dialog using default positive and negative button text resources.
     */
    public static AlertDialog createTwoButtonDialog(
            Context context,
            String title,
            String message,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener)
    {
        // Button labels come from the common strings; a null listener still lets the button close
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.positiveButton), positiveListener);
        builder.setNegativeButton(context.getString(R.string.negativeButton), negativeListener);
        return builder.create();
    }

    /**
     * Creates an AlertDialog with given title, message, button texts and listeners.
     */

    public static AlertDialog createDialog(
            Context context,String title,
            String message,
            String positiveButtonText,
            String negativeButtonText,
            DialogInterface.OnClickListener positiveButton,
            DialogInterface.OnClickListener nativeButton)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, positiveButton);
        // nativeButton is the negative button's listener.
        builder.setNegativeButton(negativeButtonText, nativeButton);

        return builder.create();
    }
    /**
     * Creates a DialogBuilder with custom positive and negative button actions.
     */

    public static AlertDialog.Builder createDialogBuilder(
            Context context,
            String title,
            String message,
            DialogInterface.OnClickListener positiveButtonListener,
            DialogInterface.OnClickListener negativeButtonListener)
    {
        // Returned unbuilt so callers can add more settings before create(); the default button
        // labels are already set.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(
              R.string.positiveButton), positiveButtonListener);
        builder.setNegativeButton(context.getString(R.string.negativeButton),negativeButtonListener);
       return builder;
    }

    /**
     * Creates an informational dialog with a single button that dismisses the dialog.
     */

    public static AlertDialog createInfoDialog(
            Context context,
            String title,
            String message)
    {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.okButton),(dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Creates a non-cancelable MessageDialog using resource string title and message.
     */
    public static @NonNull MessageDialog createProgressDialogFromResources(
            Context context,
            int titleResId,
            int messageResId)
    {
        // Both ids must name string resources, or getString throws.
        String title =context.getString(titleResId);
        String message =context.getString(messageResId);
        return createProgressDialog(context, title,message) ;
    }

    /**
     * Creates a non-cancelable MessageDialog with title and message.*/

    public static MessageDialog createProgressDialog(
            Context context,
            String title,
            String message){
        MessageDialog progressDialog = new MessageDialog(context);
        // Not cancelable, so the code that shows it must keep a reference and close it when the
        // work ends.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);

        return  progressDialog;
    }

    /**
     * Creates a two-button dialog with a listener only for the positive button.
     * Negative button listener is set to null.
     */

    public static AlertDialog createPositiveDialog(
            Context context,
            String title,
            String message,
            DialogInterface.OnClickListener positiveButtonClickListener)
    {
        // The negative button has no listener, so tapping it only closes the dialog.
        return createTwoButtonDialog(context, title, message, positiveButtonClickListener, null);
    }

    /**
     * Creates a dialog builder with the default buttons and no button listeners.
     */

    public static AlertDialog.Builder createBasicDialogBuilder(
            Context context,
            String title,
            String message)
    {
        // Both buttons get the default labels and no listeners, so either one simply closes the
        // dialog.
        return createDialogBuilder(context, title, message, null, null);
    }

}
