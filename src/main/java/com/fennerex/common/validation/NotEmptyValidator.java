package com.fennerex.common.validation;

import kotlin.text.StringsKt;
import ua.in.checkbox.R;

import validators.Validator;

public final class NotEmptyValidator extends Validator {
   @Override
   public ValidationResult validate(Object value) {
      return this.validateNotEmpty((String)value);
   }

   /**
    * Null fails, and so does any text for which StringsKt.isBlank returns true. Anything else is accepted; the
    * value itself is never trimmed.
    */
   public final ValidationResult validateNotEmpty(String value) {
      boolean blank;
      if (value != null && !StringsKt.isBlank(value)) {
         blank = false;
      } else {
         blank = true;
      }

      ValidationResult result;
      if (blank) {
         result = new ValidationResult.Invalid(R.string.requiredField, new Object[0]);
      } else {
         result = ValidationResult.Valid.INSTANCE;
      }

      return result;
   }
}
