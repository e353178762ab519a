/*
 * Keeps an EditText to numbers with at most two fractional digits, allowing a leading minus only
 * when allowNegative is set. Accepted text is remembered in lastValidText. Text that breaks the
 * pattern is parsed, floored to two decimals and written back with the cursor kept in range, while
 * unparseable text restores the previous value.
 */
package app.ui.textwatchers;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TwoDecimalTextWatcher extends TextWatcherAdapter {

    private final EditText editText;
    private final boolean allowNegative;

    // не больше двух знаков после запятой
    private final Pattern unsignedPattern =
            Pattern.compile("^\\d*(\\.\\d{0,2})?$");
    private final Pattern signedPattern =
            Pattern.compile("^-?\\d*(\\.\\d{0,2})?$");

    /**
     * Starts empty, so the first unparseable input falls back to "0", which then becomes the
     * accepted value.
     */
    private String lastValidText = "";

    public TwoDecimalTextWatcher(EditText editText, boolean allowNegative) {
        this.editText = editText;
        this.allowNegative = allowNegative;
    }

    private boolean matchesPattern(String text) {
        return (allowNegative ? signedPattern : unsignedPattern)
                .matcher(text)
                .matches();
    }

    /**
     * Форматируем значение: всегда два знака после запятой.
     * Для нуля – «0.00».
     */
    private String formatFixed(BigDecimal val) {
        if (val.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        }
        // Floor rounding moves negatives away from zero: "-1.239" becomes "-1.24", while "1.239"
        // becomes "1.23".
        return val.setScale(2, BigDecimal.ROUND_FLOOR)
                .toPlainString();
    }

    /**
     * Example without negatives: pasting "-7.5" fails the pattern, abs gives 7.5, and formatting
     * yields "7.50". "1e3" parses as 1000 and becomes "1000.00".
     */
    private String sanitize(String input) {
        try {
            BigDecimal val = allowNegative
                    ? new BigDecimal(input)
                    : new BigDecimal(input).abs();
            return formatFixed(val);
        } catch (Exception e) {
            return lastValidText.isEmpty() ? "0" : lastValidText;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        // Text equal to the value last accepted or written skips all checks.
        if (newText.equals(lastValidText)) return;

        if (matchesPattern(s.toString())) {
            lastValidText = newText;
            return;
        }

        // если пользователь ввёл что‑то лишнее — чистим и ставим курсор корректно
        editText.removeTextChangedListener(this);
        int cursor = editText.getSelectionStart();
        lastValidText = sanitize(newText);
        editText.setText(lastValidText);
        editText.setSelection(
                Math.min(cursor, lastValidText.length())
        );
        editText.addTextChangedListener(this);
    }
}
