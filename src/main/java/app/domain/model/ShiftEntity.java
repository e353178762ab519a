/*
 * Holds one shift record as an immutable value. The constructor checks the four required fields
 * and stores all twelve, and getters expose them. equals and hashCode compare every field, so
 * records with the same contents act as one key in sets and maps. ShiftMapper reads this class to
 * build the domain Shift.
 */
package app.domain.model;

import com.fennerex.application.domain.models.CashRegister;
import com.fennerex.application.domain.models.reports.CommonReport;
import com.fennerex.application.domain.models.shift.Balance;
import com.fennerex.application.domain.models.shift.ShiftStatus;
import com.fennerex.application.domain.models.shift.ShiftTransaction;
import com.fennerex.application.domain.models.user.User;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftEntity {
    private final String id;
    private final String userId;
    /**
     * A primitive long, so it is never null and equals compares it by value.
     */
    private final long serial;
    private final ShiftStatus status;
    private final Date openedAt;
    private final Date closedAt;
    private final CashRegister cashRegister;
    private final CommonReport zReport;
    private final ShiftTransaction initialTransaction;
    private final ShiftTransaction closingTransaction;
    private final Balance balance;
    /**
     * Held alongside userId, and nothing here checks that the two describe the same user.
     */
    private final User cashier;

    /**
     * Only id, userId, status and cashRegister are checked, and a null among them throws before
     * any field is assigned; the other seven references may be null.
     */
    public ShiftEntity(String id, String userId, long serial, ShiftStatus status, Date openedAt, Date closedAt, CashRegister cashRegister, CommonReport zReport, ShiftTransaction initialTransaction, ShiftTransaction closingTransaction, Balance balance, User cashier) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(cashRegister, "cashRegister");
        this.id = id;
        this.userId = userId;
        this.serial = serial;
        this.status = status;
        this.openedAt = openedAt;
        this.closedAt = closedAt;
        this.cashRegister = cashRegister;
        this.zReport = zReport;
        this.initialTransaction = initialTransaction;
        this.closingTransaction = closingTransaction;
        this.balance = balance;
        this.cashier = cashier;
    }

    public final Balance getBalance() {
        return this.balance;
    }

    public final CashRegister getCashRegister() {
        return this.cashRegister;
    }

    public final User getCashier() {
        return this.cashier;
    }

    public final Date getClosedAt() {
        return this.closedAt;
    }

    public final ShiftTransaction getClosingTransaction() {
        return this.closingTransaction;
    }

    public final String getId() {
        return this.id;
    }

    public final ShiftTransaction getInitialTransaction() {
        return this.initialTransaction;
    }

    public final Date getOpenedAt() {
        return this.openedAt;
    }

    public final long getSerial() {
        return this.serial;
    }

    public final ShiftStatus getStatus() {
        return this.status;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final CommonReport getZReport() {
        return this.zReport;
    }

    /**
     * Prints every field, with nulls shown as the text null, so output grows when reports or
     * transactions are attached.
     */
    public String toString() {
        return "ShiftEntity(id=" + this.id + ", userId=" + this.userId + ", serial=" + this.serial + ", status=" + this.status + ", openedAt=" + this.openedAt + ", closedAt=" + this.closedAt + ", cashRegister=" + this.cashRegister + ", zReport=" + this.zReport + ", initialTransaction=" + this.initialTransaction + ", closingTransaction=" + this.closingTransaction + ", balance=" + this.balance + ", cashier=" + this.cashier + ")";
    }

    /**
     * Folds the twelve fields in declaration order: each step adds a field's hash and multiplies
     * by 31, and a null field adds 0. The four required fields are hashed directly because the
     * constructor rules out null for them. Two entities differing only in cashier, one null and
     * one set, differ by that user's hash in the final step.
     */
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        // Long.hashCode mixes the high and low 32 bits of serial, so serials beyond the int range
        // still change the hash.
        result = (((((((result + this.userId.hashCode()) * 31) + Long.hashCode(this.serial)) * 31) + this.status.hashCode()) * 31) + (this.openedAt == null ? 0 : this.openedAt.hashCode())) * 31;
        Date closedAt = this.closedAt;
        result = (((result + (closedAt == null ? 0 : closedAt.hashCode())) * 31) + this.cashRegister.hashCode()) * 31;
        CommonReport zReport = this.zReport;
        result = (result + (zReport == null ? 0 : zReport.hashCode())) * 31;
        ShiftTransaction initialTransaction = this.initialTransaction;
        result = (result + (initialTransaction == null ? 0 : initialTransaction.hashCode())) * 31;
        ShiftTransaction closingTransaction = this.closingTransaction;
        result = (result + (closingTransaction == null ? 0 : closingTransaction.hashCode())) * 31;
        Balance balance = this.balance;
        result = (result + (balance == null ? 0 : balance.hashCode())) * 31;
        User user = this.cashier;
        return result + (user != null ? user.hashCode() : 0);
    }

    /**
     * Uses the same twelve fields as hashCode, which keeps the two consistent as long as the field
     * types' own equals and hashCode agree.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftEntity)) {
            return false;
        }
        ShiftEntity shiftEntity = (ShiftEntity) other;
        // serial is compared by value and status by reference with !=, while the rest use
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.id, shiftEntity.id) || !Intrinsics.areEqual(this.userId, shiftEntity.userId) || this.serial != shiftEntity.serial || this.status != shiftEntity.status || !Intrinsics.areEqual(this.openedAt, shiftEntity.openedAt) || !Intrinsics.areEqual(this.closedAt, shiftEntity.closedAt) || !Intrinsics.areEqual(this.cashRegister, shiftEntity.cashRegister) || !Intrinsics.areEqual(this.zReport, shiftEntity.zReport) || !Intrinsics.areEqual(this.initialTransaction, shiftEntity.initialTransaction) || !Intrinsics.areEqual(this.closingTransaction, shiftEntity.closingTransaction) || !Intrinsics.areEqual(this.balance, shiftEntity.balance) || !Intrinsics.areEqual(this.cashier, shiftEntity.cashier)) {
            return false;
        }
        return true;
    }
}
