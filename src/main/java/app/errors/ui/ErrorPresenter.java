/*
 * Shows error feedback in one of three forms: a short toast, an error snackbar built by
 * SnackbarFactory, or an info dialog registered with a DialogManager. show picks the form from the
 * ErrorMessage priority. The resource variants resolve a string id first and then delegate to the
 * matching string variant. The class holds no fields, so all callers share the one stateless
 * INSTANCE.
 */
package app.errors.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.dialogs.DialogManager;

import com.fennerex.application.ui.util.message.SnackbarFactory;
import com.fennerex.common.datatypes.ErrorPriority;

import error.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;
import ui.dialog.DialogHelper;

public final class ErrorPresenter {
    /**
     * Sole instance, because the constructor is private.
     */
    public static final ErrorPresenter INSTANCE = new ErrorPresenter();

    private ErrorPresenter() {
    }

    // Low priority errors go to a toast, medium to a snackbar, high to a dialog.
    public final void show(ErrorMessage errorData, Context context, View rootView, DialogManager dialogManager) {
        // A null argument throws here, with the parameter name in the message, before anything is
        // shown.
        Intrinsics.checkNotNullParameter(errorData, "errorData");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(dialogManager, "dialogManager");
        ErrorPriority priority = errorData.getPriority();
        switch (priority) {
            case LOW:
                showToast(errorData.getMessage(), context);
                break;
            case MEDIUM:
                showSnackbar(errorData.getMessage(), errorData.getThrowable(), rootView);
                break;
            case HIGH:
                showDialog(errorData.getTitle(), errorData.getMessage(), context, dialogManager);
                break;
            // Any other priority shows nothing, and a null priority throws from the switch before
            // any case runs.
            default:
                break;
        }
    }

    public final void showToast(String message, Context context) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }

    public final void showToastFromResource(int messageRes, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The id is resolved through the given context, and an unknown id makes getString throw
        // Resources.NotFoundException.
        String string = context.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showToast(string, context);
    }

    public final void showSnackbar(String errorMessage, Throwable throwable, View rootView) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        SnackbarFactory.makeErrorSnackbar(rootView.getContext(), rootView, errorMessage, throwable).show();
    }

    public final void showSnackbarFromResource(int messageRes, Throwable throwable, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The string is resolved with the root view's own context, so no separate context argument
        // is needed.
        String string = rootView.getContext().getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showSnackbar(string, throwable, rootView);
    }

    public final void showDialog(String title, String message, Context context, DialogManager dialogManager) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogManager, "dialogManager");
        // title is not null-checked and is passed through as is, but the created dialog must be
        // non-null or checkNotNull throws.
        Dialog createInfoDialog = DialogHelper.createInfoDialog(context, title, message);
        Intrinsics.checkNotNull(createInfoDialog);
        // The dialog is handed to the manager, wrapped in a one-element array, before it is shown.
        dialogManager.addDialogs(new Dialog[]{createInfoDialog});
        createInfoDialog.show();
    }
}
