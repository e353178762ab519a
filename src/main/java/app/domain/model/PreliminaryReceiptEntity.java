/*
 * Holds, in final fields, one preliminary receipt saved for a user: id, owner, date, an optional
 * name and a required json string. The constructor rejects null id, userId, date and json, so name
 * is the only nullable field and the only one hashCode guards. equals and hashCode cover all five
 * fields.
 */
package app.domain.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
public final class PreliminaryReceiptEntity {
    private final String id;
    private final String userId;
    private final Date date;
    private final String name;
    /**
     * Kept as a plain string that this class never parses, so equality is exact text equality and
     * any difference in whitespace makes two receipts unequal.
     */
    private final String json;

    /**
     * Throws via Intrinsics.checkNotNullParameter when id, userId, date or json is null; the Date
     * is stored as passed, not copied.
     */
    public PreliminaryReceiptEntity(String id, String userId, Date date, String name, String json) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(json, "json");
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.name = name;
        this.json = json;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJson() {
        return this.json;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreliminaryReceiptEntity)) {
            return false;
        }
        PreliminaryReceiptEntity preliminaryReceiptEntity = (PreliminaryReceiptEntity) other;
        if (!Intrinsics.areEqual(this.id, preliminaryReceiptEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, preliminaryReceiptEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, preliminaryReceiptEntity.date)) {
            return false;
        }
        // name may be null on both sides; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.name, preliminaryReceiptEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, preliminaryReceiptEntity.json)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly. Example: id hash 1, userId hash 2 and date hash 3
        // give ((1*31+2)*31+3)*31 = 31806 before name is added.
        int iHashCode = ((((this.id.hashCode() * 31) + this.userId.hashCode()) * 31) + this.date.hashCode()) * 31;
        String str = this.name;
        // json comes last and is added without a final multiply.
        return ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.json.hashCode();
    }

    @Override
    public String toString() {
        // Prints the whole json string, so the output grows with the size of the receipt.
        return "PreliminaryReceiptEntity(id=" + this.id + ", userId=" + this.userId + ", date=" + this.date + ", name=" + this.name + ", json=" + this.json + ')';
    }
}
