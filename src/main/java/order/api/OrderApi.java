/*
 * Declares order operations as RxJava streams: a Single list for a paged and filtered search, a
 * Maybe for one order's status, and a Completable for creating a batch.
 */
package order.api;

import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.order.OrderStatus;

import java.util.List;
import app.domain.model.OrderEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
public interface OrderApi {

    Single<List<OrderEntity>> searchOrders(String searchText, OrderStatus[] statuses, Boolean unprocessedStatuses, DateRange dateRange, int page, int pageSize);

    Maybe<OrderEntity> getOrderStatus(String bankId, String orderId);

    Completable createOrderBatch(List request);
}
