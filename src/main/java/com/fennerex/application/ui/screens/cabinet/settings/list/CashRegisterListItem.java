/*
 * Models the two kinds of row in the cash register list: a register entry and a divider. The base
 * constructor is private, so only the nested CashRegisterItem and DividerItem can extend the
 * class, through the marker constructor. CashRegisterItem is a value type whose equals and
 * hashCode cover all four fields, and it derives the displayed title, icon and address visibility.
 * DividerItem has a single shared instance.
 */
package com.fennerex.application.ui.screens.cabinet.settings.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.in.checkbox.R;

public abstract class CashRegisterListItem {
   private CashRegisterListItem() {
   }

   public CashRegisterListItem(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final class CashRegisterItem extends CashRegisterListItem {
      private final String address;
      private final String fiscalNumber;
      private final String id;
      private final String vehicleLicensePlate;

      /**
       * id and fiscalNumber must be non-null or Intrinsics throws; address and vehicleLicensePlate
       * may be null.
       */
      public CashRegisterItem(String id, String fiscalNumber, String address, String vehicleLicensePlate) {
         super(null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(fiscalNumber, "fiscalNumber");
         this.id = id;
         this.fiscalNumber = fiscalNumber;
         this.address = address;
         this.vehicleLicensePlate = vehicleLicensePlate;
      }

      /**
       * Compares all four fields, nulls included. The adapter's diff callback uses this to detect
       * content changes and compares only id to decide row identity.
       */
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof CashRegisterListItem.CashRegisterItem)) {
            return false;
         } else {
            CashRegisterListItem.CashRegisterItem other = (CashRegisterListItem.CashRegisterItem)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.fiscalNumber, other.fiscalNumber)) {
               return false;
            } else if (!Intrinsics.areEqual(this.address, other.address)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.vehicleLicensePlate, other.vehicleLicensePlate);
            }
         }
      }

      public final String getAddress() {
         return this.address;
      }

      // Vehicle-mounted registers are shown with a car icon
      public final int getIconRes() {
         return this.vehicleLicensePlate != null ? R.drawable.ic_car : R.drawable.ic_cash_register;
      }

      public final String getId() {
         return this.id;
      }

      /**
       * Builds the fiscal number, followed by the plate in parentheses when one is set. For
       * example, fiscalNumber "F1" with plate "P2" gives "F1 (P2)", and with no plate the result
       * is just "F1".
       */
      public final String getTitle() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.fiscalNumber);
         String vehicleLicensePlate = this.vehicleLicensePlate;
         if (vehicleLicensePlate != null) {
            builder.append(" (" + vehicleLicensePlate + ")");
         }

         String title = builder.toString();
         Intrinsics.checkNotNullExpressionValue(title, "StringBuilder().apply(builderAction).toString()");
         return title;
      }

      /**
       * Returns false for a null, empty or whitespace-only address and true otherwise.
       */
      public final boolean hasAddress() {
         String address = this.address;
         return !(address == null || StringsKt.isBlank(address));
      }

      public int hashCode() {
         // Null fields hash as 0. For example, with id "a" (97), fiscalNumber "b" (98) and both
         // other fields null: (97 * 31 + 98) * 31 = 96255, then (96255 + 0) * 31 = 2983905, plus
         // 0.
         int result = (this.id.hashCode() * 31 + this.fiscalNumber.hashCode()) * 31;
         int addressHash;
         if (this.address == null) {
            addressHash = 0;
         } else {
            addressHash = this.address.hashCode();
         }

         result = (result + addressHash) * 31;
         int plateHash = 0;
         if (this.vehicleLicensePlate != null) {
            plateHash = this.vehicleLicensePlate.hashCode();
         }

         return result + plateHash;
      }

      public String toString() {
         return "CashRegisterListUiInfo(id=" + this.id + ", fiscalNumber=" + this.fiscalNumber + ", address=" + this.address + ", vehicleLicensePlate=" + this.vehicleLicensePlate + ')';
      }
   }

   public static final class DividerItem extends CashRegisterListItem {
      /**
       * The private constructor makes INSTANCE the only divider, and since equals is not
       * overridden, dividers compare by identity.
       */
      public static final CashRegisterListItem.DividerItem INSTANCE = new CashRegisterListItem.DividerItem();

      private DividerItem() {
         super(null);
      }
   }
}
