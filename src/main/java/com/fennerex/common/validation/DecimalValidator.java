/*
 * Validates an amount typed as text by parsing it with MoneyConverter.parseCents and passing the
 * resulting long to LongValidator with the same allowZero and optional flags. Null or empty text
 * fails as a required field even when optional is set, and text the parser rejects with
 * NumberFormatException fails as an invalid number.
 */
package com.fennerex.common.validation;

import money.MoneyConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ua.in.checkbox.R;

import validators.Validator;

public final class DecimalValidator extends Validator {
   private final boolean allowZero;
   private final boolean optional;

   public DecimalValidator(boolean allowZero, boolean optional) {
      this.allowZero = allowZero;
      this.optional = optional;
   }

   // Kotlin's no-argument constructor: every argument takes its default, false
   public DecimalValidator() {
      this(false, false);
   }

   // Kotlin default-arguments constructor; a set mask bit makes that argument false
   public DecimalValidator(boolean allowZero, boolean optional, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : allowZero, (mask & 2) != 0 ? false : optional);
   }

   @Override
   public ValidationResult validate(Object value) {
      return this.validateDecimal((String)value);
   }

   public final ValidationResult validateDecimal(String value) {
      boolean empty;
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      ValidationResult result;
      if (!empty) {
         try {
            long amount = MoneyConverter.INSTANCE.parseCents(value, false);
            // A fresh LongValidator is built on each call and applies the sign rules, so zero is
            // accepted only when allowZero is set, whatever optional is.
            result = (new LongValidator(this.allowZero, this.optional)).validateLong(amount);
         } catch (NumberFormatException e) {
            result = new ValidationResult.Invalid(R.string.invalidNumber, new Object[0]);
         }
      } else {
         result = new ValidationResult.Invalid(R.string.requiredField, new Object[0]);
      }

      return result;
   }
}
