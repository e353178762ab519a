/*
 * Maps a TaxEntity into the domain Tax, converting the numeric rates to BigDecimal. Id, code,
 * label, symbol, the included and no-VAT flags and both dates pass through as the same references.
 */
package app.domain.model;

import com.fennerex.application.domain.models.tax.Tax;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaxMapperKt {
   public static final Tax toTax(TaxEntity taxEntity) {
      Intrinsics.checkNotNullParameter(taxEntity, "<this>");
      String id = taxEntity.getId();
      int code = taxEntity.getCode();
      String label = taxEntity.getLabel();
      String symbol = taxEntity.getSymbol();
      BigDecimal rate = BigDecimal.valueOf(taxEntity.getRate());
      Intrinsics.checkNotNullExpressionValue(rate, "valueOf(this)");
      Long extraRateValue = taxEntity.getExtraRate();
      BigDecimal extraRate;
      // A missing extra rate stays null instead of becoming zero, so Tax can tell "no extra rate"
      // apart from a zero one. A present long such as 5 becomes BigDecimal 5 with scale 0.
      if (extraRateValue != null) {
         extraRate = BigDecimal.valueOf(extraRateValue);
         Intrinsics.checkNotNullExpressionValue(extraRate, "valueOf(this)");
      } else {
         extraRate = null;
      }

      boolean included = taxEntity.isIncluded();
      Date createdAt = taxEntity.getCreatedAt();
      Date updatedAt = taxEntity.getUpdatedAt();
      Boolean noVat = taxEntity.getNoVat();
      return new Tax(id, code, label, symbol, rate, extraRate, included, createdAt, updatedAt, noVat);
   }
}
