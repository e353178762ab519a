/*
 * Holds, in final fields, one shift kept for offline use: id, fiscalId, owning user, serial
 * number, status, open and close times, balance, tax list and cashier. The constructor rejects
 * null id, fiscalId, userId and status; every other reference may be null. equals and hashCode
 * compare all ten fields in declaration order, so they stay consistent with each other.
 * OfflineShiftMapper builds instances from DomainOfflineShift.
 */
package app.domain.model;

import com.fennerex.application.domain.models.shift.Balance;
import com.fennerex.application.domain.models.shift.ShiftStatus;
import com.fennerex.application.domain.models.user.User;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class OfflineShiftEntity {
    private final String id;
    private final String fiscalId;
    private final String userId;
    /**
     * Primitive long, compared with != and hashed with Long.hashCode.
     */
    private final long serial;
    /**
     * Required at construction, so hashCode calls its hashCode with no null guard.
     */
    private final ShiftStatus status;
    private final Date openedAt;
    /**
     * Not checked for null, so a shift can be built without a close time; a null value hashes to
     * 0.
     */
    private final Date closedAt;
    private final Balance balance;
    private final List taxes;
    private final User cashier;

    /**
     * Throws via Intrinsics.checkNotNullParameter when id, fiscalId, userId or status is null,
     * before any field is assigned.
     */
    public OfflineShiftEntity(String id, String fiscalId, String userId, long serial, ShiftStatus status, Date openedAt, Date closedAt, Balance balance, List taxes, User cashier) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fiscalId, "fiscalId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.fiscalId = fiscalId;
        this.userId = userId;
        this.serial = serial;
        this.status = status;
        this.openedAt = openedAt;
        this.closedAt = closedAt;
        this.balance = balance;
        this.taxes = taxes;
        this.cashier = cashier;
    }

    public final Balance getBalance() {
        return this.balance;
    }

    public final User getCashier() {
        return this.cashier;
    }

    public final Date getClosedAt() {
        return this.closedAt;
    }

    public final String getFiscalId() {
        return this.fiscalId;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineShiftEntity)) {
            return false;
        }
        OfflineShiftEntity offlineShiftEntity = (OfflineShiftEntity) other;
        if (!Intrinsics.areEqual(this.id, offlineShiftEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscalId, offlineShiftEntity.fiscalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, offlineShiftEntity.userId)) {
            return false;
        }
        if (this.serial != offlineShiftEntity.serial) {
            return false;
        }
        // status is compared by reference with !=, so two statuses match only when they are the
        // same instance.
        if (this.status != offlineShiftEntity.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openedAt, offlineShiftEntity.openedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closedAt, offlineShiftEntity.closedAt)) {
            return false;
        }
        // Balance, taxes and cashier rely on their own equals through the null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.balance, offlineShiftEntity.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxes, offlineShiftEntity.taxes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashier, offlineShiftEntity.cashier)) {
            return false;
        }
        return true;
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

    @Override
    public int hashCode() {
        // The first seven fields are folded in one expression: required fields are hashed directly
        // and the nullable dates map to 0 when absent. With serial 7, Long.hashCode gives 7
        // because the high 32 bits are zero.
        int iHashCode = ((((((((((((this.id.hashCode() * 31) + this.fiscalId.hashCode()) * 31) + this.userId.hashCode()) * 31) + Long.hashCode(this.serial)) * 31) + this.status.hashCode()) * 31) + (this.openedAt == null ? 0 : this.openedAt.hashCode())) * 31) + (this.closedAt == null ? 0 : this.closedAt.hashCode())) * 31;
        Balance balance = this.balance;
        int iHashCode2 = (iHashCode + (balance == null ? 0 : balance.hashCode())) * 31;
        List list = this.taxes;
        int iHashCode3 = (iHashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        User user = this.cashier;
        // The last term is added without a trailing multiply.
        return iHashCode3 + (user != null ? user.hashCode() : 0);
    }

    public final List getTaxes() {
        return this.taxes;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        // Renders balance and cashier through their own toString.
        return "OfflineShiftEntity(id=" + this.id + ", fiscalId=" + this.fiscalId + ", userId=" + this.userId + ", serial=" + this.serial + ", status=" + this.status + ", openedAt=" + this.openedAt + ", closedAt=" + this.closedAt + ", balance=" + this.balance + ", taxes=" + this.taxes + ", cashier=" + this.cashier + ')';
    }
}
