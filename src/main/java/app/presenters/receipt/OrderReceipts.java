/*
 * Immutable value pair of an edited receipt draft and an original receipt draft. Both must be
 * non-null at construction. Equality, hashing and the string form are all based on the two drafts.
 * Two instances are equal only when each draft matches the draft in the same position.
 */
package app.presenters.receipt;

import com.fennerex.application.domain.models.order.OrderReceiptDraft;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReceipts {

    private final OrderReceiptDraft originalReceiptDraft;

    private final OrderReceiptDraft receiptDraft;

    /**
     * Argument order is the edited draft first, then the original. Swapping them gives an unequal
     * object, because equals compares position by position.
     */
    public OrderReceipts(OrderReceiptDraft receiptDraft, OrderReceiptDraft originalReceiptDraft) {
        Intrinsics.checkNotNullParameter(receiptDraft, "receiptDraft");
        Intrinsics.checkNotNullParameter(originalReceiptDraft, "originalReceiptDraft");
        this.receiptDraft = receiptDraft;
        this.originalReceiptDraft = originalReceiptDraft;
    }

    public final OrderReceiptDraft getOriginalReceiptDraft() {
        return originalReceiptDraft;
    }

    public final OrderReceiptDraft getReceiptDraft() {
        return receiptDraft;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderReceipts)) {
            return false;
        }
        OrderReceipts orderReceipts = (OrderReceipts) obj;
        return Intrinsics.areEqual(receiptDraft, orderReceipts.receiptDraft) && Intrinsics.areEqual(originalReceiptDraft, orderReceipts.originalReceiptDraft);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the hashes as 31 * h(receiptDraft) + h(originalReceiptDraft), with silent int
        // wraparound. For example, hashes 2 and 5 give 67, and swapped they give 157.
        return (receiptDraft.hashCode() * 31) + originalReceiptDraft.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        OrderReceiptDraft orderReceiptDraft = receiptDraft;
        OrderReceiptDraft orderReceiptDraft2 = originalReceiptDraft;
        return "OrderReceipts(receiptDraft=" + orderReceiptDraft + ", originalReceiptDraft=" + orderReceiptDraft2 + ")";
    }
}
