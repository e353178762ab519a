/*
 * Accepts a string only when all of it matches Android's Patterns.EMAIL_ADDRESS; null or a failed
 * match gives the invalidEmail result.
 */
package com.fennerex.common.validation;

import android.util.Patterns;

import java.util.regex.Pattern;

import ua.in.checkbox.R;

import validators.Validator;

public final class EmailValidator extends Validator {
   private final Pattern emailPattern;

   public EmailValidator() {
      Pattern pattern = Patterns.EMAIL_ADDRESS;
      this.emailPattern = pattern;
   }

   @Override
   public ValidationResult validate(Object value) {
      return this.validateEmail((String)value);
   }

   public final ValidationResult validateEmail(String value) {
      ValidationResult result;
      // This uses matches() rather than find(), so any extra text around an address makes the
      // value invalid.
      if (value != null && this.emailPattern.matcher(value).matches()) {
         result = ValidationResult.Valid.INSTANCE;
      } else {
         result = new ValidationResult.Invalid(R.string.invalidEmail, new Object[0]);
      }

      return result;
   }
}
