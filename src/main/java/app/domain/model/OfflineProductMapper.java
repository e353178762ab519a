/*
 * Converts an offline product entity into the DataProduct model, copying each field across and
 * turning the nested related-goods list into DataProduct instances by calling itself on every
 * element. The abstract class only holds this static function.
 */
package app.domain.model;

import com.fennerex.application.domain.models.product.DataProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public abstract class OfflineProductMapper {
    public static final DataProduct toDataProduct(OfflineProductEntity offlineProductEntity) {
        // Throws if the entity is null; the message names the argument "<this>".
        Intrinsics.checkNotNullParameter(offlineProductEntity, "<this>");
        String id = offlineProductEntity.getId();
        String code = offlineProductEntity.getCode();
        String barcode = offlineProductEntity.getBarcode();
        String name = offlineProductEntity.getName();
        String type = offlineProductEntity.getType();
        long price = offlineProductEntity.getPrice();
        Long count = offlineProductEntity.getCount();
        String uktzed = offlineProductEntity.getUktzed();
        List taxes = offlineProductEntity.getTaxes();
        boolean isWeight = offlineProductEntity.isWeight();
        Date createdAt = offlineProductEntity.getCreatedAt();
        Date updatedAt = offlineProductEntity.getUpdatedAt();
        List<OfflineProductEntity> relatedGoods = offlineProductEntity.getRelatedGoods();
        // Stays null when the entity has no related list, so null maps to null while an empty list
        // maps to an empty list.
        ArrayList<DataProduct> relatedProducts = null;
        if (relatedGoods != null) {
            List<OfflineProductEntity> list = relatedGoods;
            // collectionSizeOrDefault returns the size of a Collection, so the ArrayList is
            // presized exactly; 10 is only the fallback for an iterable that is not a Collection.
            ArrayList<DataProduct> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each element must be an OfflineProductEntity or the loop's cast throws
            // ClassCastException; recursion goes as deep as the related-goods nesting.
            for (OfflineProductEntity related : list) {
                mapped.add(toDataProduct(related));
            }
            relatedProducts = mapped;
        }
        // userId is read by no step here, so it is not carried into the DataProduct.
        return new DataProduct(id, code, barcode, name, type, price, count, uktzed, taxes, isWeight, createdAt, updatedAt, relatedProducts);
    }
}
