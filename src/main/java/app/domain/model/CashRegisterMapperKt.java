/*
 * Copies a CashRegisterEntity field by field into a CashRegisterInfo, adding no logic and passing
 * nulls through unchanged.
 */
package app.domain.model;

import com.fennerex.application.domain.models.cashregister.CashRegisterInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class CashRegisterMapperKt {
   public static final CashRegisterInfo toCashRegisterInfo(CashRegisterEntity entity) {
      Intrinsics.checkNotNullParameter(entity, "<this>");
      // The argument order differs from the entity constructor: createdAt and updatedAt come
      // before number, which is followed by taxNumber and edrpou.
      return new CashRegisterInfo(entity.getUserId(), entity.getId(), entity.getTitle(), entity.getFiscalNumber(), entity.getAddress(), entity.getCreatedAt(), entity.getUpdatedAt(), entity.getNumber(), entity.getTaxNumber(), entity.getEdrpou(), entity.getAdditionalInfo(), entity.getCashier(), entity.getBranch(), entity.getBranchType(), entity.getHasQrAcquiring(), entity.getHasInternetAcquiring(), entity.getHasIbanAcquiring(), entity.getVehicleLicencePlate());
   }
}
