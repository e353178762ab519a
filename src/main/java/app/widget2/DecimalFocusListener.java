package app.widget2;

import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import app.formatting.AmountFormatter;
import money.MoneyConverter;

/**
 * Focus listener for the EditText which contains a decimal amount.
 * Formats the amount when the EditText loses focus and clears a zero amount
 * when it gains focus.
 *
 * @param allowEmpty whether an empty input is also parsed and formatted
 * when the EditText loses focus.
 */
public final class DecimalFocusListener implements View.OnFocusChangeListener {

    private final boolean allowEmpty;

    public DecimalFocusListener(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Views other than EditText are ignored.
        EditText editText = (view instanceof EditText) ? (EditText) view : null;

        if (editText != null) {
            CharSequence text = editText.getText().toString();
            if (!hasFocus) {
                // formatting
                if (allowEmpty || (((CharSequence) text).length() > 0)) {
                    BigDecimal parseAmount$default = MoneyConverter.parseAmount$default(MoneyConverter.INSTANCE, text, false, false, 6, null);
                    editText.setText(AmountFormatter.formatMoney(parseAmount$default));
                }
            } else {
                BigDecimal parseAmount$default2 = MoneyConverter.parseAmount$default(MoneyConverter.INSTANCE, text, false, false, 6, null);
                // compareTo is used rather than equals, so "0", "0.00" and "0.000" all count as
                // zero and are cleared on focus.
                if (parseAmount$default2.compareTo(BigDecimal.ZERO) == 0) {
                    editText.setText("");
                }
            }
        }

    }
}
