/*
 * Checks a whole number against an upper bound in maxValue. The optional flag decides whether the
 * bound itself is allowed, and allowZero lets zero through. Each failure picks a message by its
 * cause: non-positive values get mustBePositive, and values above the range get mustNotExceed or
 * mustBeLessThan, with maxValue formatted by AmountFormatter as the message parameter.
 */
package com.fennerex.common.validation;

import app.formatting.AmountFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ua.in.checkbox.R;

import validators.Validator;

public final class RangeValidator extends Validator {
   private final boolean allowZero;
   private final long maxValue;
   private final boolean optional;

   public RangeValidator(long maxValue, boolean optional, boolean allowZero) {
      this.maxValue = maxValue;
      this.optional = optional;
      this.allowZero = allowZero;
   }

   // Kotlin default-arguments constructor; a set mask bit makes that argument false
   public RangeValidator(long maxValue, boolean optional, boolean allowZero, int mask, DefaultConstructorMarker marker) {
      this(maxValue, (mask & 2) != 0 ? false : optional, (mask & 4) != 0 ? false : allowZero);
   }

   @Override
   public ValidationResult validate(Object value) {
      return this.validateRange(((Number)value).longValue());
   }

   public final ValidationResult validateRange(long value) {
      boolean inRange;
      // Optional makes the upper end inclusive: with maxValue 100, a value of 100 passes only when
      // optional is set, while 101 fails either way; the lower end is 1 in both modes.
      if ((!this.optional && 1L <= value && value < this.maxValue) || (this.optional && 1L <= value && value <= this.maxValue)) {
         inRange = true;
      } else {
         inRange = false;
      }

      boolean allowedZero;
      if (this.allowZero && value == 0L) {
         allowedZero = true;
      } else {
         allowedZero = false;
      }

      ValidationResult result;
      if (inRange) {
         result = ValidationResult.Valid.INSTANCE;
      } else if (allowedZero) {
         result = ValidationResult.Valid.INSTANCE;
      } else if (value <= 0L) {
         result = new ValidationResult.Invalid(R.string.mustBePositive, new Object[0]);
      } else if (this.optional) {
         result = new ValidationResult.Invalid(R.string.mustNotExceed, AmountFormatter.format(this.maxValue));
      } else {
         result = new ValidationResult.Invalid(R.string.mustBeLessThan, AmountFormatter.format(this.maxValue));
      }

      return result;
   }
}
