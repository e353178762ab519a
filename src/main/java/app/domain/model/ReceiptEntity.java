/*
 * Holds one receipt as an immutable value of eighteen fields: shift, cashier, type, serial number,
 * status, header and footer, delivery, goods, payments, discounts, fiscal code and date, order id,
 * related receipt id, rounding flag and control number. Only the id and the shift id must be
 * non-null, and every other reference may be null. copy and copy$default build altered instances.
 * equals and hashCode cover all eighteen fields, so two entities holding the same values behave as
 * one key in maps and sets. ReceiptMapperKt turns an instance into a DomainReceipt.
 */
package app.domain.model;

import com.fennerex.application.data.database.rro.entity.DiscountEntity;
import com.fennerex.application.domain.models.receipt.ReceiptItem;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.domain.models.receipt.ReceiptStatus;
import com.fennerex.application.domain.models.receipt.ReceiptType;
import com.fennerex.application.domain.models.receipt.RecipientDelivery;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptEntity {
    private final String cashierName;
    private final String controlNumber;
    private final RecipientDelivery delivery;
    private final List<DiscountEntity> discounts;
    private final String fiscalCode;
    /**
     * java.util.Date is mutable, and the getter returns this stored instance itself.
     */
    private final Date fiscalDate;
    private final String footer;
    private final List<ReceiptItem> goods;
    private final String header;
    private final String orderId;
    private final List<ReceiptPayment> payments;
    /**
     * Set from the constructor's id parameter, and toString reports it as id. Because it is
     * required non-null, hashCode calls hashCode on it without a guard.
     */
    private final String receiptId;
    /**
     * Nullable. The mappers pass it unchanged through DomainReceipt into Receipt.
     */
    private final String relatedReceiptId;
    /**
     * Boxed, so it can be null as well as true or false. ReceiptMapperKt.toReceipt treats only
     * true as turning rounding on.
     */
    private final Boolean rounding;
    /**
     * Primitive, so unlike the other fields it can't be null. equals compares it by value, and
     * hashCode folds it in with Long.hashCode.
     */
    private final long serial;
    private final String shiftId;
    /**
     * status and type may be null. equals compares them by reference, and hashCode uses 0 for
     * null.
     */
    private final ReceiptStatus status;
    private final ReceiptType type;

    /**
     * Throws on a null id or shiftId before any field is set. The lists are stored as given, not
     * copied, so a caller that later changes one also changes this entity's equality and hash
     * code.
     */
    public ReceiptEntity(String id, String cashierName, String shiftId, ReceiptType type, long serial, ReceiptStatus status, String header, String footer, RecipientDelivery delivery, List<ReceiptItem> goods, List<ReceiptPayment> payments, List<DiscountEntity> discounts, String fiscalCode, Date fiscalDate, String orderId, String relatedReceiptId, Boolean rounding, String controlNumber) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shiftId, "shiftId");
        this.receiptId = id;
        this.cashierName = cashierName;
        this.shiftId = shiftId;
        this.type = type;
        this.serial = serial;
        this.status = status;
        this.header = header;
        this.footer = footer;
        this.delivery = delivery;
        this.goods = goods;
        this.payments = payments;
        this.discounts = discounts;
        this.fiscalCode = fiscalCode;
        this.fiscalDate = fiscalDate;
        this.orderId = orderId;
        this.relatedReceiptId = relatedReceiptId;
        this.rounding = rounding;
        this.controlNumber = controlNumber;
    }

    public final String getReceiptId() {
        return this.receiptId;
    }

    public final String getCashierName() {
        return this.cashierName;
    }

    public final String getShiftId() {
        return this.shiftId;
    }

    public final ReceiptType getType() {
        return this.type;
    }

    public final long getSerial() {
        return this.serial;
    }

    public final ReceiptStatus getStatus() {
        return this.status;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final RecipientDelivery getDelivery() {
        return this.delivery;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what equals and hashCode
     * report.
     */
    public final List<ReceiptItem> getGoods() {
        return this.goods;
    }

    public final List<ReceiptPayment> getPayments() {
        return this.payments;
    }

    public final List<DiscountEntity> getDiscounts() {
        return this.discounts;
    }

    public final String getFiscalCode() {
        return this.fiscalCode;
    }

    public final Date getFiscalDate() {
        return this.fiscalDate;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getRelatedReceiptId() {
        return this.relatedReceiptId;
    }

    public final Boolean isRounding() {
        return this.rounding;
    }

    public final String getControlNumber() {
        return this.controlNumber;
    }

    /**
     * Applies the same two non-null checks as the constructor, so a copy can't lose its id or
     * shift id.
     */
    public final ReceiptEntity copy(String id, String cashierName, String shiftId, ReceiptType type, long serial, ReceiptStatus status, String header, String footer, RecipientDelivery delivery, List<ReceiptItem> goods, List<ReceiptPayment> payments, List<DiscountEntity> discounts, String fiscalCode, Date fiscalDate, String orderId, String relatedReceiptId, Boolean rounding, String controlNumber) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shiftId, "shiftId");
        return new ReceiptEntity(id, cashierName, shiftId, type, serial, status, header, footer, delivery, goods, payments, discounts, fiscalCode, fiscalDate, orderId, relatedReceiptId, rounding, controlNumber);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static ReceiptEntity copy$default(ReceiptEntity receiptEntity, String id, String cashierName, String shiftId, ReceiptType type, long serial, ReceiptStatus status, String header, String footer, RecipientDelivery delivery, List goods, List payments, List discounts, String fiscalCode, Date fiscalDate, String orderId, String relatedReceiptId, Boolean rounding, String controlNumber, int mask, Object marker) {
        // Example: mask 17 (1 + 16) keeps this entity's receiptId and serial and takes the other
        // sixteen values from the arguments. Mask 0 takes every value from the arguments. Mask
        // 262143, with all eighteen bits set, returns an equal copy.
        return receiptEntity.copy((mask & 1) != 0 ? receiptEntity.receiptId : id, (mask & 2) != 0 ? receiptEntity.cashierName : cashierName, (mask & 4) != 0 ? receiptEntity.shiftId : shiftId, (mask & 8) != 0 ? receiptEntity.type : type, (mask & 16) != 0 ? receiptEntity.serial : serial, (mask & 32) != 0 ? receiptEntity.status : status, (mask & 64) != 0 ? receiptEntity.header : header, (mask & 128) != 0 ? receiptEntity.footer : footer, (mask & 256) != 0 ? receiptEntity.delivery : delivery, (mask & 512) != 0 ? receiptEntity.goods : goods, (mask & 1024) != 0 ? receiptEntity.payments : payments, (mask & 2048) != 0 ? receiptEntity.discounts : discounts, (mask & 4096) != 0 ? receiptEntity.fiscalCode : fiscalCode, (mask & 8192) != 0 ? receiptEntity.fiscalDate : fiscalDate, (mask & 16384) != 0 ? receiptEntity.orderId : orderId, (mask & 32768) != 0 ? receiptEntity.relatedReceiptId : relatedReceiptId, (mask & 65536) != 0 ? receiptEntity.rounding : rounding, (mask & 131072) != 0 ? receiptEntity.controlNumber : controlNumber);
    }

    /**
     * Prints receiptId under the label id and rounding under isRounding, matching the constructor
     * and getter names rather than the field names. Null values print as null.
     */
    public String toString() {
        String id = this.receiptId;
        String cashierName = this.cashierName;
        String shiftId = this.shiftId;
        ReceiptType type = this.type;
        long serial = this.serial;
        ReceiptStatus status = this.status;
        String header = this.header;
        String footer = this.footer;
        RecipientDelivery delivery = this.delivery;
        List<ReceiptItem> goods = this.goods;
        List<ReceiptPayment> payments = this.payments;
        List<DiscountEntity> discounts = this.discounts;
        String fiscalCode = this.fiscalCode;
        Date fiscalDate = this.fiscalDate;
        String orderId = this.orderId;
        String relatedReceiptId = this.relatedReceiptId;
        Boolean rounding = this.rounding;
        String controlNumber = this.controlNumber;
        return "ReceiptEntity(id=" + id + ", cashierName=" + cashierName + ", shiftId=" + shiftId + ", type=" + type + ", serial=" + serial + ", status=" + status + ", header=" + header + ", footer=" + footer + ", delivery=" + delivery + ", goods=" + goods + ", payments=" + payments + ", discounts=" + discounts + ", fiscalCode=" + fiscalCode + ", fiscalDate=" + fiscalDate + ", orderId=" + orderId + ", relatedReceiptId=" + relatedReceiptId + ", isRounding=" + rounding + ", controlNumber=" + controlNumber + ")";
    }

    /**
     * Folds each field into result as result * 31 + hash, in constructor order, using 0 for a null
     * field. receiptId and shiftId skip the null check because the constructor rejects null for
     * them.
     */
    public int hashCode() {
        int result = this.receiptId.hashCode();
        result = result * 31 + (this.cashierName == null ? 0 : this.cashierName.hashCode());
        result = result * 31 + this.shiftId.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + Long.hashCode(this.serial);
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.header == null ? 0 : this.header.hashCode());
        result = result * 31 + (this.footer == null ? 0 : this.footer.hashCode());
        result = result * 31 + (this.delivery == null ? 0 : this.delivery.hashCode());
        result = result * 31 + (this.goods == null ? 0 : this.goods.hashCode());
        result = result * 31 + (this.payments == null ? 0 : this.payments.hashCode());
        result = result * 31 + (this.discounts == null ? 0 : this.discounts.hashCode());
        result = result * 31 + (this.fiscalCode == null ? 0 : this.fiscalCode.hashCode());
        result = result * 31 + (this.fiscalDate == null ? 0 : this.fiscalDate.hashCode());
        result = result * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
        result = result * 31 + (this.relatedReceiptId == null ? 0 : this.relatedReceiptId.hashCode());
        result = result * 31 + (this.rounding == null ? 0 : this.rounding.hashCode());
        return result * 31 + (this.controlNumber != null ? this.controlNumber.hashCode() : 0);
    }

    /**
     * Every one of the eighteen fields must match. type and status are compared with != (by
     * reference) and serial by value. The rest go through Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise calls equals, so lists must hold equal elements in the same
     * order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptEntity)) {
            return false;
        }
        ReceiptEntity receiptEntity = (ReceiptEntity) other;
        if (!Intrinsics.areEqual(this.receiptId, receiptEntity.receiptId) || !Intrinsics.areEqual(this.cashierName, receiptEntity.cashierName) || !Intrinsics.areEqual(this.shiftId, receiptEntity.shiftId) || this.type != receiptEntity.type || this.serial != receiptEntity.serial || this.status != receiptEntity.status || !Intrinsics.areEqual(this.header, receiptEntity.header) || !Intrinsics.areEqual(this.footer, receiptEntity.footer) || !Intrinsics.areEqual(this.delivery, receiptEntity.delivery) || !Intrinsics.areEqual(this.goods, receiptEntity.goods) || !Intrinsics.areEqual(this.payments, receiptEntity.payments) || !Intrinsics.areEqual(this.discounts, receiptEntity.discounts) || !Intrinsics.areEqual(this.fiscalCode, receiptEntity.fiscalCode) || !Intrinsics.areEqual(this.fiscalDate, receiptEntity.fiscalDate) || !Intrinsics.areEqual(this.orderId, receiptEntity.orderId) || !Intrinsics.areEqual(this.relatedReceiptId, receiptEntity.relatedReceiptId) || !Intrinsics.areEqual(this.rounding, receiptEntity.rounding) || !Intrinsics.areEqual(this.controlNumber, receiptEntity.controlNumber)) {
            return false;
        }
        return true;
    }
}
