/*
 * Converts an OrderEntity into an Order, passing eleven of its fields in constructor order; userId
 * and deliveryTime are not passed.
 */
package app.domain.model;

import com.fennerex.application.domain.models.order.Order;

import kotlin.jvm.internal.Intrinsics;
public abstract class OrderMapper {
    public static final Order toOrder(OrderEntity orderEntity) {
        // Throws when the entity is null, naming it "<this>".
        Intrinsics.checkNotNullParameter(orderEntity, "<this>");
        return new Order(orderEntity.getId(), orderEntity.getNumber(), orderEntity.getDate(), orderEntity.getStatus(), orderEntity.getCustomStatus(), orderEntity.getOrderPaymentMethod(), orderEntity.isPaid(), orderEntity.getReceipt(), orderEntity.getDeliveryDetails(), orderEntity.getNotFiscalize(), orderEntity.getStockCode());
    }
}
