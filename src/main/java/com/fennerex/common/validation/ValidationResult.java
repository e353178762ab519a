package com.fennerex.common.validation;

import mp.p_2;

import np.f_2;
import np.k_2;

/**
 * isValid is fixed at construction: always true for Valid and always false for Invalid.
 */
public abstract class ValidationResult {
   private final boolean valid;

   private ValidationResult(boolean valid) {
      this.valid = valid;
   }

   // Constructor taking Kotlin's default-arguments marker
   public ValidationResult(boolean valid, f_2 marker) {
      this(valid);
   }

   public final boolean isValid() {
      return this.valid;
   }

   public static final class Invalid extends ValidationResult {
      private int messageId;
      private final Object[] parameters;

      public Invalid(int messageId, Object... parameters) {
         super(false, (f_2)null);
         k_2.f(parameters, "parameters");
         this.messageId = messageId;
         this.parameters = parameters;
      }

      /**
       * The message is resolved by the caller's extractor from messageId and parameters, so a
       * result holds no ready-made text.
       */
      public final String getMessage(p_2 stringResourceExtractor) {
         k_2.f(stringResourceExtractor, "stringResourceExtractor");
         return (String)stringResourceExtractor.invoke(this.messageId, this.parameters);
      }
   }

   public static final class Valid extends ValidationResult {
      /**
       * Valid carries no state, so one shared INSTANCE serves every caller.
       */
      public static final ValidationResult.Valid INSTANCE;

      static {
         INSTANCE = new ValidationResult.Valid();
      }

      private Valid() {
         super(true, (f_2)null);
      }
   }
}
