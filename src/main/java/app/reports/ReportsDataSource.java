/*
 * Loads pages of reports for one period through the cash register API. The base data source calls
 * loadItems with a limit and offset, and the request is subscribed on the IO scheduler. A
 * successful list goes to the supplied callback. A failure is logged and reported to the optional
 * state listener as a loading error.
 */
package app.reports;

import app.api.CashRegisterApi;

import app.logging.Logger;

import app.state2.LoadState;
import app.state2.StateListener;

import app.common.util.ResponseCallback;

import com.fennerex.application.domain.managers.base.BaseApiDataSource;
import com.fennerex.application.domain.models.Period;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.util.SchedulersProvider;

public final class ReportsDataSource extends BaseApiDataSource {
    /**
     * The period is set once, so every page this source requests covers the same range.
     */
    private final Period period;

    public ReportsDataSource(CashRegisterApi cashRegisterApi, Period period, SchedulersProvider schedulersProvider, StateListener stateListener) {
        super(cashRegisterApi, schedulersProvider, stateListener);
        Intrinsics.checkNotNullParameter(cashRegisterApi, "api");
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        this.period = period;
    }

    /**
     * Lets callers omit the state listener: when bit 8 of i is set, the listener becomes null, so
     * i = 8 builds a source with no listener whose errors are only logged.
     */
    public ReportsDataSource(CashRegisterApi cashRegisterApi, Period period, SchedulersProvider schedulersProvider, StateListener stateListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(cashRegisterApi, period, schedulersProvider, (i & 8) != 0 ? null : stateListener);
    }

    @Override
    protected void loadItems(final int limit, final int offset, Function1 onLoadedCallback) {
        Intrinsics.checkNotNullParameter(onLoadedCallback, "onLoadedCallback");
        // The API takes offset before limit, the reverse of loadItems' order, so loadItems(20, 40,
        // ...) becomes fetchReports(period, 40, 20).
        getApi().fetchReports(period, offset, limit).subscribeOn(getSchedulersProvider().io())
                .subscribe(new ResponseCallback() {
                    @Override
                    public void onError(RequestException e, Object errorResponse) {
                        handleError(e, (ErrorResponse) errorResponse);
                    }

                    public void handleError(RequestException e, ErrorResponse er) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // The message records the failed limit and offset so the page that broke
                        // can be identified.
                        Logger.logWarning("An error occurred when trying to load reports (limit = " + limit + ", offset = " + offset + ')', e);
                        StateListener stateListener = getStateListener();
                        if (stateListener != null) {
                            // The listener gets the exception's cause when there is one, otherwise
                            // the RequestException itself. Without a listener, the failure goes
                            // nowhere beyond the log.
                            stateListener.onStateChanged(new LoadState.LoadingError(e.getCause() != null ? e.getCause() : e));
                        }
                    }

                    public void handleReports(List r) {
                        Intrinsics.checkNotNullParameter(r, "r");
                        // On failure this callback is never invoked, so the caller learns of the
                        // failure only through the state listener.
                        onLoadedCallback.invoke(r);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleReports((List) o);
                    }
                });
    }
}
