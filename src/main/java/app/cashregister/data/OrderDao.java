package app.cashregister.data;

import app.domain.model.OrderEntity;

import com.fennerex.application.domain.models.order.OrderStatus;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The orders table, the local cache of the orders loaded from the server. The SQL is in
 * OrderDaoImpl. includeEmpty also returns orders that have no status.
 */
public interface OrderDao {
    Completable insertAll(List<OrderEntity> orders);

    Completable deleteAll();

    Maybe<OrderEntity> getOrderByUserAndId(String userId, String id);

    Single<List<OrderEntity>> getOrdersByStatuses(String userId, OrderStatus[] statuses, boolean includeEmpty, int limit, int offset);

    Single<List<OrderEntity>> getOrdersByUser(String userId, boolean includeEmpty, int limit, int offset);
}
