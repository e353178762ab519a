/*
 * Models the two kinds of entry in a receipt list: one wraps a preliminary receipt with an
 * expanded flag, and the other wraps a date. Both are immutable value types with field-based
 * equals, hashCode and toString. ReceiptModel changes only through copy, which builds a new
 * instance.
 */
package com.fennerex.application.ui.adapters.receipts;

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Sealed to exactly ReceiptModel and DateModel, so code that branches on an item has only those
 * two cases.
 */
public abstract sealed class ReceiptListItem permits ReceiptListItem.ReceiptModel, ReceiptListItem.DateModel {

    /**
     * Both subclasses reach the private constructor through this one by passing null as the
     * marker; the marker itself is not used.
     */
    public ReceiptListItem(DefaultConstructorMarker marker) {
        this();
    }

    private ReceiptListItem() {}

    public static final class ReceiptModel extends ReceiptListItem {
        private final PreliminaryReceipt preliminaryReceipt;
        private final boolean isExpanded;

        // Bit 2 of the mask selects the default value for isExpanded.
        public ReceiptModel(PreliminaryReceipt preliminaryReceipt, boolean isExpanded, int mask, DefaultConstructorMarker marker) {
            this(preliminaryReceipt, (mask & 2) != 0 ? false : isExpanded);
        }

        // Bits of the mask select the current values of this model instead of the given ones.
        public static ReceiptModel copy$default(ReceiptModel model, PreliminaryReceipt preliminaryReceipt, boolean isExpanded, int mask, Object unused) {
            // Example: mask 1 keeps the model's receipt and takes the given flag, while mask 3
            // returns a copy equal to the model.
            return model.copy((mask & 1) != 0 ? model.preliminaryReceipt : preliminaryReceipt, (mask & 2) != 0 ? model.isExpanded : isExpanded);
        }

        public final ReceiptModel copy(PreliminaryReceipt preliminaryReceipt, boolean isExpanded) {
            Intrinsics.checkNotNullParameter(preliminaryReceipt, "preliminaryReceipt");
            return new ReceiptModel(preliminaryReceipt, isExpanded);
        }

        public final PreliminaryReceipt getPreliminaryReceipt() {
            return preliminaryReceipt;
        }

        public final boolean isExpanded() {
            return isExpanded;
        }

        /**
         * Throws at once on a null receipt, so every ReceiptModel holds a non-null receipt, which
         * hashCode relies on.
         */
        public ReceiptModel(PreliminaryReceipt preliminaryReceipt, boolean isExpanded) {
            super(null);
            Intrinsics.checkNotNullParameter(preliminaryReceipt, "preliminaryReceipt");
            this.preliminaryReceipt = preliminaryReceipt;
            this.isExpanded = isExpanded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReceiptModel)) {
                return false;
            }
            ReceiptModel that = (ReceiptModel) other;
            if (!Intrinsics.areEqual(preliminaryReceipt, that.preliminaryReceipt)) {
                return false;
            }
            // Two models for the same receipt but with different expanded states are not equal.
            return isExpanded == that.isExpanded;
        }

        @Override
        public int hashCode() {
            // Example: a receipt with hash 10 gives 311 when expanded and 310 when collapsed.
            return preliminaryReceipt.hashCode() * 31 + (isExpanded ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ReceiptModel(preliminaryReceipt=" + preliminaryReceipt + ", isExpanded=" + isExpanded + ")";
        }
    }

    public static final class DateModel extends ReceiptListItem {
        private final Date date;

        public DateModel(Date date) {
            super(null);
            // A null date throws here, so hashCode can call date.hashCode() without a check.
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
        }

        public final Date getDate() {
            return date;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DateModel)) {
                return false;
            }
            DateModel that = (DateModel) other;
            // Dates compare by Date.equals, that is, by the same millisecond instant.
            if (!Intrinsics.areEqual(date, that.date)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }

        @Override
        public String toString() {
            return "DateModel(date=" + date + ")";
        }
    }
}
