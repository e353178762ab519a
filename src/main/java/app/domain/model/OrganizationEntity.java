/*
 * Holds, in final fields, one organization: id, title, edrpou, taxNumber and an optional
 * canSendSms flag. All four strings are required at construction, so hashCode can call their
 * hashCode directly, while the flag alone needs a null check. equals and hashCode use the same
 * five fields in the same order.
 */
package app.domain.model;

import kotlin.jvm.internal.Intrinsics;
public final class OrganizationEntity {
    private final String id;
    private final String title;
    private final String edrpou;
    private final String taxNumber;
    /**
     * Boxed Boolean, so it may be null as well as true or false; null hashes to 0 and equals only
     * another null.
     */
    private final Boolean canSendSms;

    /**
     * Throws via Intrinsics.checkNotNullParameter when id, title, edrpou or taxNumber is null, so
     * only canSendSms can be absent.
     */
    public OrganizationEntity(String id, String title, String edrpou, String taxNumber, Boolean canSendSms) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(edrpou, "edrpou");
        Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
        this.id = id;
        this.title = title;
        this.edrpou = edrpou;
        this.taxNumber = taxNumber;
        this.canSendSms = canSendSms;
    }

    public final Boolean getCanSendSms() {
        return this.canSendSms;
    }

    public final String getEdrpou() {
        return this.edrpou;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTaxNumber() {
        return this.taxNumber;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrganizationEntity)) {
            return false;
        }
        OrganizationEntity organizationEntity = (OrganizationEntity) other;
        // Null-safe comparisons; the required strings cannot be null here, so these reduce to
        // String.equals.
        if (!Intrinsics.areEqual(this.id, organizationEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, organizationEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.edrpou, organizationEntity.edrpou)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxNumber, organizationEntity.taxNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canSendSms, organizationEntity.canSendSms)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31. Example: with every string hash 1 and
        // canSendSms null, 1*31+1 = 32, 32*31+1 = 993, 993*31+1 = 30784, and 30784*31+0 = 954304.
        return (((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.edrpou.hashCode()) * 31) + this.taxNumber.hashCode()) * 31) + (this.canSendSms == null ? 0 : this.canSendSms.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field by name.
        return "OrganizationEntity(id=" + this.id + ", title=" + this.title + ", edrpou=" + this.edrpou + ", taxNumber=" + this.taxNumber + ", canSendSms=" + this.canSendSms + ')';
    }
}
