/*
 * Builds a paged list of orders, filtered by the selected statuses, a sync-only flag and an
 * optional date range, and pushes it and the filter state to an OrdersView. restoreFilters reads
 * the saved filters from PropertiesDataManager, then either reuses the current PagedList or builds
 * a new one. toggleStatus and setSyncOnly save the changed filter, then invalidate and rebuild the
 * list. createPagedList asks OrdersDataManager for a data source whose load-state listener turns
 * each LoadState into view updates. syncOrders runs a sync through RxJava and rebuilds the list
 * when it completes. The shared state is selectedStatuses, syncOnly and currentPagedList, plus the
 * keeper that tracks whether a sync is still running.
 */
package c8;

import android.os.Handler;
import android.os.Looper;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.base.BaseApiDataSource;
import com.fennerex.application.domain.managers.orders.OrdersDataManager;
import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.order.OrderStatus;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;
import com.fennerex.common.rx.SubscriptionStatusKeeperKt;

import app.bundle.StringResources;

import error.ErrorMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.common.util.RequestErrorMapper;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.logging.Logger;

import app.state2.LoadState;
import app.state2.StateListener;

import app.common.util.SchedulersProvider;
import com.fennerex.common.rx.SubscriptionStatusKeeper;

import ua.in.checkbox.R;

import app.callbacks.RequestCallback;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import app.view.BasePresenter;

public final class OrdersPresenter extends BasePresenter<OrdersView> {
    public static final Companion Companion = new Companion(null);

    private final OrdersDataManager ordersDataManager;
    private final StringResources resourceManager;
    private final PropertiesDataManager propertiesDataManager;

    private final SchedulersProvider schedulersProvider;
    /**
     * Tracks the sync subscription through keepSubscriptionStatusInObservable, so restoreFilters
     * can ask isRunning and show the syncing indicator again after the view reattaches.
     */
    private final SubscriptionStatusKeeper compositeDisposable = new SubscriptionStatusKeeper();

    /**
     * Optional date filter. While it is null, the order request gets no day edges and the view
     * gets an empty date text.
     */
    private DateRange dateRange;

    /**
     * Statuses sent with every order request and shown as filters. restoreFilters fills this list
     * and toggleStatus changes it.
     */
    private final List<OrderStatus> selectedStatuses = new ArrayList<>();
    /**
     * Stored as the cached delivery sort and passed to the order request. It starts true until
     * restoreFilters reads the stored value.
     */
    private boolean syncOnly = true;
    /**
     * The list last handed to the view. restoreFilters reuses it, and invalidatePagedList
     * invalidates its data source before replacing it.
     */
    private PagedList currentPagedList;

    /**
     * A single static executor shared by every presenter, so page fetches run off the main thread
     * one at a time.
     */
    private static final Executor FETCH_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Runs from doFinally, so the syncing indicator is cleared whether the sync completed or
     * failed.
     */
    private static void reloadAfterSync(OrdersPresenter presenter) {
        presenter.sendToView(OrdersPresenter::hideProgress);
    }

    public OrdersPresenter(
            OrdersDataManager ordersDataManager,
            SchedulersProvider schedulersProvider,
            StringResources resourceManager, PropertiesDataManager propertiesDataManager
    ) {
        this.ordersDataManager = ordersDataManager;
        this.schedulersProvider = schedulersProvider;
        this.resourceManager = resourceManager;
        this.propertiesDataManager = propertiesDataManager;
    }

    private static void applyPagedList(PagedList pagedList, OrdersView it) {
        it.setOrders(pagedList);
    }

    private static void applyFilterState(final OrdersPresenter presenter,  OrdersView it) {
        it.setStatusFilters(presenter.toStatusNames(presenter.selectedStatuses), presenter.syncOnly);
        // A null formatted range is also turned into an empty string, so the view never receives
        // null.
        String dateRangeText = presenter.dateRange != null ? presenter.dateRange.getFormatted(presenter.resourceManager) : "";
        if (dateRangeText == null) dateRangeText = "";
        it.setDateRangeText(dateRangeText);
    }

    /**
     * Compares the localized label with each status string resource. Text that matches none of the
     * four labels yields Cancelled.
     */
    private OrderStatus parseStatus(String requireValue) {
        return requireValue.equals(resourceManager.getString(R.string.orders_status_pending)) ? OrderStatus.Pending :
                requireValue.equals(resourceManager.getString(R.string.orders_status_saving)) ? OrderStatus.Saving :
                        requireValue.equals(resourceManager.getString(R.string.orders_status_cancelled)) ? OrderStatus.Cancelled :
                                requireValue.equals(resourceManager.getString(R.string.orders_status_success)) ? OrderStatus.Success :
                                        OrderStatus.Cancelled;
    }

    private List<String> toStatusNames(List<OrderStatus> selectedStatuses) {
        return CollectionsKt.map(selectedStatuses, it -> resourceManager.getString(it.getNameRes()));
    }

    /**
     * Reads the comma-joined names saved by toggleStatus; for example "Pending,Success" becomes
     * [Pending, Success]. A null, empty or all-blank value yields only Pending. A name that is not
     * an OrderStatus constant makes valueOf throw IllegalArgumentException.
     */
    private List<OrderStatus> loadSavedStatuses() {
        String saved = propertiesDataManager.getCachedOrdersStatuses();
        boolean empty = true;
        List<String> statusList = null;

        if (saved != null) {
            statusList = StringsKt.split(saved, new String[]{","}, false, 0);
            // Splitting an empty string or a value with a trailing comma produces empty pieces.
            // They are dropped here so they never reach valueOf.
            statusList = filterNonEmpty(statusList);
        }
        Collection list = statusList;

        if (list != null && !list.isEmpty()) {
            empty = false;
        }

        if (empty) {
            return CollectionsKt.listOf(OrderStatus.Pending);
        }

        List result = new ArrayList();
        for (Object item : (Iterable) statusList) {
            result.add(OrderStatus.valueOf((String) item));
        }

        return result;
    }
    private List<String> filterNonEmpty(List<String> data) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((String) item).length() > 0) {
                filtered.add(item);
            }
        }
        return filtered;
    }
    /**
     * Saves the flag before rebuilding, so a later restoreFilters restores the same value.
     */
    public void setSyncOnly(boolean syncOnly) {
        this.syncOnly = syncOnly;
        this.propertiesDataManager.setCachedOrdersDeliverySort(syncOnly);
        invalidatePagedList();
    }

    /**
     * Call this when the view attaches. It clears selectedStatuses before adding the saved ones,
     * so repeated calls do not duplicate statuses.
     */
    public void restoreFilters() {
        selectedStatuses.clear();
        List<OrderStatus> loadSavedStatuses = loadSavedStatuses();
        selectedStatuses.addAll((Collection) loadSavedStatuses);

        this.syncOnly = propertiesDataManager.isCachedOrdersDeliverySort();

        PagedList currentList = currentPagedList;
        // Only the first call builds a list. Later calls hand the existing list to the view again,
        // keeping the pages already loaded.
        if (currentList == null) refreshPagedList(); else sendToView(it -> applyPagedList(currentList, it));

        // A sync started before the view reattached may still be running, so its indicator is
        // shown again.
        if (compositeDisposable.isRunning())
            sendToView(OrdersPresenter::beginProgress);

        sendToView(it -> applyFilterState(this, it));
    }

    /**
     * Toggling the same label twice restores the original selection. The new selection is saved
     * joined by commas. Deselecting every status saves an empty string, which loadSavedStatuses
     * reads back as only Pending.
     */
    public void toggleStatus(String statusText) {
        OrderStatus status = parseStatus(statusText);

        if (selectedStatuses.contains(status)) selectedStatuses.remove(status); else selectedStatuses.add(status);

        propertiesDataManager.setCachedOrdersStatuses(CollectionsKt.joinToString(selectedStatuses, ",", "", "", -1, "...", null));
        invalidatePagedList();
    }

    /**
     * Stores the new list before sending it, so currentPagedList always matches what the view was
     * last given.
     */
    private void refreshPagedList() {
        PagedList currentPagedList = createPagedList();
        this.currentPagedList = currentPagedList;
        sendToView(it -> setPagedList(currentPagedList, it));
    }

    /**
     * Invalidating the old data source stops it loading further pages for the old filters. It can
     * be called before any list exists, in which case it only builds one.
     */
    public void invalidatePagedList() {
        PagedList currentList = currentPagedList;
        if (currentList != null) {
            DataSource dataSource = currentList.getDataSource();
            if (dataSource != null) dataSource.invalidate();
        }
        refreshPagedList();
    }

    private PagedList createPagedList() {

        // The filters are read at this point. A later change takes effect only through another
        // invalidatePagedList call.
        BaseApiDataSource source = ordersDataManager.createOrdersRequest(selectedStatuses.toArray(new OrderStatus[0]), syncOnly, dateRange != null ? dateRange.toDaysEdges() : null);

        final OrdersPresenter presenter = this;

        source.setStateListener(new StateListener() {
            private static  void onIdle(OrdersView it) {
                it.hideMessage();
                it.setLoading(true);
            }

            private static void onEmpty(OrdersView it) {
                it.hideMessage();
                it.setLoading(false);
            }

            private static void onLoading(LoadState state, OrdersView it) {
                it.setEmpty(((LoadState.Loading) state).getInitial());
            }

            private static void  onError(LoadState state, OrdersPresenter presenter,
                    OrdersView view) {
                view.hideMessage();
                Throwable throwable = ((LoadState.LoadingError) state).getThrowable();
                // A missing throwable is replaced with a plain Exception, so ErrorMessage.resolve
                // always receives one, along with the unexpected-error string.
                if (throwable == null) throwable = new Exception();
                view.showPaymentDetails(
                        ErrorMessage.Companion.resolve(throwable, presenter.resourceManager.getString(R.string.common_error_unexpected), presenter.resourceManager)
                );
            }


            // Each state is forwarded through postViewState. Idle shows the loading indicator,
            // Empty hides it, Loading marks the list empty only for an initial load, and
            // LoadingError shows a resolved error message. Any other state is ignored.
            @Override
            public void onStateChanged(LoadState state) {
                if (state instanceof LoadState.Loading) {
                    presenter.postViewState(item -> onLoading(state, item));

                } else if (state instanceof LoadState.Empty) {
                    presenter.postViewState(item -> onEmpty(item));

                } else if (state instanceof LoadState.Idle) {
                    presenter.postViewState(item -> onIdle(item));

                } else if (state instanceof LoadState.LoadingError) {
                    presenter.postViewState(item -> onError(state, presenter, item));

                }
            }

        });

        // With placeholders off, the list holds only loaded items, and each page asks for 20
        // orders.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build();

        return new PagedList.Builder(source, pagedListConfig)
                .setNotifyExecutor(runnable -> postOnMainThread(runnable))
                .setFetchExecutor(FETCH_EXECUTOR)
                .build();
    }
    private static void postOnMainThread(Runnable runnable) {
        // A new Handler bound to the main looper is made on each call, so this works from any
        // calling thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Shows the syncing indicator before subscribing. The sync runs on the io scheduler and its
     * results are handled on the ui scheduler.
     */
    public void syncOrders() {
        final OrdersPresenter presenter = this;

        sendToView(item -> showProgress(item));

        SubscriptionStatusKeeperKt.keepSubscriptionStatusInObservable(ordersDataManager.syncOrders(), compositeDisposable)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doFinally(() -> reloadAfterSync(presenter))
                .subscribe(new RequestCallback<Object>() {
                    public void handleError(RequestException e, ErrorResponse errorResponse) {
                        Logger.logWarning("An error occurred when trying to sync orders", e);
                        ErrorMessage error = RequestErrorMapper.INSTANCE.toError(presenter.resourceManager, e, errorResponse, null);
                        presenter.sendToView(item -> showError(error, item));
                    }

                    private static void showError(ErrorMessage error, OrdersView it) {
                        it.showPaymentDetails(error);
                    }

                    // Casts the resource to ErrorResponse, then maps it with the exception into an
                    // error message for the view. A failed sync leaves the current list unchanged.
                    @Override
                    public void onError(RequestException error, Object resource) {
                        handleError(error, (ErrorResponse) resource);
                    }

                    // Shows a confirmation, then rebuilds the list with the current filters so
                    // newly synced orders appear.
                    @Override
                    public void onComplete() {
                        presenter.sendToView(item -> showSyncSuccess(item));
                        presenter.invalidatePagedList();
                    }

                    private static void showSyncSuccess(OrdersView it) {
                        it.showWarning(R.string.order_sync_successfully);
                    }
                });
    }

    private static void setPagedList(PagedList newOrdersPagedList, OrdersView it) {
        it.setOrders(newOrdersPagedList);
    }

    private static void showProgress(OrdersView it) {
        it.setSyncing(true);
    }

    private static void hideProgress(OrdersView it) {
        it.setSyncing(false);
    }

    private static void beginProgress(OrdersView it) {
        it.setSyncing(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
