/*
 * Decides whether a view holds sensitive input. Only a TextView can qualify, and isSensitive tries
 * each check in turn and stops at the first match: most read the input type bits, while the card
 * and email checks also inspect the current text.
 */
package app.input;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.CharsKt;
import kotlin.text.Regex;

public final class SensitiveInputDetector {
    public static final SensitiveInputDetector instance = new SensitiveInputDetector();

    private SensitiveInputDetector() {}

    /*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -->> P R I V A T E <<-- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    private final boolean isPasswordInput(TextView view) {
        // Masking class and variation ignores flag bits, so a multi-line password field still
        // matches; the transformation check covers fields masked without a password input type.
        if ((view.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            return true;
        } else {
            return view.getTransformationMethod() instanceof PasswordTransformationMethod;
        }
    }

    // Luhn checksum over 12 to 19 digits, whitespace ignored.
    private final boolean isCardNumber(TextView view) {
        String t = ViewText.text(view);
        final Regex whitespaceRegex = new Regex("\\s");
        String digits = whitespaceRegex.replace(t, "");
        int length = digits.length();
        // Length is counted after whitespace removal; any other non-digit, such as a dash, rejects
        // the text inside the loop.
        if (length >= 12 && length <= 19) {
            boolean alternate = false;
            int sum = 0;
            for(int i = length - 1; i >= 0; --i) {
                char ch = digits.charAt(i);
                if (!Character.isDigit(ch)) {
                    return false;
                }

                int n = CharsKt.digitToInt(ch);
                // Every second digit from the right is doubled; a doubled 7 gives 14, reduced to
                // 14 % 10 + 1 = 5, the sum of its digits.
                if (alternate) {
                    n *= 2;
                    if (n > 9) {
                        n = n % 10 + 1;
                    }
                }

                sum += n;
                alternate = !alternate;
            }

            return sum % 10 == 0;
        } else {
            return false;
        }
    }

    private final boolean isNumberInput(TextView view) {
        // Only the class is compared, so decimal and signed number fields also count.
        return (view.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
    }

    private final boolean isPostalCodeInput(TextView view) {
        // Matches text fields whose variation is postal address.
        return (view.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
    }

    private final boolean isPhoneInput(TextView view) {
        // Exact equality, so a phone field with any extra flag bits does not match.
        return view.getInputType() == InputType.TYPE_CLASS_PHONE;
    }

    private final boolean isEmailInput(TextView view) {
        if ((view.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            return true;
        } else {
            CharSequence text = ViewText.text(view);
            // matches() needs the whole text to be one address; null or empty text is not treated
            // as email.
            return text != null && text.length() != 0
                    ? Patterns.EMAIL_ADDRESS.matcher(text).matches() :  false;
        }
    }

    /*- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -->> P U B L I C <<-- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public static final boolean isSensitive(View view) {
        if (view instanceof TextView) {
            SensitiveInputDetector instance1 = SensitiveInputDetector.instance;
            TextView textView = (TextView)view;
            if (instance1.isPasswordInput(textView)  || instance1.isCardNumber(textView)  || instance1.isNumberInput(textView)  ||
            instance1.isPostalCodeInput(textView)  || instance1.isPhoneInput(textView)  || instance1.isEmailInput(textView) ) {
                return true;
            }
        }

        return false;
    }
}
