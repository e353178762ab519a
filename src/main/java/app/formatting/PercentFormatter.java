/*
 * Renders a BigDecimal percentage as plain digits with trailing zeros removed, optionally followed
 * by a percent sign.
 */
package app.formatting;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
public final class PercentFormatter {


    public static final PercentFormatter instance = new PercentFormatter();

    private PercentFormatter() {
    }

    private String toPlain(BigDecimal $this$toPlain) {
        String str;
        // Compared by value, so a zero of any scale, such as 0.00, prints as 0.
        if ($this$toPlain.compareTo(BigDecimal.ZERO) == 0) {
            str = "0";
        } else {
            // Example: 100.00 strips to 1E+2, which toPlainString prints as 100 rather than in
            // exponent form.
            BigDecimal stripped = $this$toPlain.stripTrailingZeros();
            str = stripped.toPlainString();
            Intrinsics.checkNotNull(str);
        }
        return str;
    }

    public final String format(BigDecimal percentValue, boolean percentSign) {
        Intrinsics.checkNotNullParameter(percentValue, "percentValue");
        String plain = toPlain(percentValue);
        return percentSign ? plain + '%' : plain;
    }
}
