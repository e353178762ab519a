/*
 * Validates a phone number written with common separators. Once they are removed, the text must be
 * exactly twelve digits beginning with 380. Null, blank, or any other shape gives the invalidPhone
 * result.
 */
package com.fennerex.common.validation;

import android.text.TextUtils;

import app.common.extensions.TextUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ua.in.checkbox.R;

import validators.Validator;

public final class UkrainianPhoneValidator extends Validator {
   private static final Marker marker = new Marker((DefaultConstructorMarker)null);

   @Override
   public ValidationResult validate(Object value) {
      return this.validatePhone((String)value);
   }

   // Strips separators and expects 12 digits starting with the 380 country code
   public final ValidationResult validatePhone(String value) {
      String normalized;
      if (value != null) {
         // Removes hyphens, then parentheses, spaces and plus signs; other characters such as dots
         // stay and later fail the digit check. For example, "+38 (050) 123-45-67" becomes
         // "380501234567", which passes.
         String step = kotlin.text.StringsKt.replace(value, "-", "", false);
         normalized = step;
         if (step != null) {
            normalized = kotlin.text.StringsKt.replace(step, "(", "", false);
            if (normalized != null) {
               step = kotlin.text.StringsKt.replace(normalized, ")", "", false);
               normalized = step;
               if (step != null) {
                  step = kotlin.text.StringsKt.replace(normalized, " ", "", false);
                  normalized = step;
                  if (step != null) {
                     normalized = kotlin.text.StringsKt.replace(step, "+", "", false);
                  }
               }
            }
         }
      } else {
         normalized = null;
      }

      String digits = TextUtilsKt.nullIfBlank(normalized);
      ValidationResult result;
      // TextUtils.isDigitsOnly tests each character with Character.isDigit, so it accepts Unicode
      // digits beyond ASCII 0-9.
      if (digits != null && kotlin.text.StringsKt.startsWith(digits, "380", false) && digits.length() == 12 && TextUtils.isDigitsOnly(digits)) {
         result = ValidationResult.Valid.INSTANCE;
      } else {
         result = new ValidationResult.Invalid(R.string.invalidPhone, new Object[0]);
      }

      return result;
   }

   private static final class Marker {
      private Marker() {
      }

      public Marker(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
