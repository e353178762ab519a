/*
 * Checks that an excise number is four letters followed by six digits, returning a valid marker or
 * an invalid result that carries a warning text resource.
 */
package app.excise;

import validators.Validator;

import com.fennerex.common.validation.ValidationResult;

import kotlin.text.Regex;

import ua.in.checkbox.R;

public final class ExciseNumberValidator extends Validator {
    public ValidationResult validate(String exciseNumber) {
        // Four Latin or Ukrainian Cyrillic letters followed by six digits
        Regex regex = new Regex("^[a-zA-Zа-яА-ЯґҐєЄіІїЇ]{4}\\d{6}$");
        // Null fails as well; for example "abCD123456" passes, while "abc1234567" fails because
        // only three letters come before the digits.
        return exciseNumber != null && regex.matches(exciseNumber) ? ValidationResult.Valid.INSTANCE : new ValidationResult.Invalid(R.string.excises_invalid_format_warning);
    }

    /**
     * Casts the untyped value, so a non-String argument throws ClassCastException instead of
     * returning Invalid.
     */
    @Override
    public ValidationResult validate(Object value) {
        return this.validate((String)value);
    }
}
