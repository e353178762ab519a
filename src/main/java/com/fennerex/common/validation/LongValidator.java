/*
 * Checks a whole number against zero and sign rules chosen by two flags; DecimalValidator also
 * uses it on parsed amounts.
 */
package com.fennerex.common.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ua.in.checkbox.R;

import validators.Validator;

public final class LongValidator extends Validator {
   private final boolean allowZero;
   private final boolean optional;

   public LongValidator(boolean allowZero, boolean optional) {
      this.allowZero = allowZero;
      this.optional = optional;
   }

   // Kotlin default-arguments constructor; a set mask bit makes that argument false
   public LongValidator(boolean allowZero, boolean optional, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : allowZero, (mask & 2) != 0 ? false : optional);
   }

   @Override
   public ValidationResult validate(Object value) {
      // Any Number is narrowed with longValue(), so a Double of 2.7 is checked as 2; a value that
      // is not a Number throws ClassCastException.
      return this.validateLong(((Number)value).longValue());
   }

   public final ValidationResult validateLong(long value) {
      ValidationResult result;
      if (this.optional) {
         // In optional mode the one rejected value is zero, and only when allowZero is false.
         if (value == 0L && !this.allowZero) {
            result = new ValidationResult.Invalid(R.string.zeroNotAllowed, new Object[0]);
         } else {
            result = ValidationResult.Valid.INSTANCE;
         }
      } else {
         // Required values must be positive, or may be zero when allowZero is set: with allowZero
         // true, 0 is valid and -5 gives mustBeNonNegative; with it false, 0 and -5 both give
         // mustBePositive.
         if (value <= 0L && (!this.allowZero || value != 0L)) {
            if (this.allowZero) {
               result = new ValidationResult.Invalid(R.string.mustBeNonNegative, new Object[0]);
            } else {
               result = new ValidationResult.Invalid(R.string.mustBePositive, new Object[0]);
            }
         } else {
            result = ValidationResult.Valid.INSTANCE;
         }
      }

      return result;
   }
}
