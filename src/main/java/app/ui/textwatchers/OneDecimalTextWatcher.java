/*
 * Limits an EditText to numbers with at most one fractional digit, optionally allowing a leading
 * minus. Each change is matched against the signed or unsigned pattern chosen at construction.
 * Matching text becomes the last valid value, and anything else is parsed, floored to one decimal
 * and written back into the field.
 */
package app.ui.textwatchers;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class OneDecimalTextWatcher extends TextWatcherAdapter {

    private final EditText editText;
    private final boolean allowNegative;

    private final Pattern unsignedPattern = Pattern.compile("^\\d*(\\.\\d?)?$");
    private final Pattern signedPattern   = Pattern.compile("^-?\\d*(\\.\\d?)?$");

    private String lastValidText = "";

    public OneDecimalTextWatcher(EditText editText, boolean allowNegative) {
        this.editText = editText;
        this.allowNegative = allowNegative;
    }

    private boolean matchesPattern(String text) {
        return (allowNegative ? signedPattern : unsignedPattern)
                .matcher(text)
                .matches();
    }

    /**
     * Zero at any scale, such as "0.000", becomes "0.0". Other values are floored toward negative
     * infinity, so "2.79" gives "2.7" and "-2.71" gives "-2.8".
     */
    private String formatFixed(java.math.BigDecimal val) {
        if (val.compareTo(java.math.BigDecimal.ZERO) == 0) {
            // Для нуля явно задаём 0.0
            return "0.0";
        }
        return val
                .setScale(1, java.math.BigDecimal.ROUND_FLOOR)
                .toPlainString();
    }

    /**
     * Without allowNegative the sign is dropped before formatting, so a pasted "-3.45" becomes
     * "3.4". Unparseable input such as "abc" keeps the last valid text, or becomes "0" when
     * nothing has been accepted yet.
     */
    private String sanitize(String input) {
        try {
            java.math.BigDecimal val = allowNegative
                    ? new java.math.BigDecimal(input)
                    : new java.math.BigDecimal(input).abs();
            return formatFixed(val);
        } catch (Exception e) {
            return lastValidText.isEmpty() ? "0" : lastValidText;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        if (newText.equals(lastValidText)) return;

        // Partial entries such as "", ".", "5." and, with negatives allowed, "-" match the
        // pattern, so a number can be typed step by step without being corrected midway.
        if (matchesPattern(s.toString())) {
            lastValidText = newText;
            return;
        }

        // вставка запрещённого текста – чистим
        editText.removeTextChangedListener(this);
        int cursor = editText.getSelectionStart();
        lastValidText = sanitize(newText);
        editText.setText(lastValidText);
        editText.setSelection(Math.min(cursor, lastValidText.length()));
        editText.addTextChangedListener(this);
    }
}
