/*
 * Converts a stored ReceiptEntity into the domain Receipt by copying its fields in constructor
 * order.
 */
package app.domain.model;

import com.fennerex.application.domain.models.receipt.Receipt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReceiptMapper {
    /**
     * Each value is read through a getter and handed over unchanged, so any validation or
     * formatting belongs in the entity or in Receipt.
     */
    public static final Receipt toReceipt(ReceiptEntity receiptEntity) {
        // A null entity throws here, reported under the extension-receiver name "<this>".
        Intrinsics.checkNotNullParameter(receiptEntity, "<this>");
        // 81920 flags the two null parameters as taking their default values
        return new Receipt(receiptEntity.getId(), receiptEntity.getShiftId(), receiptEntity.getNumber(), receiptEntity.getStatus(), receiptEntity.getDate(), receiptEntity.getCashier(), receiptEntity.getCustomer(), receiptEntity.getTotal(), receiptEntity.getDiscount(), receiptEntity.getTaxes(), receiptEntity.getPayments(), receiptEntity.getItems(), receiptEntity.getNote(), receiptEntity.getCurrency(), null, receiptEntity.getCreatedAt(), null, 81920, null);
    }
}
