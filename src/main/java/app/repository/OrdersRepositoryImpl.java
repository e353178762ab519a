package app.repository;

import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.order.OrderStatus;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import app.cashregister.data.OrderDao;
import app.logging.Logger;
import app.callbacks.RequestCallback;
import order.api.OrderApi;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.SchedulersProvider;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

/**
 * Repository for orders that reads and writes only through the local order DAO.
 */
public final class OrdersRepositoryImpl implements OrderApi {

    private final OrderDao ordersDao;
    private final SchedulersProvider schedulersProvider;

    /**
     * Constructor.
     *
     * @param ordersDao          the orders DAO
     * @param schedulersProvider the schedulers provider
     */
    public OrdersRepositoryImpl(OrderDao ordersDao, SchedulersProvider schedulersProvider) {
        Intrinsics.checkNotNullParameter(ordersDao, "ordersDao");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        this.ordersDao = ordersDao;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Clear cache.
     *
     * @return completable
     */
    public Completable clearCache() {
        return ordersDao.deleteAll();
    }

    /**
     * Create order batch.
     *
     * @param list list of orders
     * @return completable
     */
    @Override
    public Completable createOrderBatch(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The clearing runs on the background scheduler, and its failures are only logged. The
        // returned Completable runs the insert after the clearing ends.
        Completable clear = clearCache()
                .subscribeOn(this.schedulersProvider.io())
                .cache();
        clear.subscribe(new RequestCallback<ErrorResponse>() {
                    @Override
                    public void onComplete() {
                        Logger.debug("~~~ invalidate cache done");
                    }

                    @Override
                    public void onError(RequestException e, ErrorResponse errorResponse) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        Logger.logException(e);
                    }
                });
        // Only this insert's outcome reaches the caller.
        return clear.onErrorComplete().andThen(ordersDao.insertAll(list));
    }

    /**
     * Get order status.
     *
     * @param userId  the user ID
     * @param orderId the order ID
     * @return the order entity
     */
    @Override
    public Maybe getOrderStatus(String userId, String orderId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        return ordersDao.getOrderByUserAndId(userId, orderId);
    }

    /**
     * Search orders.
     *
     * @return the list of order entities
     */
    @Override
    public Single searchOrders(
            String userId,
            OrderStatus[] statuses,
            Boolean commonTab,
            DateRange range,
            int limit,
            int offset) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(statuses, "statuses");
        // A non-empty statuses array filters by those statuses. An empty array returns all orders
        // of the user. A null commonTab counts as false, the same as Boolean.FALSE.
        return (statuses.length == 0) ^ true
                ? ordersDao.getOrdersByStatuses(userId, statuses, Intrinsics.areEqual(commonTab, Boolean.TRUE), limit, offset)
                : ordersDao.getOrdersByUser(userId, Intrinsics.areEqual(commonTab, Boolean.TRUE), limit, offset);
    }
}
