/*
 * Converts between the domain Group and Product models and the list UI models in ProductListItem
 * by copying fields one to one in constructor order. Each function rejects a null receiver through
 * Intrinsics before reading any field.
 */
package app.norsalia.di;

import com.fennerex.application.domain.models.group.Group;
import com.fennerex.application.domain.models.product.Product;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModelMappers {

    public static final Group toGroup(ProductListItem.GroupUiModel groupUiModel) {
        Intrinsics.checkNotNullParameter(groupUiModel, "<this>");
        // id and name are non-null here because the GroupUiModel constructor rejects null for
        // both; argument order must match the Group constructor.
        return new Group(
                groupUiModel.getId(),
                groupUiModel.getName(),
                groupUiModel.getDescription(),
                groupUiModel.getParentId(),
                groupUiModel.getImageUrl(),
                groupUiModel.getChildren()
        );
    }

    /**
     * Only fifteen values are passed, so the UI model's isService and isExciseAvailable are not
     * handed to the Product constructor and this direction carries no value for them.
     */
    public static final Product toProduct(ProductListItem.ProductUiModel productUiModel) {
        Intrinsics.checkNotNullParameter(productUiModel, "<this>");
        return new Product(productUiModel.getId(),
                productUiModel.getCode(),
                productUiModel.getBarcode(),
                productUiModel.getName(),
                productUiModel.getType(),
                productUiModel.getPrice(),
                productUiModel.getCount(),
                productUiModel.getUktzed(),
                productUiModel.getTaxes(),
                productUiModel.getImageUrl(),
                productUiModel.isWeight(),
                productUiModel.getRelatedGoods(),
                productUiModel.getCreatedAt(),
                productUiModel.getUpdatedAt(),
                productUiModel.isManual());
    }

    public static final ProductListItem.GroupUiModel toGroupUiModel(Group group) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        return new ProductListItem.GroupUiModel(group.getId(),
                group.getName(),
                group.getDescription(),
                group.getParentId(),
                group.getImageUrl(),
                group.getChildren());
    }

    /**
     * Reads seventeen values, including isService and isExciseAvailable from the Product, so
     * mapping back with toProduct does not pass those two flags through.
     */
    public static final ProductListItem.ProductUiModel toProductUiModel(Product product) {
        Intrinsics.checkNotNullParameter(product, "<this>");
        return new ProductListItem.ProductUiModel(
                product.getId(),
                product.getCode(),
                product.getBarcode(),
                product.getName(),
                product.getType(),
                product.getPrice(),
                product.getCount(),
                product.getUktzed(),
                product.getTaxes(),
                product.getImageUrl(),
                product.isWeight(),
                product.getRelatedGoods(),
                product.getCreatedAt(),
                product.getUpdatedAt(),
                product.isManual(),
                product.isService(),
                product.isExciseAvailable());
    }
}
