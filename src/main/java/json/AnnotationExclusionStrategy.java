/*
 * Tells Gson to skip every field that carries the JsonExclude annotation. It never skips a whole
 * class.
 */
package json;

import annotations.JsonExclude;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import kotlin.jvm.internal.Intrinsics;
public final class AnnotationExclusionStrategy implements ExclusionStrategy {
   @Override
   public boolean shouldSkipField(FieldAttributes fieldAttributes) {
      Intrinsics.checkNotNullParameter(fieldAttributes, "fieldAttributes");
      // The annotation is read from the field itself, so only directly annotated fields are left
      // out.
      return fieldAttributes.getAnnotation(JsonExclude.class) != null;
   }

   @Override
   public boolean shouldSkipClass(Class cls) {
      return false;
   }
}
