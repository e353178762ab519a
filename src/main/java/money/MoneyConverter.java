/*
 * Converts money between whole minor units (cents) and BigDecimal amounts, and parses user text
 * into either form. Conversions scale by the constant 0.01, and parsing goes through parseAmount.
 * The $default helpers fill in omitted arguments from a bit mask, with safe defaulting to true and
 * isAllowOneDecimal to false.
 */
package money;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

public final class MoneyConverter {
    public static final MoneyConverter INSTANCE = new MoneyConverter();

    private static final BigDecimal CENT = new BigDecimal("0.01");

    private MoneyConverter() {
    }

    /**
     * For example, 12345 becomes 123.45, and the result keeps scale 2 from the multiplication.
     */
    public final BigDecimal longToAmount(long coins) {
        return centsToAmount(new BigDecimal(coins));
    }

    public final BigDecimal centsToAmount(BigDecimal coins) {
        Intrinsics.checkNotNullParameter(coins, "coins");
        BigDecimal multiply = coins.multiply(CENT);
        Intrinsics.checkNotNullExpressionValue(multiply, "multiply(...)");
        return multiply;
    }

    public final long amountToCents(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Divides by 0.01 and rounds to whole cents with mode 4, ROUND_HALF_UP, so 1.005 gives
        // 100.5 and then 101. longValue keeps only the low-order bits if the result exceeds the
        // long range.
        return value.divide(CENT).setScale(0, 4).longValue();
    }

    public static long parseCents$default(MoneyConverter moneyConverter, CharSequence charSequence, boolean safe, int i, Object obj) {
        if ((i & 2) != 0) {
            safe = true;
        }
        return moneyConverter.parseCents(charSequence, safe);
    }

    public final long parseCents(CharSequence value, boolean safe) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Mask 4 leaves isAllowOneDecimal false, so the text is cut to two decimals first:
        // "12.349" gives 12.34 and then 1234.
        return parseAmount$default(this, value, safe, false, 4, (Object) null).multiply(new BigDecimal(100)).longValue();
    }

    public static long parseCentsWithScale$default(MoneyConverter moneyConverter, CharSequence charSequence, boolean safe, boolean isAllowOneDecimal, int i, Object obj) {
        if ((i & 2) != 0) {
            safe = true;
        }
        if ((i & 4) != 0) {
            isAllowOneDecimal = false;
        }
        return moneyConverter.parseCentsWithScale(charSequence, safe, isAllowOneDecimal);
    }

    public final long parseCentsWithScale(CharSequence value, boolean safe, boolean isAllowOneDecimal) {
        Intrinsics.checkNotNullParameter(value, "value");
        // With isAllowOneDecimal true, "12.39" is cut to 12.3 and yields 1230.
        return parseAmount(value, safe, isAllowOneDecimal).multiply(new BigDecimal(100)).longValue();
    }

    public static BigDecimal parseAmount$default(MoneyConverter moneyConverter, CharSequence charSequence, boolean safe, boolean isAllowOneDecimal, int i, Object obj) {
        if ((i & 2) != 0) {
            safe = true;
        }
        if ((i & 4) != 0) {
            isAllowOneDecimal = false;
        }
        return moneyConverter.parseAmount(charSequence, safe, isAllowOneDecimal);
    }

    public final BigDecimal parseAmount(CharSequence value, boolean safe, boolean isAllowOneDecimal) {
        BigDecimal bigDecimal;
        Intrinsics.checkNotNullParameter(value, "value");
        // Empty text yields zero when safe is true, and a NumberFormatException otherwise.
        if (value.length() == 0) {
            if (safe) {
                bigDecimal = BigDecimal.ZERO;
                Intrinsics.checkNotNull(bigDecimal);
            } else {
                throw new NumberFormatException("Value can't be empty");
            }
        } else {
            try {
                // FLOOR rounds toward negative infinity, so surplus digits are dropped on positive
                // values but "-1.231" becomes -1.24. Unparsable text falls back to zero only when
                // safe is true.
                bigDecimal = new BigDecimal(value.toString()).setScale(isAllowOneDecimal ? 1 : 2, RoundingMode.FLOOR);
            } catch (NumberFormatException e) {
                if (safe) {
                    bigDecimal = BigDecimal.ZERO;
                } else {
                    throw e;
                }
            }
            Intrinsics.checkNotNull(bigDecimal);
        }
        return bigDecimal;
    }
}
