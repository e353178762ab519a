/*
 * Holds a receipt id, a fiscal id, a user id, a shift id, one ReceiptPayment and a fiscal date as
 * an immutable value. None of the six fields may be null. equals and hashCode cover all six, and
 * SelsaBexMapperKt turns an instance into an OfflineSelsaBex.
 */
package app.domain.model;

import com.fennerex.application.domain.models.receipt.ReceiptPayment;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SelsaBexEntity {
    private final Date fiscalDate;
    private final String fiscalId;
    private final ReceiptPayment receiptPayment;
    private final String receiptId;
    private final String shiftId;
    private final String userId;

    /**
     * Throws on the first null argument, checked in parameter order, before any field is set. The
     * payment and the date are stored as given.
     */
    public SelsaBexEntity(String receiptId, String fiscalId, String userId, String shiftId, ReceiptPayment receiptPayment, Date fiscalDate) {
        Intrinsics.checkNotNullParameter(receiptId, "receiptId");
        Intrinsics.checkNotNullParameter(fiscalId, "fiscalId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(shiftId, "shiftId");
        Intrinsics.checkNotNullParameter(receiptPayment, "receiptPayment");
        Intrinsics.checkNotNullParameter(fiscalDate, "fiscalDate");
        this.receiptId = receiptId;
        this.fiscalId = fiscalId;
        this.userId = userId;
        this.shiftId = shiftId;
        this.receiptPayment = receiptPayment;
        this.fiscalDate = fiscalDate;
    }

    public final String getReceiptId() {
        return this.receiptId;
    }

    public final String getFiscalId() {
        return this.fiscalId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getShiftId() {
        return this.shiftId;
    }

    /**
     * Returns the stored payment object, which the constructor check keeps non-null.
     */
    public final ReceiptPayment getReceiptPayment() {
        return this.receiptPayment;
    }

    public final Date getFiscalDate() {
        return this.fiscalDate;
    }

    public String toString() {
        String receiptId = this.receiptId;
        String fiscalId = this.fiscalId;
        String userId = this.userId;
        String shiftId = this.shiftId;
        ReceiptPayment receiptPayment = this.receiptPayment;
        Date fiscalDate = this.fiscalDate;
        return "SelsaBexEntity(receiptId=" + receiptId + ", fiscalId=" + fiscalId + ", userId=" + userId + ", shiftId=" + shiftId + ", receiptPayment=" + receiptPayment + ", fiscalDate=" + fiscalDate + ")";
    }

    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme, written out as one expression. No
        // null guards are needed because every field is required.
        return (((((((((this.receiptId.hashCode() * 31) + this.fiscalId.hashCode()) * 31) + this.userId.hashCode()) * 31) + this.shiftId.hashCode()) * 31) + this.receiptPayment.hashCode()) * 31) + this.fiscalDate.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelsaBexEntity)) {
            return false;
        }
        SelsaBexEntity selsaBexEntity = (SelsaBexEntity) other;
        // Stops at the first field that differs. The payment and the date rely on their own
        // equals, so Date values match when they hold the same millisecond instant.
        return Intrinsics.areEqual(this.receiptId, selsaBexEntity.receiptId) && Intrinsics.areEqual(this.fiscalId, selsaBexEntity.fiscalId) && Intrinsics.areEqual(this.userId, selsaBexEntity.userId) && Intrinsics.areEqual(this.shiftId, selsaBexEntity.shiftId) && Intrinsics.areEqual(this.receiptPayment, selsaBexEntity.receiptPayment) && Intrinsics.areEqual(this.fiscalDate, selsaBexEntity.fiscalDate);
    }
}
