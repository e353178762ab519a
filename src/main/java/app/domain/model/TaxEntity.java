/*
 * Describes one tax as an immutable value. The constructor requires id and createdAt and stores
 * ten fields, and equals, hashCode and toString cover all of them, so equal tax records behave as
 * one key in hash-based collections.
 */
package app.domain.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TaxEntity {
    private final String id;
    private final int code;
    private final String label;
    private final String symbol;
    /**
     * rate is a primitive long and always present, while extraRate below is a boxed Long that can
     * be null.
     */
    private final long rate;
    private final Long extraRate;
    private final boolean included;
    private final Date createdAt;
    private final Date updatedAt;
    /**
     * A boxed Boolean with three states: true, false and null. equals keeps null distinct from
     * false, and hashCode adds 0 for it.
     */
    private final Boolean noVat;

    /**
     * Only id and createdAt are checked; label, symbol, extraRate, updatedAt and noVat may be
     * null, and code, rate and included are primitives.
     */
    public TaxEntity(String id, int code, String label, String symbol, long rate, Long extraRate, boolean included, Date createdAt, Date updatedAt, Boolean noVat) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.code = code;
        this.label = label;
        this.symbol = symbol;
        this.rate = rate;
        this.extraRate = extraRate;
        this.included = included;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.noVat = noVat;
    }

    public final int getCode() {
        return this.code;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final Long getExtraRate() {
        return this.extraRate;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isIncluded() {
        return this.included;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Boolean getNoVat() {
        return this.noVat;
    }

    public final long getRate() {
        return this.rate;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public String toString() {
        return "TaxEntity(id=" + this.id + ", code=" + this.code + ", label=" + this.label + ", symbol=" + this.symbol + ", rate=" + this.rate + ", extraRate=" + this.extraRate + ", included=" + this.included + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", noVat=" + this.noVat + ")";
    }

    /**
     * Starts from id, then for each field adds its hash and multiplies by 31, with null counted as
     * 0. For example, an id hashing to 1 and code 2 give (1*31+2)*31 = 1023 before label is added.
     */
    public int hashCode() {
        int result = ((this.id.hashCode() * 31) + this.code) * 31;
        String label = this.label;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        String symbol = this.symbol;
        result = (((result + (symbol == null ? 0 : symbol.hashCode())) * 31) + Long.hashCode(this.rate)) * 31;
        Long extraRate = this.extraRate;
        result = (result + (extraRate == null ? 0 : extraRate.hashCode())) * 31;
        // included is folded in as 1 for true and 0 for false rather than through
        // Boolean.hashCode.
        int included = this.included ? 1 : 0;
        result = (((result + included) * 31) + this.createdAt.hashCode()) * 31;
        Date updatedAt = this.updatedAt;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        Boolean noVat = this.noVat;
        return result + (noVat != null ? noVat.hashCode() : 0);
    }

    /**
     * Compares code, rate and included by value and the other seven fields null-safely with
     * Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxEntity)) {
            return false;
        }
        TaxEntity taxEntity = (TaxEntity) other;
        if (!Intrinsics.areEqual(this.id, taxEntity.id) || this.code != taxEntity.code || !Intrinsics.areEqual(this.label, taxEntity.label) || !Intrinsics.areEqual(this.symbol, taxEntity.symbol) || this.rate != taxEntity.rate || !Intrinsics.areEqual(this.extraRate, taxEntity.extraRate) || this.included != taxEntity.included || !Intrinsics.areEqual(this.createdAt, taxEntity.createdAt) || !Intrinsics.areEqual(this.updatedAt, taxEntity.updatedAt) || !Intrinsics.areEqual(this.noVat, taxEntity.noVat)) {
            return false;
        }
        return true;
    }
}
