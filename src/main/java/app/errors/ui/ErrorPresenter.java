package app.errors.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.dialogs.DialogManager;

import com.fennerex.application.ui.util.message.SnackbarFactory;
import com.fennerex.common.datatypes.ErrorPriority;

import error.ErrorMessage;

import np.k_2;

import ui.dialog.DialogHelper;

/**
 * Stateless singleton. Toasts, snackbars and dialogs must be shown from the Android main thread.
 */
public final class ErrorPresenter {
    public static final ErrorPresenter INSTANCE = new ErrorPresenter();

    private ErrorPresenter() {
    }

    // Low priority errors go to a toast, medium to a snackbar, high to a dialog.
    public final void show(ErrorMessage errorData, Context context, View rootView, DialogManager dialogManager) {
        k_2.f(errorData, "errorData");
        k_2.f(context, "context");
        k_2.f(rootView, "rootView");
        k_2.f(dialogManager, "dialogManager");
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
            // Any other priority value shows nothing.
            default:
                break;
        }
    }

    public final void showToast(String message, Context context) {
        k_2.f(message, "message");
        k_2.f(context, "context");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }

    public final void showToastFromResource(int messageRes, Context context) {
        k_2.f(context, "context");
        String string = context.getString(messageRes);
        k_2.e(string, "getString(...)");
        showToast(string, context);
    }

    public final void showSnackbar(String errorMessage, Throwable throwable, View rootView) {
        k_2.f(errorMessage, "errorMessage");
        k_2.f(rootView, "rootView");
        // throwable is not checked and may be null; it is handed to the snackbar factory as is.
        SnackbarFactory.makeErrorSnackbar(rootView.getContext(), rootView, errorMessage, throwable).X();
    }

    public final void showSnackbarFromResource(int messageRes, Throwable throwable, View rootView) {
        k_2.f(rootView, "rootView");
        String string = rootView.getContext().getString(messageRes);
        k_2.e(string, "getString(...)");
        showSnackbar(string, throwable, rootView);
    }

    /**
     * title is not checked. Only message, context and dialogManager must be non-null.
     */
    public final void showDialog(String title, String message, Context context, DialogManager dialogManager) {
        k_2.f(message, "message");
        k_2.f(context, "context");
        k_2.f(dialogManager, "dialogManager");
        Dialog createInfoDialog = DialogHelper.createInfoDialog(context, title, message);
        k_2.c(createInfoDialog);
        // The dialog is registered before show(), so the manager already holds it when it appears.
        dialogManager.addDialogs(new Dialog[]{createInfoDialog});
        createInfoDialog.show();
    }
}
