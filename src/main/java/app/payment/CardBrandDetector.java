/*
 * Singleton that names a card brand from the first character of a card number alone, returning an
 * empty string when no brand matches.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CardBrandDetector {
   @NotNull
   public static final CardBrandDetector INSTANCE = new CardBrandDetector();

   @NotNull
   public final String detectBrand(@NotNull String pan) {
      Intrinsics.checkNotNullParameter(pan, "pan");
      String brand;
      if (pan.length() > 0) {
         brand = "";
         // Only the first character is checked, so "4000" gives VISA, while any other leading
         // character, such as '6', keeps the empty string set above.
         switch (pan.charAt(0)) {
            case '3':
               brand = "American Express";
               break;
            case '4':
               brand = "VISA";
               break;
            case '5':
               brand = "Mastercard";
         }
      } else {
         brand = "";
      }

      return brand;
   }

   private CardBrandDetector() {
   }
}
