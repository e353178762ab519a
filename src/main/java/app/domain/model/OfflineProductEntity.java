/*
 * Holds, in final fields, one product kept for offline use: id, owning user, codes, an optional
 * count, name, type, price, tax list, weight flag, timestamps and a nested list of related
 * products. Only id, userId and name are checked for null at construction; every other reference
 * may be null, and equals, hashCode and toString all handle that. Equality and hashing cover all
 * fourteen fields in the same order, so two instances match only when every field matches,
 * including the nested related-goods list. OfflineProductMapper reads it through the getters to
 * build a DataProduct.
 */
package app.domain.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

public final class OfflineProductEntity {
    private final String id;
    private final String userId;
    private final String code;
    private final String barcode;
    /**
     * Boxed Long, so a missing count is null rather than zero; equals compares it with
     * Intrinsics.areEqual and hashCode maps null to 0.
     */
    private final Long count;
    private final String name;
    private final String type;
    /**
     * Primitive long, so price always has a value; equals compares it with != and hashCode folds
     * it in through Long.hashCode.
     */
    private final long price;
    private final String uktzed;
    /**
     * Raw List with no element type; equality depends on the list's own equals over its contents.
     */
    private final List taxes;
    private final boolean isWeight;
    private final Date createdAt;
    private final Date updatedAt;
    /**
     * Raw List that OfflineProductMapper walks as OfflineProductEntity elements, mapping each one
     * recursively; null means there are no related goods.
     */
    private final List relatedGoods;

    /**
     * Throws through Intrinsics.checkNotNullParameter when id, userId or name is null. The lists
     * and dates are stored as given, so a caller that keeps and later changes a passed list or
     * Date changes this entity too.
     */
    public OfflineProductEntity(String id, String userId, String code, String barcode, Long count, String name, String type, long price, String uktzed, List taxes, boolean isWeight, Date createdAt, Date updatedAt, List relatedGoods) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.userId = userId;
        this.code = code;
        this.barcode = barcode;
        this.count = count;
        this.name = name;
        this.type = type;
        this.price = price;
        this.uktzed = uktzed;
        this.taxes = taxes;
        this.isWeight = isWeight;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.relatedGoods = relatedGoods;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getCode() {
        return this.code;
    }

    public final Long getCount() {
        return this.count;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        // The reference check ends early when an instance is compared with itself; the instanceof
        // test also returns false for null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineProductEntity)) {
            return false;
        }
        OfflineProductEntity offlineProductEntity = (OfflineProductEntity) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, otherwise the first value's
        // equals decides.
        if (!Intrinsics.areEqual(this.id, offlineProductEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, offlineProductEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, offlineProductEntity.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, offlineProductEntity.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, offlineProductEntity.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, offlineProductEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, offlineProductEntity.type)) {
            return false;
        }
        // Primitive fields are compared directly, without boxing.
        if (this.price != offlineProductEntity.price) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uktzed, offlineProductEntity.uktzed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxes, offlineProductEntity.taxes)) {
            return false;
        }
        if (this.isWeight != offlineProductEntity.isWeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, offlineProductEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, offlineProductEntity.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedGoods, offlineProductEntity.relatedGoods)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final long getPrice() {
        return this.price;
    }

    public final List getRelatedGoods() {
        return this.relatedGoods;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals uses with multiplier 31, so equal entities always hash
        // equally; a null field adds 0. Example: if id.hashCode() is 1 and userId.hashCode() is 2,
        // this line yields (1*31+2)*31 = 1023 before code is added. Overflow wraps without error.
        int iHashCode = ((this.id.hashCode() * 31) + this.userId.hashCode()) * 31;
        String str = this.code;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.barcode;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.count;
        int iHashCode4 = (((iHashCode3 + (l == null ? 0 : l.hashCode())) * 31) + this.name.hashCode()) * 31;
        String str3 = this.type;
        // Long.hashCode XORs the high and low 32 bits, so price 5 contributes 5 and a price beyond
        // the int range still hashes to an int.
        int iHashCode5 = (((((iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31) + Long.hashCode(this.price)) * 31) + (this.uktzed == null ? 0 : this.uktzed.hashCode())) * 31;
        List list = this.taxes;
        // isWeight adds 1 or 0, not Boolean.hashCode's values; because equals compares the same
        // flag, the two stay consistent.
        int iHashCode6 = (((iHashCode5 + (list == null ? 0 : list.hashCode())) * 31) + (this.isWeight ? 1 : 0)) * 31;
        Date date = this.createdAt;
        int iHashCode7 = (iHashCode6 + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.updatedAt;
        int iHashCode8 = (iHashCode7 + (date2 == null ? 0 : date2.hashCode())) * 31;
        List list2 = this.relatedGoods;
        // The last field is added without a further multiply.
        return iHashCode8 + (list2 != null ? list2.hashCode() : 0);
    }

    public final List getTaxes() {
        return this.taxes;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUktzed() {
        return this.uktzed;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isWeight() {
        return this.isWeight;
    }

    @Override
    public String toString() {
        // Lists every field, with the nested related goods rendered through their own toString.
        return "OfflineProductEntity(id=" + this.id + ", userId=" + this.userId + ", code=" + this.code + ", barcode=" + this.barcode + ", count=" + this.count + ", name=" + this.name + ", type=" + this.type + ", price=" + this.price + ", uktzed=" + this.uktzed + ", taxes=" + this.taxes + ", isWeight=" + this.isWeight + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", relatedGoods=" + this.relatedGoods + ')';
    }
}
