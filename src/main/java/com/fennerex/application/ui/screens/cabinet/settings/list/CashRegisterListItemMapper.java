/*
 * Converts a domain CashRegisterListInfo into a CashRegisterItem by copying its id, fiscal number,
 * address and vehicle plate. A null id or fiscal number makes the CashRegisterItem constructor
 * throw.
 */
package com.fennerex.application.ui.screens.cabinet.settings.list;

import com.fennerex.application.domain.models.cashregister.CashRegisterListInfo;

import kotlin.jvm.internal.Intrinsics;
public abstract class CashRegisterListItemMapper {
   public static final CashRegisterListItem.CashRegisterItem toListItem(CashRegisterListInfo info) {
      Intrinsics.checkNotNullParameter(info, "<this>");
      return new CashRegisterListItem.CashRegisterItem(info.getId(), info.getFiscalNumber(), info.getAddress(), info.getVehicleLicensePlate());
   }
}
