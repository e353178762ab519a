/*
 * Holds one report as an immutable value of twenty-two fields: ids of the report, user and shift,
 * a serial number, counts and amounts of sale and return receipts, and the last receipt's date,
 * serial and fiscal code. It also holds sums named initial, balance, serviceOutSum, serviceInSum
 * and totalCashSum, creation and fiscal dates, a fiscal code, a Z-report flag, and lists of
 * payments and taxes. Only reportId, userId, shiftId and createdAt must be non-null. equals and
 * hashCode cover all twenty-two fields, so reports holding identical values compare equal.
 */
package app.domain.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportEntity {
    private final long balance;
    /**
     * Required. It is the only Date that must be non-null, while lastReceiptDate and fiscalDate
     * may be null.
     */
    private final Date createdAt;
    /**
     * Nullable. hashCode uses 0 for it, and equals counts two nulls as a match.
     */
    private final String fiscalCode;
    private final Date fiscalDate;
    private final String reportId;
    /**
     * initial and the other sums are long values, compared by value and hashed with Long.hashCode.
     */
    private final long initial;
    private final Date lastReceiptDate;
    private final String lastReceiptFiscalCode;
    /**
     * Boxed, so it may be null, unlike the primitive serial. hashCode uses 0 for it, and equals
     * matches two nulls.
     */
    private final Long lastReceiptSerial;
    /**
     * payments and taxes are raw Lists, so nothing here fixes the type of their elements. equals
     * compares them element by element, in order.
     */
    private final List payments;
    /**
     * The receipt counts and amounts are int, while the sums are long, so an amount here can't go
     * past Integer.MAX_VALUE.
     */
    private final int returnReceiptsAmount;
    private final int returnReceiptsCount;
    private final int sellReceiptsAmount;
    private final int sellReceiptsCount;
    /**
     * Primitive long, so it is always present. It is compared by value.
     */
    private final long serial;
    private final long serviceInSum;
    private final long serviceOutSum;
    /**
     * Required non-null. OfflineReportMapperKt fills it from the receipt's shift id.
     */
    private final String shiftId;
    private final List taxes;
    private final long totalCashSum;
    private final String userId;
    /**
     * Primitive, so a report is always either a Z-report or not, with no null state.
     */
    private final boolean isZReport;

    /**
     * Rejects a null reportId, userId, shiftId or createdAt before any field is set. Lists and
     * dates are stored as given, not copied.
     */
    public ReportEntity(String reportId, String userId, String shiftId, long serial, int sellReceiptsCount, int sellReceiptsAmount, int returnReceiptsCount, int returnReceiptsAmount, Date lastReceiptDate, Long lastReceiptSerial, String lastReceiptFiscalCode, long initial, long balance, long serviceOutSum, long serviceInSum, long totalCashSum, Date createdAt, Date fiscalDate, String fiscalCode, boolean isZReport, List payments, List taxes) {
        Intrinsics.checkNotNullParameter(reportId, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(shiftId, "shiftId");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.reportId = reportId;
        this.userId = userId;
        this.shiftId = shiftId;
        this.serial = serial;
        this.sellReceiptsCount = sellReceiptsCount;
        this.sellReceiptsAmount = sellReceiptsAmount;
        this.returnReceiptsCount = returnReceiptsCount;
        this.returnReceiptsAmount = returnReceiptsAmount;
        this.lastReceiptDate = lastReceiptDate;
        this.lastReceiptSerial = lastReceiptSerial;
        this.lastReceiptFiscalCode = lastReceiptFiscalCode;
        this.initial = initial;
        this.balance = balance;
        this.serviceOutSum = serviceOutSum;
        this.serviceInSum = serviceInSum;
        this.totalCashSum = totalCashSum;
        this.createdAt = createdAt;
        this.fiscalDate = fiscalDate;
        this.fiscalCode = fiscalCode;
        this.isZReport = isZReport;
        this.payments = payments;
        this.taxes = taxes;
    }

    public final String getReportId() {
        return this.reportId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getShiftId() {
        return this.shiftId;
    }

    public final long getSerial() {
        return this.serial;
    }

    public final int getSellReceiptsCount() {
        return this.sellReceiptsCount;
    }

    public final int getSellReceiptsAmount() {
        return this.sellReceiptsAmount;
    }

    public final int getReturnReceiptsCount() {
        return this.returnReceiptsCount;
    }

    public final int getReturnReceiptsAmount() {
        return this.returnReceiptsAmount;
    }

    public final Date getLastReceiptDate() {
        return this.lastReceiptDate;
    }

    /**
     * May return null, so unboxing it into a long throws NullPointerException.
     */
    public final Long getLastReceiptSerial() {
        return this.lastReceiptSerial;
    }

    public final String getLastReceiptFiscalCode() {
        return this.lastReceiptFiscalCode;
    }

    public final long getInitial() {
        return this.initial;
    }

    public final long getBalance() {
        return this.balance;
    }

    public final long getServiceOutSum() {
        return this.serviceOutSum;
    }

    public final long getServiceInSum() {
        return this.serviceInSum;
    }

    public final long getTotalCashSum() {
        return this.totalCashSum;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final Date getFiscalDate() {
        return this.fiscalDate;
    }

    public final String getFiscalCode() {
        return this.fiscalCode;
    }

    public final boolean isZReport() {
        return this.isZReport;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public final List getPayments() {
        return this.payments;
    }

    public final List getTaxes() {
        return this.taxes;
    }

    /**
     * Labels reportId as id. Every other value prints under its own name, with null shown as null.
     */
    public String toString() {
        String reportId = this.reportId;
        String userId = this.userId;
        String shiftId = this.shiftId;
        long serial = this.serial;
        int sellReceiptsCount = this.sellReceiptsCount;
        int sellReceiptsAmount = this.sellReceiptsAmount;
        int returnReceiptsCount = this.returnReceiptsCount;
        int returnReceiptsAmount = this.returnReceiptsAmount;
        Date lastReceiptDate = this.lastReceiptDate;
        Long lastReceiptSerial = this.lastReceiptSerial;
        String lastReceiptFiscalCode = this.lastReceiptFiscalCode;
        long initial = this.initial;
        long balance = this.balance;
        long serviceOutSum = this.serviceOutSum;
        long serviceInSum = this.serviceInSum;
        long totalCashSum = this.totalCashSum;
        Date createdAt = this.createdAt;
        Date fiscalDate = this.fiscalDate;
        String fiscalCode = this.fiscalCode;
        boolean isZReport = this.isZReport;
        List payments = this.payments;
        List taxes = this.taxes;
        return "ReportEntity(id=" + reportId + ", userId=" + userId + ", shiftId=" + shiftId + ", serial=" + serial + ", sellReceiptsCount=" + sellReceiptsCount + ", sellReceiptsAmount=" + sellReceiptsAmount + ", returnReceiptsCount=" + returnReceiptsCount + ", returnReceiptsAmount=" + returnReceiptsAmount + ", lastReceiptDate=" + lastReceiptDate + ", lastReceiptSerial=" + lastReceiptSerial + ", lastReceiptFiscalCode=" + lastReceiptFiscalCode + ", initial=" + initial + ", balance=" + balance + ", serviceOutSum=" + serviceOutSum + ", serviceInSum=" + serviceInSum + ", totalCashSum=" + totalCashSum + ", createdAt=" + createdAt + ", fiscalDate=" + fiscalDate + ", fiscalCode=" + fiscalCode + ", isZReport=" + isZReport + ", payments=" + payments + ", taxes=" + taxes + ")";
    }

    /**
     * Combines fields as result * 31 + hash, in constructor order, using 0 for null references and
     * 1 or 0 for isZReport. The four required fields are hashed without a null check.
     */
    public int hashCode() {
        int result = this.reportId.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.shiftId.hashCode();
        result = result * 31 + Long.hashCode(this.serial);
        result = result * 31 + Integer.hashCode(this.sellReceiptsCount);
        result = result * 31 + Integer.hashCode(this.sellReceiptsAmount);
        result = result * 31 + Integer.hashCode(this.returnReceiptsCount);
        result = result * 31 + Integer.hashCode(this.returnReceiptsAmount);
        result = result * 31 + (this.lastReceiptDate == null ? 0 : this.lastReceiptDate.hashCode());
        result = result * 31 + (this.lastReceiptSerial == null ? 0 : this.lastReceiptSerial.hashCode());
        result = result * 31 + (this.lastReceiptFiscalCode == null ? 0 : this.lastReceiptFiscalCode.hashCode());
        result = result * 31 + Long.hashCode(this.initial);
        result = result * 31 + Long.hashCode(this.balance);
        result = result * 31 + Long.hashCode(this.serviceOutSum);
        result = result * 31 + Long.hashCode(this.serviceInSum);
        result = result * 31 + Long.hashCode(this.totalCashSum);
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + (this.fiscalDate == null ? 0 : this.fiscalDate.hashCode());
        result = result * 31 + (this.fiscalCode == null ? 0 : this.fiscalCode.hashCode());
        // Example: two reports equal except in isZReport differ by exactly 1 after this step, and
        // by 31 * 31 = 961 at the end, wrapping as int.
        result = result * 31 + (this.isZReport ? 1 : 0);
        result = result * 31 + (this.payments == null ? 0 : this.payments.hashCode());
        return result * 31 + (this.taxes != null ? this.taxes.hashCode() : 0);
    }

    /**
     * Every field must match. Primitives are compared by value and the rest through
     * Intrinsics.areEqual, where two nulls count as equal. Dates match when they hold the same
     * instant in milliseconds.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportEntity)) {
            return false;
        }
        ReportEntity reportEntity = (ReportEntity) other;
        // The chain stops at the first field that differs, so later areEqual calls are skipped
        // once a mismatch is found.
        if (!Intrinsics.areEqual(this.reportId, reportEntity.reportId) || !Intrinsics.areEqual(this.userId, reportEntity.userId) || !Intrinsics.areEqual(this.shiftId, reportEntity.shiftId) || this.serial != reportEntity.serial || this.sellReceiptsCount != reportEntity.sellReceiptsCount || this.sellReceiptsAmount != reportEntity.sellReceiptsAmount || this.returnReceiptsCount != reportEntity.returnReceiptsCount || this.returnReceiptsAmount != reportEntity.returnReceiptsAmount || !Intrinsics.areEqual(this.lastReceiptDate, reportEntity.lastReceiptDate) || !Intrinsics.areEqual(this.lastReceiptSerial, reportEntity.lastReceiptSerial) || !Intrinsics.areEqual(this.lastReceiptFiscalCode, reportEntity.lastReceiptFiscalCode) || this.initial != reportEntity.initial || this.balance != reportEntity.balance || this.serviceOutSum != reportEntity.serviceOutSum || this.serviceInSum != reportEntity.serviceInSum || this.totalCashSum != reportEntity.totalCashSum || !Intrinsics.areEqual(this.createdAt, reportEntity.createdAt) || !Intrinsics.areEqual(this.fiscalDate, reportEntity.fiscalDate) || !Intrinsics.areEqual(this.fiscalCode, reportEntity.fiscalCode) || this.isZReport != reportEntity.isZReport || !Intrinsics.areEqual(this.payments, reportEntity.payments) || !Intrinsics.areEqual(this.taxes, reportEntity.taxes)) {
            return false;
        }
        return true;
    }
}
