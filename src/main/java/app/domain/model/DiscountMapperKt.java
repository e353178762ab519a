/*
 * Converts a stored DiscountEntity into the domain Discount. Type, mode, tax codes and name pass
 * straight through, and the stored long value becomes an amount through MoneyConverter.
 */
package app.domain.model;

import com.fennerex.application.data.database.rro.entity.DiscountEntity;
import com.fennerex.application.domain.models.receipt.discount.Discount;

import money.MoneyConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiscountMapperKt {
   public static final Discount toDiscount(DiscountEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      MoneyConverter moneyConverter = MoneyConverter.INSTANCE;
      Long value = entity.getValue();
      long amount;
      // A null stored value is treated as 0 before conversion, so a discount without a value maps
      // to a zero amount instead of failing.
      if (value != null) {
         amount = value;
      } else {
         amount = 0L;
      }

      return new Discount(entity.getType(), entity.getMode(), moneyConverter.longToAmount(amount), entity.getTaxCodes(), entity.getName());
   }
}
