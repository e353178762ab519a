/*
 * Watches one EditText and rewrites its whole text when it reaches certain lengths, reading the
 * field itself rather than the callback arguments. Each rewrite calls setText, which fires
 * onTextChanged again. Every branch therefore first checks that its separator is absent, so the
 * separator is not inserted twice.
 */
package app.sharing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
// Inserts the phone number prefix and separators while the user types.
public final class PhoneNumberTextWatcher implements TextWatcher {

    private final EditText editText;

    public PhoneNumberTextWatcher(EditText edt) {
        Intrinsics.checkNotNullParameter(edt, "edt");
        this.editText = edt;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String inputString = this.editText.getText().toString();
        int stringLength = this.editText.getText().length();
        // No separator is added while the text ends in a space.
        if (StringsKt.endsWith(inputString, " ", false)) {
            return;
        }
        // Typing 0 first gives +38 0, and the call that setText triggers at length 5 then adds the
        // bracket: +38 (0. Any other first character, such as 5, becomes +5.
        if (stringLength == 1) {
            if (StringsKt.contains(inputString, "0", false)) {
                // Inserted before the last character, so the typed digit stays at the end.
                this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, "+38 ").toString());
                EditText editText = this.editText;
                // Puts the cursor after the last character so typing continues at the end.
                editText.setSelection(editText.getText().length());
            } else if (!StringsKt.contains(inputString, "+", false)) {
                this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, "+").toString());
                EditText editText = this.editText;
                editText.setSelection(editText.getText().length());
            }
        } else if (stringLength == 5) {
            if (!StringsKt.contains(inputString, "(", false)) {
                this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, "(").toString());
                EditText editText = this.editText;
                editText.setSelection(editText.getText().length());
            }
        } else if (stringLength == 9) {
            // Example: +38 (0671 at length 9 becomes +38 (067) 1.
            if (!StringsKt.contains(inputString, ")", false)) {
                this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, ") ").toString());
                EditText editText = this.editText;
                editText.setSelection(editText.getText().length());
            }
        } else if (stringLength == 10) {
            if (!StringsKt.contains(inputString, " ", false)) {
                this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, " ").toString());
                EditText editText = this.editText;
                editText.setSelection(editText.getText().length());
            }
        } else if (stringLength == 14 && !StringsKt.contains(inputString, "-", false)) {
            // Example: +38 (067) 1234 at length 14 becomes +38 (067) 123-4.
            this.editText.setText(new StringBuilder(inputString).insert(inputString.length() - 1, "-").toString());
            EditText editText = this.editText;
            editText.setSelection(editText.getText().length());
        }
    }
}
