/*
 * Accepts a string only when, after all spaces are removed, its length equals the exact length
 * given to the constructor. Otherwise it reports an invalid result that carries that length for
 * the error message.
 */
package validation;

import com.fennerex.common.validation.ValidationResult;

import kotlin.text.StringsKt;

import ua.in.checkbox.R;

import validators.Validator;

public final class FieldLengthValidator extends Validator {
    /**
     * The exact required length, not a maximum. Shorter and longer inputs both fail.
     */
    private final int length;

    public FieldLengthValidator(int length) {
        this.length = length;
    }

    @Override
    public ValidationResult validate(Object value) {
        // The generic entry point casts to String, so passing a non-string value throws
        // ClassCastException.
        return validate((String) value);
    }

    public ValidationResult validate(String input) {
        String normalized;
        // spaces are not counted towards the field length
        if (input != null) {
            normalized = StringsKt.replace(input, " ", "", false);
        } else {
            normalized = null;
        }
        // Example: with length 10, "12 345 678 90" becomes "1234567890", which has 10 characters
        // and is valid. A null input is always invalid.
        return (normalized == null || normalized.length() != this.length) ? new ValidationResult.Invalid(R.string.common_error_incorrect_field_length, Integer.valueOf(this.length)) : ValidationResult.Valid.INSTANCE;
    }
}
