/*
 * Runs a list of validators in order against one value and reports the first failure. The
 * constructor builds its own mutable list with toMutableList, so later changes to the caller's
 * list do not reach it, and a null list becomes an empty one that always yields Valid.
 */
package com.fennerex.common.validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import validators.Validator;

public class CompositeValidator extends Validator {
   private final List validators;

   public CompositeValidator(List validators) {
      if (validators == null || (validators = (List)CollectionsKt.toMutableList((Collection)validators)) == null) {
         validators = new ArrayList();
      }

      this.validators = (List)validators;
   }

   // Returns the first invalid result, or valid if every validator passes
   @Override
   public ValidationResult validate(Object value) {
      ValidationResult result;
      if (!this.validators.isEmpty()) {
         Iterator iterator = this.validators.iterator();

         ValidationResult current;
         // Stops at the first Invalid, so later validators never run; for example, with a
         // NotEmptyValidator followed by an EmailValidator and a blank value, only the
         // requiredField result comes back.
         do {
            if (!iterator.hasNext()) {
               return ValidationResult.Valid.INSTANCE;
            }

            current = ((Validator)iterator.next()).validate(value);
            result = current;
         } while(!(current instanceof ValidationResult.Invalid));

         result = current;
      } else {
         result = ValidationResult.Valid.INSTANCE;
      }

      return result;
   }
}
