/*
 * Represents a validator's outcome as either the shared Valid instance or an Invalid value that
 * carries a string resource id and format parameters. Invalid turns into text only when getMessage
 * is called with a function that maps the id and the parameters to a string.
 */
package com.fennerex.common.validation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ValidationResult {
   private final boolean valid;

   private ValidationResult(boolean valid) {
      this.valid = valid;
   }

   // Constructor taking Kotlin's default-arguments marker
   public ValidationResult(boolean valid, DefaultConstructorMarker marker) {
      this(valid);
   }

   public final boolean isValid() {
      return this.valid;
   }

   public static final class Invalid extends ValidationResult {
      private int messageId;
      private final Object[] parameters;

      public Invalid(int messageId, Object... parameters) {
         super(false, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(parameters, "parameters");
         this.messageId = messageId;
         this.parameters = parameters;
      }

      public final String getMessage(Function2 stringResourceExtractor) {
         Intrinsics.checkNotNullParameter(stringResourceExtractor, "stringResourceExtractor");
         // The extractor receives the boxed id and the same array given to the constructor, so it
         // decides how the parameters fill the message.
         return (String)stringResourceExtractor.invoke(this.messageId, this.parameters);
      }
   }

   public static final class Valid extends ValidationResult {
      public static final ValidationResult.Valid INSTANCE;

      static {
         // Valid holds no data of its own, so this one instance serves every caller.
         INSTANCE = new ValidationResult.Valid();
      }

      private Valid() {
         super(true, (DefaultConstructorMarker)null);
      }
   }
}
