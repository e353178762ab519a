/*
 * List item models for a product catalogue screen, made of three value-type subclasses for
 * products, groups and titles. Each subclass has field-by-field equals, hashCode and toString. The
 * subclasses reach the private base constructor through the public one that takes a
 * DefaultConstructorMarker, passing null. ModelMappers converts ProductUiModel and GroupUiModel to
 * and from the domain models.
 */
package app.norsalia.di;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.in.checkbox.R;

public abstract class ProductListItem {

    private ProductListItem() {
    }

    /**
     * The marker argument is ignored and only serves to delegate to the private constructor; every
     * subclass here passes null.
     */
    public ProductListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Row model for one product in which only id and name are required and every other reference
     * field may be null. price is a primitive long while count is a nullable Long, so a missing
     * count can be represented but a missing price cannot.
     */
    public static final class ProductUiModel extends ProductListItem {
        private final String barcode;
        private final String code;
        private final Long count;
        private final Date createdAt;
        private final String id;
        private final String imageUrl;
        private final boolean isExciseAvailable;
        private final boolean isManual;
        private final boolean isService;
        private final boolean isWeight;
        private final String name;
        private final long price;
        private final List relatedGoods;
        private final List taxes;
        private final String type;
        private final String uktzed;
        private final Date updatedAt;

        /**
         * Arguments are stored as given, with no validation beyond the null checks on id and name;
         * the lists are kept as the same references the caller passed, so later changes made
         * through those references show up in equals and hashCode.
         */
        public ProductUiModel(
                String id,
                String code,
                String barcode,
                String name,
                String type,
                long price,
                Long count,
                String uktzed,
                List taxes,
                String imageUrl,
                boolean isWeight,
                List relatedGoods,
                Date createdAt,
                Date updatedAt,
                boolean isManual,
                boolean isService,
                boolean isExciseAvailable) {

            // Passing null selects the marker constructor of ProductListItem; the value itself is
            // never read.
            super(null);

            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");

            this.id = id;
            this.code = code;
            this.barcode = barcode;
            this.name = name;
            this.type = type;
            this.price = price;
            this.count = count;
            this.uktzed = uktzed;
            this.taxes = taxes;
            this.imageUrl = imageUrl;
            this.isWeight = isWeight;
            this.relatedGoods = relatedGoods;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.isManual = isManual;
            this.isService = isService;
            this.isExciseAvailable = isExciseAvailable;
        }

        public final String getId() {
            return this.id;
        }

        public final String getCode() {
            return this.code;
        }

        public final String getBarcode() {
            return this.barcode;
        }

        public final String getName() {
            return this.name;
        }

        public final String getType() {
            return this.type;
        }

        public final long getPrice() {
            return this.price;
        }

        /**
         * Returns null when no count was supplied, unlike getPrice, which always has a value.
         */
        public final Long getCount() {
            return this.count;
        }

        public final String getUktzed() {
            return this.uktzed;
        }

        public final List getTaxes() {
            return this.taxes;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final boolean isWeight() {
            return this.isWeight;
        }

        public final List getRelatedGoods() {
            return this.relatedGoods;
        }

        public final Date getCreatedAt() {
            return this.createdAt;
        }

        public final Date getUpdatedAt() {
            return this.updatedAt;
        }

        public final boolean isManual() {
            return this.isManual;
        }

        /**
         * True only for a non-null barcode with at least one non-whitespace character: null, ""
         * and "   " all give false, while "4820" gives true.
         */
        public final boolean hasBarcode() {
            String string = this.barcode;
            return !(string == null || StringsKt.isBlank(string));
        }

        /**
         * isService is independent of isManual and isWeight and alone decides the label in
         * getTypeLabelRes.
         */
        public final boolean isService() {
            return this.isService;
        }

        public final boolean isExciseAvailable() {
            return this.isExciseAvailable;
        }

        /**
         * Picks the label by isService alone, with true giving R.string.products_service and false
         * giving R.string.products_good; the type string is not consulted.
         */
        public final int getTypeLabelRes() {
            return this.isService ? R.string.products_service : R.string.products_good;
        }

        /**
         * Compares all seventeen fields. Reference fields go through the null-safe
         * Intrinsics.areEqual, so two null barcodes are equal, and primitives use !=. Lists and
         * Dates use their own equals, so two products whose tax lists hold equal elements in the
         * same order match.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that)
                return true;

            // The class is final, so this instanceof test admits only ProductUiModel instances.
            if (!(that instanceof ProductListItem.ProductUiModel))
                return false;

            ProductListItem.ProductUiModel productUiModel = (ProductListItem.ProductUiModel) that;

            if (!Intrinsics.areEqual(this.id, productUiModel.id))
                return false;

            if (!Intrinsics.areEqual(this.code, productUiModel.code))
                return false;

            if (!Intrinsics.areEqual(this.barcode, productUiModel.barcode))
                return false;

            if (!Intrinsics.areEqual(this.name, productUiModel.name))
                return false;

            if (!Intrinsics.areEqual(this.type, productUiModel.type))
                return false;

            if (this.price != productUiModel.price)
                return false;

            if (!Intrinsics.areEqual(this.count, productUiModel.count))
                return false;

            if (!Intrinsics.areEqual(this.uktzed, productUiModel.uktzed))
                return false;

            if (!Intrinsics.areEqual(this.taxes, productUiModel.taxes))
                return false;

            if (!Intrinsics.areEqual(this.imageUrl, productUiModel.imageUrl))
                return false;

            if (this.isWeight != productUiModel.isWeight)
                return false;

            if (!Intrinsics.areEqual(this.relatedGoods, productUiModel.relatedGoods))
                return false;

            if (!Intrinsics.areEqual(this.createdAt, productUiModel.createdAt))
                return false;

            if (!Intrinsics.areEqual(this.updatedAt, productUiModel.updatedAt))
                return false;

            if (this.isManual != productUiModel.isManual)
                return false;

            if (this.isService != productUiModel.isService)
                return false;

            if (this.isExciseAvailable != productUiModel.isExciseAvailable)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier chain in the same field order as equals: each step is result
            // = (result + fieldHash) * 31, and the last field is added without the multiply. Null
            // fields add 0 and booleans add 1 or 0. id and name are hashed without null checks
            // because the constructor rejects null for them.
            int result = this.id.hashCode() * 31;
            String string = this.code;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;
            string = this.barcode;
            result = ((result + (string == null ? 0 : string.hashCode())) * 31 + this.name.hashCode()) * 31;
            string = this.type;
            // Long.hashCode folds the 64-bit price into an int as (int)(price ^ (price >>> 32));
            // for a price of 150 that is simply 150.
            result = ((result + (string == null ? 0 : string.hashCode())) * 31 + Long.hashCode(this.price)) * 31;

            Long count = this.count;
            result = (result + (count == null ? 0 : count.hashCode())) * 31;
            string = this.uktzed;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;

            List taxes = this.taxes;
            result = (result + (taxes == null ? 0 : taxes.hashCode())) * 31;
            string = this.imageUrl;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;

            // With the hash so far at r, isWeight true contributes (r + 1) * 31 and false
            // contributes r * 31.
            int weightHashCode = this.isWeight ? 1 : 0;

            result = (result + weightHashCode) * 31;
            List relatedGoods = this.relatedGoods;
            result = (result + (relatedGoods == null ? 0 : relatedGoods.hashCode())) * 31;

            Date createdAt = this.createdAt;
            result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;

            Date updatedAt = this.updatedAt;
            result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;

            int manualHashCode = this.isManual ? 1 : 0;

            result = (result + manualHashCode) * 31;

            int serviceHashCode = this.isService ? 1 : 0;

            result = (result + serviceHashCode) * 31;

            int exciseHashCode = this.isExciseAvailable ? 1 : 0;

            // When every flag is false the boolean steps only multiply by 31, and
            // isExciseAvailable adds nothing at the end.
            return result + exciseHashCode;
        }

        /**
         * Lists every field in constructor order, with lists and Dates printed through their own
         * toString.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ProductUiModel(id=");
            sb.append(this.id);

            sb.append(", code");
            sb.append('=');
            sb.append(this.code);

            sb.append(", barcode");
            sb.append('=');
            sb.append(this.barcode);

            sb.append(", name");
            sb.append('=');
            sb.append(this.name);

            sb.append(", type");
            sb.append('=');
            sb.append(this.type);

            sb.append(", price");
            sb.append('=');
            sb.append(this.price);

            sb.append(", count");
            sb.append('=');
            sb.append(this.count);

            sb.append(", uktzed");
            sb.append('=');
            sb.append(this.uktzed);

            sb.append(", taxes");
            sb.append('=');
            sb.append(this.taxes);

            sb.append(", imageUrl");
            sb.append('=');
            sb.append(this.imageUrl);

            sb.append(", isWeight");
            sb.append('=');
            sb.append(this.isWeight);

            sb.append(", relatedGoods");
            sb.append('=');
            sb.append(this.relatedGoods);

            sb.append(", createdAt");
            sb.append('=');
            sb.append(this.createdAt);

            sb.append(", updatedAt");
            sb.append('=');
            sb.append(this.updatedAt);

            sb.append(", isManual");
            sb.append('=');
            sb.append(this.isManual);

            sb.append(", isService");
            sb.append('=');
            sb.append(this.isService);

            sb.append(", isExciseAvailable");
            sb.append('=');
            sb.append(this.isExciseAvailable);

            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Row model for a product group in which id and name are required, while description,
     * parentId, imageUrl and children may be null.
     */
    public static final class GroupUiModel extends ProductListItem {
        private final List children;
        private final String description;
        private final String id;
        private final String imageUrl;
        private final String name;
        private final String parentId;

        /**
         * Only id and name are null-checked; children is stored as the same List reference the
         * caller passed.
         */
        public GroupUiModel(String id, String name, String description, String parentId, String imageUrl, List children) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.description = description;
            this.parentId = parentId;
            this.imageUrl = imageUrl;
            this.children = children;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getParentId() {
            return this.parentId;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final List getChildren() {
            return this.children;
        }

        /**
         * Field-by-field equality over all six fields with null-safe comparison, so two groups
         * that differ only in children are unequal.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that)
                return true;

            if (!(that instanceof ProductListItem.GroupUiModel))
                return false;

            ProductListItem.GroupUiModel groupUiModel = (ProductListItem.GroupUiModel) that;

            if (!Intrinsics.areEqual(this.id, groupUiModel.id))
                return false;

            if (!Intrinsics.areEqual(this.name, groupUiModel.name))
                return false;

            if (!Intrinsics.areEqual(this.description, groupUiModel.description))
                return false;

            if (!Intrinsics.areEqual(this.parentId, groupUiModel.parentId))
                return false;

            if (!Intrinsics.areEqual(this.imageUrl, groupUiModel.imageUrl))
                return false;

            if (!Intrinsics.areEqual(this.children, groupUiModel.children))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // name joins the chain without a null check because the constructor rejects null, and
            // children is added last without the final multiply. With description, parentId,
            // imageUrl and children all null, the result is (id.hashCode() * 31 + name.hashCode())
            // * 31^4.
            int result = this.id.hashCode() * 31;
            String string = this.name;
            result = (result + string.hashCode()) * 31;

            string = this.description;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;

            string = this.parentId;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;

            string = this.imageUrl;
            result = (result + (string == null ? 0 : string.hashCode())) * 31;

            List children = this.children;
            result += (children != null ? children.hashCode() : 0);
            return result;
        }

        /**
         * Prints all six fields in constructor order, with children shown through the List's own
         * toString.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("GroupUiModel(id=");
            sb.append(this.id);

            sb.append(", name");
            sb.append('=');
            sb.append(this.name);

            sb.append(", description");
            sb.append('=');
            sb.append(this.description);

            sb.append(", parentId");
            sb.append('=');
            sb.append(this.parentId);

            sb.append(", imageUrl");
            sb.append('=');
            sb.append(this.imageUrl);

            sb.append(", children");
            sb.append('=');
            sb.append(this.children);

            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Plain text header row; text is required and is the only field used by equals and hashCode.
     */
    public static final class TitleUiModel extends ProductListItem {
        private final String text;

        /**
         * Rejects a null text through Intrinsics, which throws before the field is set.
         */
        public TitleUiModel(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object that) {
            if (this == that)
                return true;

            if (!(that instanceof ProductListItem.TitleUiModel))
                return false;

            return Intrinsics.areEqual(this.text, ((ProductListItem.TitleUiModel) that).text);
        }

        @Override
        public int hashCode() {
            // Delegates to the text's own hash, so two titles with the same text hash alike and
            // compare equal.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            // Uses the prefix Title rather than the class name TitleUiModel.
            return "Title(text=" + this.text + ")";
        }
    }
}
