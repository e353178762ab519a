/*
 * Holds, in final fields, one order stored locally: id, owning user, number, date, two status
 * values, payment method, paid flag, receipt draft, delivery details and time, an optional
 * notFiscalize flag and a stock code. The constructor rejects null id, userId, date and receipt;
 * the rest may be null. equals and hashCode cover all thirteen fields with the same null handling,
 * keeping the two consistent. OrderMapper reads the getters to build an Order, leaving out userId
 * and deliveryTime.
 */
package app.domain.model;

import com.fennerex.application.domain.models.order.OrderDeliveryDetails;
import com.fennerex.application.domain.models.order.OrderPaymentMethod;
import com.fennerex.application.domain.models.order.OrderReceiptDraft;
import com.fennerex.application.domain.models.order.OrderStatus;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
public final class OrderEntity {
    private final String id;
    private final String userId;
    private final String number;
    private final Date date;
    /**
     * Nullable here; hashCode maps null to 0 and equals compares by reference.
     */
    private final OrderStatus status;
    /**
     * Same type as status but held separately; the two are compared independently.
     */
    private final OrderStatus customStatus;
    private final OrderPaymentMethod orderPaymentMethod;
    private final boolean isPaid;
    private final OrderReceiptDraft receipt;
    private final OrderDeliveryDetails deliveryDetails;
    /**
     * Boxed Boolean, so it has three states: true, false and null; equals treats null as different
     * from false.
     */
    private final Boolean notFiscalize;
    /**
     * Separate from date and optional; OrderMapper does not pass it on.
     */
    private final Date deliveryTime;
    private final String stockCode;

    /**
     * Throws via Intrinsics.checkNotNullParameter when id, userId, date or receipt is null.
     * References are stored without copying, so a caller that later changes a passed Date changes
     * this entity too.
     */
    public OrderEntity(String id, String userId, String number, Date date, OrderStatus status, OrderStatus customStatus, OrderPaymentMethod orderPaymentMethod, boolean isPaid, OrderReceiptDraft receipt, OrderDeliveryDetails deliveryDetails, Boolean notFiscalize, Date deliveryTime, String stockCode) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        this.id = id;
        this.userId = userId;
        this.number = number;
        this.date = date;
        this.status = status;
        this.customStatus = customStatus;
        this.orderPaymentMethod = orderPaymentMethod;
        this.isPaid = isPaid;
        this.receipt = receipt;
        this.deliveryDetails = deliveryDetails;
        this.notFiscalize = notFiscalize;
        this.deliveryTime = deliveryTime;
        this.stockCode = stockCode;
    }

    public final OrderStatus getCustomStatus() {
        return this.customStatus;
    }

    public final Date getDate() {
        return this.date;
    }

    public final OrderDeliveryDetails getDeliveryDetails() {
        return this.deliveryDetails;
    }

    public final Date getDeliveryTime() {
        return this.deliveryTime;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderEntity)) {
            return false;
        }
        OrderEntity orderEntity = (OrderEntity) other;
        if (!Intrinsics.areEqual(this.id, orderEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, orderEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, orderEntity.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, orderEntity.date)) {
            return false;
        }
        // The two statuses and the payment method are compared by reference with !=, so they match
        // only when they are the same instance or both null.
        if (this.status != orderEntity.status) {
            return false;
        }
        if (this.customStatus != orderEntity.customStatus) {
            return false;
        }
        if (this.orderPaymentMethod != orderEntity.orderPaymentMethod) {
            return false;
        }
        // isPaid is primitive, so it is never null and is compared directly.
        if (this.isPaid != orderEntity.isPaid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receipt, orderEntity.receipt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryDetails, orderEntity.deliveryDetails)) {
            return false;
        }
        // Intrinsics.areEqual returns true when both are null, so an unset flag equals only
        // another unset flag.
        if (!Intrinsics.areEqual(this.notFiscalize, orderEntity.notFiscalize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryTime, orderEntity.deliveryTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stockCode, orderEntity.stockCode)) {
            return false;
        }
        return true;
    }

    public final Boolean getNotFiscalize() {
        return this.notFiscalize;
    }

    public final String getNumber() {
        return this.number;
    }

    public final OrderPaymentMethod getOrderPaymentMethod() {
        return this.orderPaymentMethod;
    }

    @Override
    public int hashCode() {
        // Uses the same fold with multiplier 31. id, userId, date and receipt are hashed directly;
        // the other fields map to 0 when null. Example: id hash 3 and userId hash 4 give
        // (3*31+4)*31 = 3007 at this point.
        int iHashCode = ((this.id.hashCode() * 31) + this.userId.hashCode()) * 31;
        String str = this.number;
        int iHashCode2 = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.date.hashCode()) * 31;
        OrderStatus orderStatus = this.status;
        int iHashCode3 = (iHashCode2 + (orderStatus == null ? 0 : orderStatus.hashCode())) * 31;
        OrderStatus orderStatus2 = this.customStatus;
        int iHashCode4 = (iHashCode3 + (orderStatus2 == null ? 0 : orderStatus2.hashCode())) * 31;
        OrderPaymentMethod orderPaymentMethod = this.orderPaymentMethod;
        // isPaid adds 1 or 0; receipt is hashed with no null check because the constructor
        // required it.
        int iHashCode5 = (((((iHashCode4 + (orderPaymentMethod == null ? 0 : orderPaymentMethod.hashCode())) * 31) + (this.isPaid ? 1 : 0)) * 31) + this.receipt.hashCode()) * 31;
        OrderDeliveryDetails orderDeliveryDetails = this.deliveryDetails;
        int iHashCode6 = (iHashCode5 + (orderDeliveryDetails == null ? 0 : orderDeliveryDetails.hashCode())) * 31;
        Boolean bool = this.notFiscalize;
        int iHashCode7 = (iHashCode6 + (bool == null ? 0 : bool.hashCode())) * 31;
        Date date = this.deliveryTime;
        int iHashCode8 = (iHashCode7 + (date == null ? 0 : date.hashCode())) * 31;
        String str2 = this.stockCode;
        return iHashCode8 + (str2 != null ? str2.hashCode() : 0);
    }

    public final OrderReceiptDraft getReceipt() {
        return this.receipt;
    }

    public final OrderStatus getStatus() {
        return this.status;
    }

    public final String getStockCode() {
        return this.stockCode;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isPaid() {
        return this.isPaid;
    }

    @Override
    public String toString() {
        // Renders every field, with receipt and delivery details through their own toString.
        return "OrderEntity(id=" + this.id + ", userId=" + this.userId + ", number=" + this.number + ", date=" + this.date + ", status=" + this.status + ", customStatus=" + this.customStatus + ", orderPaymentMethod=" + this.orderPaymentMethod + ", isPaid=" + this.isPaid + ", receipt=" + this.receipt + ", deliveryDetails=" + this.deliveryDetails + ", notFiscalize=" + this.notFiscalize + ", deliveryTime=" + this.deliveryTime + ", stockCode=" + this.stockCode + ')';
    }
}
