/*
 * Loads pages of orders from the remote API, serves them to the paging callback and copies them
 * into a local order store. loadItems turns the status filter into upper-case names and starts the
 * remote fetch on the io scheduler. LoadOrdersCallback handles the result. On success it passes
 * the page on and then saves it as entities under the current user id. On failure it queries the
 * local store with the same filters, limit and offset, and RemoteLoadCallback maps those entities
 * back to orders. If that cache query also fails, the state listener receives the original remote
 * error.
 */
package app.orders;

import app.api.CashRegisterApi;

import app.logging.Logger;

import app.state2.LoadState;
import app.state2.StateListener;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.base.BaseApiDataSource;
import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.order.Order;
import com.fennerex.application.domain.models.order.OrderKt;
import com.fennerex.application.domain.models.order.OrderStatus;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import order.api.OrderApi;

import app.common.util.SchedulersProvider;

import app.callbacks.RequestCallback;
import app.common.util.ResponseCallback;

import app.domain.model.OrderEntity;
import app.domain.model.OrderMapper;

public final class OrdersDataSource extends BaseApiDataSource {

    private final AuthorizationProvider authProvider;
    private final OrderApi ordersDataStore;
    /**
     * Sent to the server as upper-cased names, but passed to the cache search as the enum values
     * themselves. The default-argument constructor makes it an empty array.
     */
    private final OrderStatus[] statuses;
    private final boolean includeEmpty;
    /**
     * May be null. It is handed unchanged to both the remote fetch and the cache search.
     */
    private final DateRange dateRange;

    public OrdersDataSource(CashRegisterApi api, SchedulersProvider schedulersProvider, AuthorizationProvider authProvider, OrderApi ordersDataStore, OrderStatus[] statuses, boolean includeEmpty, DateRange dateRange, StateListener stateListener) {
        super(api, schedulersProvider, stateListener);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        Intrinsics.checkNotNullParameter(ordersDataStore, "ordersDataStore");
        Intrinsics.checkNotNullParameter(statuses, "statuses");
        this.authProvider = authProvider;
        this.ordersDataStore = ordersDataStore;
        this.statuses = statuses;
        this.includeEmpty = includeEmpty;
        this.dateRange = dateRange;
    }

    /**
     * Kotlin default-argument constructor: bit 16 gives empty statuses, 32 gives includeEmpty
     * false, 64 gives a null date range, and 128 gives no state listener. For example, mask 80 (16
     * + 64) keeps the given includeEmpty and listener but drops the statuses and the date range.
     */
    public OrdersDataSource(CashRegisterApi cashRegisterApi, SchedulersProvider schedulersProvider, AuthorizationProvider authorizationProvider, OrderApi orderApi, OrderStatus[] orderStatusArr, boolean z2, DateRange dateRange, StateListener stateListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(cashRegisterApi, schedulersProvider, authorizationProvider, orderApi, (i & 16) != 0 ? new OrderStatus[0] : orderStatusArr, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? null : dateRange, (i & 128) != 0 ? null : stateListener);
    }

    @Override // com.fennerex.application.domain.managers.base.BaseApiDataSource
    protected void loadItems(final int limit, final int offset, final Function1 onLoadedCallback) {
        Intrinsics.checkNotNullParameter(onLoadedCallback, "onLoadedCallback");
        CashRegisterApi api = getApi();
        // Locale.ROOT keeps the upper-casing the same on every device locale. A constant named
        // pending is sent as PENDING.
        Collection statusNames = new ArrayList<>(statuses.length);
        for (OrderStatus status : statuses) {
            String name = status.name().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            statusNames.add(name);
        }
        // limit and offset travel into the callback so that a failure can query the cache for
        // exactly the same page. Only subscribeOn is set, so no later scheduler switch happens
        // here.
        api.fetchOrders((String[]) statusNames.toArray(new String[0]), includeEmpty, dateRange, limit, offset)
                .subscribeOn(getSchedulersProvider().io())
                .subscribe(new LoadOrdersCallback(limit, offset, this, onLoadedCallback));
    }

    // Delivers orders read from the local cache after the remote request failed.
    private static final class RemoteLoadCallback extends ResponseCallback {
        private final OrdersDataSource dataSource;
        private final RequestException requestException;
        private final Function1 onLoadedCallback;

        public RemoteLoadCallback(OrdersDataSource ordersDataSource, RequestException requestException, Function1 onLoadedCallback) {
            this.dataSource = ordersDataSource;
            this.requestException = requestException;
            this.onLoadedCallback = onLoadedCallback;
        }

        public void onResults(List list) {
            Intrinsics.checkNotNullParameter(list, "list");

            Function1 callback = onLoadedCallback;
            Iterable iterable = (Iterable) list;
            int i2 = 10;

            // The buffer is sized from the list size; 10 is only the fallback for iterables of
            // unknown size.
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, i2));
            for (Object obj : iterable) {
                collection.add(OrderMapper.toOrder((OrderEntity) obj));
            }
            // Cached orders reach the same callback as a remote page would, and no error is
            // reported on this path.
            callback.invoke(collection);
        }

        /**
         * Reports the cause of the original remote failure (or that failure itself when it has no
         * cause), not the cache error e. Without a state listener the failure goes unreported.
         */
        public void handleError(RequestException e, ErrorResponse errorResponse) {
            Intrinsics.checkNotNullParameter(e, "e");
            StateListener stateListener = dataSource.getStateListener();
            if (stateListener != null) {
                stateListener.onStateChanged(new LoadState.LoadingError(requestException.getCause() != null ? requestException.getCause() : requestException));
            }
        }

        @Override
        public void onError(RequestException e, Object errorResponse) {
            handleError(e, (ErrorResponse) errorResponse);
        }

        @Override
        public void onSuccess(Object result) {
            onResults((List) result);
        }
    }

    /**
     * Only logs how saving a page to the cache went. A save failure never reaches onLoadedCallback
     * or the state listener.
     */
    private static final class CacheSaveCallback extends RequestCallback {
        public void handleError(RequestException e, ErrorResponse errorResponse) {
            Intrinsics.checkNotNullParameter(e, "e");
            Logger.logException(e);
        }

        @Override
        public void onComplete() {
            Logger.debug("orders cached");
        }

        @Override
        public void onError(RequestException e, Object errorResponse) {
            handleError(e, (ErrorResponse) errorResponse);
        }
    }

    /**
     * Holds limit and offset only so that the cache fallback can ask for the same page that failed
     * remotely.
     */
    private static final class LoadOrdersCallback extends ResponseCallback {
        private final int limit;
        private final int offset;
        private final OrdersDataSource dataSource;
        private final Function1 onLoadedCallback;

        public LoadOrdersCallback(int i, int i2, OrdersDataSource ordersDataSource, Function1 onLoadedCallback) {
            this.limit = i;
            this.offset = i2;
            this.dataSource = ordersDataSource;
            this.onLoadedCallback = onLoadedCallback;
        }

        // Passes the loaded orders on and stores them in the local cache.
        public void onResults(List list) {
            Intrinsics.checkNotNullParameter(list, "o");
            // The caller gets the page before the cache write starts, so showing orders never
            // waits on the store and is unaffected if the write fails.
            onLoadedCallback.invoke(list);
            OrderApi store = dataSource.ordersDataStore;
            ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // The list is assumed to hold Order items; any other element type fails here with a
            // ClassCastException.
            for (Order order : (Iterable<Order>) list) {
                String userId = dataSource.authProvider.getCurrentUserId();
                // When no user id is available, entities are stored under an empty id, the same
                // key the cache search uses in that case.
                if (userId == null) {
                    userId = "";
                }
                entities.add(OrderKt.toOrderEntity(order, userId));
            }
            // Runs on the io scheduler, and its outcome only goes to CacheSaveCallback's logging.
            store.createOrderBatch(entities).subscribeOn(dataSource.getSchedulersProvider().io()).subscribe(new CacheSaveCallback());
        }

        // Falls back to the cached orders when the remote request fails.
        public void handleError(RequestException e, ErrorResponse errorResponse) {
            Intrinsics.checkNotNullParameter(e, "e");
            // The message carries the page, for example limit = 20, offset = 40, so the failed
            // request can be matched to the fallback.
            Logger.logWarning("An error occurred when trying to load orders (limit = " + limit + ", offset = " + offset + ")\n Try loading cached data", e);
            OrderApi store = dataSource.ordersDataStore;
            String userId = dataSource.authProvider.getCurrentUserId();
            // Uses the same empty-id fallback as the save path, so the lookup finds entities
            // written under the same user key.
            store.searchOrders(
                            userId == null ? "" : userId,
                            dataSource.statuses,
                            dataSource.includeEmpty,
                            dataSource.dateRange,
                            limit,
                            offset)
                    .subscribeOn(dataSource.getSchedulersProvider().io())
                    .subscribe(new RemoteLoadCallback(dataSource, e, onLoadedCallback));
        }

        @Override
        public void onError(RequestException e, Object errorResponse) {
            // errorResponse must be an ErrorResponse or null; any other type fails on this cast.
            handleError(e, (ErrorResponse) errorResponse);
        }

        @Override
        public void onSuccess(Object result) {
            onResults((List) result);
        }
    }
}
