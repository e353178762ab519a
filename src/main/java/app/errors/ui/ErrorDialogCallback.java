/*
 * Single-method callback whose implementers react through onDismiss.
 */
package app.errors.ui;

public interface ErrorDialogCallback {
    void onDismiss();
}
