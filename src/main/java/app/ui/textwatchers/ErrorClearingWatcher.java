/*
 * Clears a TextInputLayout's error message and turns its error state off after any text change, so
 * an earlier validation error disappears as soon as the user edits the field.
 */
package app.ui.textwatchers;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorClearingWatcher extends TextWatcherAdapter {

    private final TextInputLayout inputLayout;

    public ErrorClearingWatcher(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }
}
