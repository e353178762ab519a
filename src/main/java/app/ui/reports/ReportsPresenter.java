/*
 * Drives the reports screen: it keeps the selected period, builds a paged list of period reports
 * for it, and pushes the list and load-state changes to a ReportsView. A list is built once and
 * cached in pagedList. refresh reuses that list, while updatePeriod and resetList invalidate the
 * old data source and build a new one. Data-source state changes become view calls, and errors
 * become a readable message.
 */
package app.ui.reports;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.fennerex.application.domain.managers.base.BaseApiDataSource;
import com.fennerex.application.domain.managers.reports.ReportsDataManager;
import com.fennerex.application.domain.models.Period;

import app.bundle.DateUtils;
import app.bundle.StringResources;

import app.formatting.DateUtilsKt;

import app.state2.LoadState;
import app.state2.StateListener;

import app.view.BasePresenter;

import error.ErrorMessage;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ua.in.checkbox.R;

public final class ReportsPresenter extends BasePresenter {
    public static final Companion Companion = new Companion(null);
    private static final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
    /**
     * Null until the first load; after that, the list most recently sent to the view.
     */
    private PagedList pagedList;
    /**
     * Never null; it starts at the bounds DateUtils computes from the current time and is
     * replaced, not mutated, by updatePeriod.
     */
    private Period period;
    private final ReportsDataManager reportsDataManager;
    private final StringResources resourceManager;

    public ReportsPresenter(ReportsDataManager reportsDataManager, StringResources resourceManager) {
        Intrinsics.checkNotNullParameter(reportsDataManager, "reportsDataManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.reportsDataManager = reportsDataManager;
        this.resourceManager = resourceManager;
        Calendar start = DateUtils.getStart(Calendar.getInstance());
        Intrinsics.checkNotNullExpressionValue(start, "getStart(...)");
        Calendar end = DateUtils.getEnd(Calendar.getInstance());
        Intrinsics.checkNotNullExpressionValue(end, "getEnd(...)");
        this.period = new Period(start, end);
    }

    private static final void applyPeriod(ReportsPresenter this$0, ReportsView $this$withView) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this$withView, "it");
        $this$withView.setPeriod(this$0.period);
    }

    private final PagedList createList() {
        // A new data source is requested for the period as it is at this moment, so a later period
        // change needs a new list.
        BaseApiDataSource createPeriodReport = this.reportsDataManager.createPeriodReport(this.period);
        // Forwards the data source's loading state to the view
        createPeriodReport.setStateListener(new StateListener() {
            @Override
            public void onStateChanged(LoadState state) {
                Intrinsics.checkNotNullParameter(state, "state");
                // Loading passes its initial flag to setHasData. Empty and Idle both reset the
                // view state and differ only in the loading flag they set. Any other state is
                // ignored.
                if (state instanceof LoadState.Loading) {
                    ReportsPresenter.this.runAction(view -> ((ReportsView) view).setHasData(((LoadState.Loading) state).getInitial()));
                } else if (state instanceof LoadState.Empty) {
                    ReportsPresenter.this.runAction(view -> {
                        ReportsView reportsView = (ReportsView) view;
                        reportsView.resetState();
                        reportsView.setLoading(false);
                    });
                } else if (state instanceof LoadState.Idle) {
                    ReportsPresenter.this.runAction(view -> {
                        ReportsView reportsView = (ReportsView) view;
                        reportsView.resetState();
                        reportsView.setLoading(true);
                    });
                } else if (state instanceof LoadState.LoadingError) {
                    ReportsPresenter.this.runAction(view -> {
                        ReportsView reportsView = (ReportsView) view;
                        reportsView.resetState();
                        Throwable throwable = ((LoadState.LoadingError) state).getThrowable();
                        // A missing throwable is replaced with a bare Exception so resolve always
                        // receives one; the unexpected-error string is passed to it as the
                        // fallback text.
                        Throwable safeThrowable = throwable == null ? new Exception() : throwable;
                        StringResources resources = ReportsPresenter.this.resourceManager;
                        reportsView.showPaymentDetails(ErrorMessage.companion.resolve(safeThrowable, resources.getString(R.string.common_error_unexpected), resources));
                    });
                }
            }
        });
        // Page size is 20 with no placeholders. Every list fetches on one single-thread executor
        // shared by all presenters, and results are posted to the main thread.
        PagedList build = new PagedList.Builder(createPeriodReport, new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()).setNotifyExecutor(command -> postToMainThread(command)).setFetchExecutor(fetchExecutor).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    private static final void postToMainThread(Runnable command) {
        // Posting, rather than running inline, means list callbacks reach the view on the main
        // thread even though pages are fetched on fetchExecutor.
        new Handler(Looper.getMainLooper()).post(command);
    }

    private final void showList(PagedList list) {
        runOnView(view -> {
            ReportsView reportsView = (ReportsView) view;
            // The selected period is sent with every list, so a cached list shown again by refresh
            // still carries its period.
            reportsView.setSelectedPeriod(this.period);
            reportsView.setList(list);
        });
    }

    private final void loadList() {
        PagedList list = createList();
        this.pagedList = list;
        showList(list);
    }

    public final void refresh() {
        PagedList pagedList2 = this.pagedList;
        // Example: the first refresh builds and caches a list; later refreshes resend that same
        // list without building a new data source.
        if (pagedList2 == null) {
            loadList();
        } else {
            showList(pagedList2);
        }
    }

    public final void updatePeriod(Period newPeriod) {
        Intrinsics.checkNotNullParameter(newPeriod, "newPeriod");
        // The incoming dates are passed through startOfPeriod and endOfPeriod before they are
        // stored, and the new list is built from these adjusted bounds.
        this.period = new Period(DateUtilsKt.startOfPeriod(newPeriod.getStartDate()), DateUtilsKt.endOfPeriod(newPeriod.getEndDate()));
        resetList();
    }

    // Invalidates the current list's data source before loading a new list
    public final void resetList() {
        DataSource dataSource;
        PagedList pagedList2 = this.pagedList;
        // Invalidating stops the old data source from loading more pages into the discarded list;
        // when there is no list yet, this step is skipped.
        if (pagedList2 != null && (dataSource = pagedList2.getDataSource()) != null) {
            dataSource.invalidate();
        }
        loadList();
    }

    public final void publishPeriod() {
        // Unlike showList, this sends the period through setPeriod and leaves the list untouched.
        runOnView(view -> applyPeriod(this, (ReportsView) view));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
