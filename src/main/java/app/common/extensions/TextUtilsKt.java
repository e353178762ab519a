/*
 * Stateless helpers that normalize numbers and strings before display or use. normalizePhone feeds
 * its stripped result into nullIfBlank, so input made only of separators becomes null.
 */
package app.common.extensions;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
public abstract class TextUtilsKt {
    /**
     * Ties round toward positive infinity: 15 gives 20, 14 gives 10, and -15 gives -10.
     */
    public static final long roundToTens(long value) {
        // Floating division keeps the remainder for MathKt.roundToLong; values beyond 2^53 lose precision in
        // the double.
        return MathKt.roundToLong(value / 10.0) * 10;
    }

    /**
     * Whitespace-only input counts as blank, so "  " gives null, while " a " comes back as is,
     * untrimmed.
     */
    public static final String nullIfBlank(String s) {
        boolean isNullOrBlank = false;
        if (s != null) {
            boolean isBlank = false;
            if (StringsKt.isBlank(s)) {
                isBlank = true;
            }
            if (isBlank) {
                isNullOrBlank = true;
            }
        } else {
            isNullOrBlank = true;
        }
        return isNullOrBlank ? null : s;
    }

    /**
     * Unlike nullIfBlank, whitespace is kept: " " is returned unchanged, and only null and "" map
     * to null.
     */
    public static final String nullIfEmpty(String s) {
        boolean isNullOrEmpty = false;
        if (s != null) {
            boolean isEmpty = false;
            if (s.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                isNullOrEmpty = true;
            }
        } else {
            isNullOrEmpty = true;
        }
        return isNullOrEmpty ? null : s;
    }

    /**
     * Removes '-', '(', ')', '+' and spaces, then returns null if nothing non-blank remains. For
     * example, "+1 (23) 4-5" becomes "12345". Other characters, dots included, are kept.
     */
    public static final String normalizePhone(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String correctPhoneString = StringsKt.replace(str, "-", "", false);
        return nullIfBlank(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(correctPhoneString, "(", "", false), ")", "", false), "+", "", false), " ", "", false));
    }

    /**
     * Replaces only the first case-sensitive occurrence and returns the same string when there is
     * none. "a-b-c" with "-" to "+" gives "a+b-c". An empty oldValue matches at 0, so newValue is
     * prepended.
     */
    public static final String replaceFirst(String str, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int index = StringsKt.indexOf((CharSequence) str, oldValue, 0, false);
        if (index == -1) {
            return str;
        }
        int endIndex = index + oldValue.length();
        String substring = str.substring(0, index);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String rest = str.substring(endIndex);
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        return substring + newValue + rest;
    }
}
