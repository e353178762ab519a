package app.widget2;

import android.view.View;
import android.widget.EditText;

import com.fennerex.common.datatypes.ProductCount;

/**
 * Implements focus change logic for the EditText
 * where the user enters the count of the product. Formats the input in human-readable way.
 */
public final class ProductCountFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        EditText editText = view instanceof EditText ? (EditText)view : null;
        // Only on losing focus: the typed text is parsed and replaced by the ProductCount's own
        // formatted form.
        if (editText != null && !hasFocus) {
            String text = editText.getText().toString();
            ProductCount parsed = ProductCount.Factory.parse(text);
            editText.setText(parsed.format());
        }

    }
}
