package app.domain.model;

import com.fennerex.application.data.database.rro.entity.DiscountEntity;
import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptItem;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.ReceiptType;
import com.fennerex.application.domain.models.receipt.RecipientDelivery;
import com.fennerex.application.domain.models.receipt.discount.Discount;
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReceiptMapperKt {

    /**
     * Copies fields one for one, except that each DiscountEntity is turned into a Discount by
     * DiscountMapperKt.toDiscount, keeping list order. The DomainReceipt constructor takes type
     * before shiftId, the reverse of ReceiptEntity.
     */
    public static final DomainReceipt toDomainReceipt(ReceiptEntity receiptEntity) {
        List<Discount> arrayList;
        Intrinsics.checkNotNullParameter(receiptEntity, "<this>");
        String receiptId = receiptEntity.getReceiptId();
        String cashierName = receiptEntity.getCashierName();
        ReceiptType type = receiptEntity.getType();
        String shiftId = receiptEntity.getShiftId();
        long serial = receiptEntity.getSerial();
        ReceiptStatus status = receiptEntity.getStatus();
        String header = receiptEntity.getHeader();
        String footer = receiptEntity.getFooter();
        RecipientDelivery delivery = receiptEntity.getDelivery();
        List<ReceiptItem> goods = receiptEntity.getGoods();
        List<ReceiptPayment> payments = receiptEntity.getPayments();
        List<DiscountEntity> discounts = receiptEntity.getDiscounts();
        if (discounts != null) {
            // Sizes the new list to the number of discounts. The 10 is only the fallback for an
            // iterable whose size is unknown.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discounts, 10));
            for (DiscountEntity discount : discounts) {
                arrayList.add(DiscountMapperKt.toDiscount(discount));
            }
        } else {
            arrayList = null;
        }
        return new DomainReceipt(receiptId, cashierName, type, shiftId, serial, status, header, footer, delivery, goods, payments, arrayList, receiptEntity.getFiscalCode(), receiptEntity.getFiscalDate(), receiptEntity.getOrderId(), receiptEntity.getRelatedReceiptId(), receiptEntity.isRounding(), receiptEntity.getControlNumber());
    }

    public static final Receipt toReceipt(DomainReceipt domainReceipt) {
        long sumDiff;
        Intrinsics.checkNotNullParameter(domainReceipt, "<this>");
        String id = domainReceipt.getId();
        ReceiptType type = domainReceipt.getType();
        long serial = domainReceipt.getSerial();
        ReceiptStatus status = domainReceipt.getStatus();
        List<ReceiptItem> goods = domainReceipt.getGoods();
        if (goods == null) {
            goods = CollectionsKt.emptyList();
        }
        List<ReceiptPayment> payments = domainReceipt.getPayments();
        if (payments == null) {
            payments = CollectionsKt.emptyList();
        }
        // sum is the receipt's own total from getTotalSum. sumReceived is the sum of the payment
        // values, or 0 when payments are null.
        long sum = domainReceipt.getTotalSum();
        List<ReceiptPayment> receivedPayments = domainReceipt.getPayments();
        long sumReceived = receivedPayments != null ? sumPayments(receivedPayments) : 0L;
        // The rounding difference applies only to sales not paid by a single cashless payment
        if (!(type == ReceiptType.Return)) {
            List<ReceiptPayment> currentPayments = domainReceipt.getPayments();
            boolean singleCashless = false;
            // Needs exactly one payment. An empty list, or two or more payments even if all are
            // cashless, leaves singleCashless false.
            if (currentPayments != null && currentPayments.size() == 1) {
                ReceiptPayment payment = CollectionsKt.firstOrNull(domainReceipt.getPayments());
                singleCashless = (payment != null ? payment.getType() : null) == PaymentType.Cashless;
            }
            if (singleCashless) {
                sumDiff = 0L;
            } else {
                Boolean rounding = domainReceipt.isRounding();
                // Only true turns rounding on. A null or false flag gives a sumDiff of 0.
                if (!Intrinsics.areEqual((Object) rounding, (Object) true)) {
                    sumDiff = 0L;
                } else {
                    List<ReceiptPayment> roundedPayments = domainReceipt.getPayments();
                    // Example: cash payments of 1000 against a total of 998 give a sumDiff of 2.
                    // Payments below the total give a negative difference.
                    sumDiff = roundedPayments != null ? sumPayments(roundedPayments) - domainReceipt.getTotalSum() : 0L;
                }
            }
        } else {
            sumDiff = 0L;
        }
        // goods and payments here are the empty-list fallbacks, while sumReceived was computed
        // from the raw payments.
        return new Receipt(id, type, serial, status, goods, payments, sum, sumReceived, sumDiff, domainReceipt.getFiscalCode(), domainReceipt.getFiscalDate(), domainReceipt.getDiscounts() != null ? domainReceipt.getDiscounts() : CollectionsKt.emptyList(), domainReceipt.getControlNumber(), domainReceipt.isRounding(), null, domainReceipt.getRelatedReceiptId(), null);
    }

    /**
     * Adds the payment values into a long. An empty list gives 0.
     */
    private static final long sumPayments(List<ReceiptPayment> list) {
        long sum = 0L;
        for (ReceiptPayment payment : list) {
            sum += payment.getValue();
        }
        return sum;
    }

    /**
     * Fills what a Receipt doesn't supply with fixed values: empty header and footer, null
     * delivery and null order id. Null discounts become an empty list. Throws if shiftId is null.
     */
    public static final DomainReceipt toOfflineReceipt(Receipt receipt, String cashierName, String shiftId) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        Intrinsics.checkNotNullParameter(shiftId, "shiftId");
        return new DomainReceipt(receipt.getId(), cashierName, receipt.getType(), shiftId, receipt.getSerial(), receipt.getStatus(), "", "", null, receipt.getGoods(), receipt.getPayments(), receipt.getDiscounts() != null ? receipt.getDiscounts() : CollectionsKt.emptyList(), receipt.getFiscalCode(), receipt.getFiscalDate(), null, receipt.getRelatedReceiptId(), receipt.isRounding(), receipt.getControlNumber());
    }
}
