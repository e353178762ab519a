/*
 * Restricts an EditText to non-negative decimals with up to three fractional digits, or to whole
 * numbers once decimals are disabled. Each change is checked against the current pattern. Matching
 * text is remembered as the last valid value, and non-matching text is replaced by a sanitized
 * version written back into the field.
 */
package app.ui.textwatchers;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class FlexibleDecimalTextWatcher extends TextWatcherAdapter {

    private final EditText editText;
    private boolean decimalsEnabled = true;

    private Pattern pattern = Pattern.compile("^\\d*(\\.\\d{0,3})?$");
    private String lastValidText = "";

    public FlexibleDecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    private boolean matchesPattern(String text) {
        return pattern.matcher(text).matches();
    }

    /**
     * Example with decimals on: "-1.23456" becomes 1.234 after abs and flooring. Text BigDecimal
     * cannot parse, such as "1.2.3", falls back to the last valid text, or to "0" if none exists
     * yet.
     */
    private String sanitize(String input) {
        try {
            int scale = decimalsEnabled ? 3 : 0;
            BigDecimal val = new BigDecimal(input)
                    .abs()
                    .setScale(scale, RoundingMode.FLOOR);
            return val.toString();
        } catch (Exception e) {
            return lastValidText.isEmpty() ? "0" : lastValidText;
        }
    }

    /**
     * The last valid text is re-checked against the new pattern. Turning decimals off with "1.25"
     * accepted rewrites the field to "1". Turning them on keeps whole numbers, since they match
     * both patterns.
     */
    public void setDecimalsEnabled(boolean enabled) {
        decimalsEnabled = enabled;
        pattern = enabled
                ? Pattern.compile("^\\d*(\\.\\d{0,3})?$")
                : Pattern.compile("^\\d*$");
        applyText(lastValidText);
    }

    private void applyText(String newText) {
        if (matchesPattern(newText)) {
            lastValidText = newText;
        } else {
            // The listener is removed before setText so the write-back does not re-enter
            // onTextChanged, then re-added. The cursor is clamped because the sanitized text may
            // be shorter.
            editText.removeTextChangedListener(this);
            int cursor = editText.getSelectionStart();
            lastValidText = sanitize(newText);
            editText.setText(lastValidText);
            editText.setSelection(Math.min(cursor, lastValidText.length()));
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        // Text equal to the last accepted value needs no check.
        if (!newText.equals(lastValidText)) applyText(newText);
    }
}
