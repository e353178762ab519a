/*
 * Loads the current user's offline reports and pushes them to an attached OfflineReceiptsView.
 * loadReceipts reads the user id from the authorization provider, subscribes to the data manager's
 * stream on the io scheduler and receives the results on the ui scheduler. A failure becomes an
 * ErrorMessage with a generic unexpected-error fallback text. A success sets the empty state and
 * then hands over the list. Every view update goes through runOnView from BasePresenter.
 */
package app.offline.di;

import app.bundle.StringResources;
import app.view.BasePresenter;

import app.common.util.ResponseCallback;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.common.exceptions.RequestException;

import error.ErrorMessage;

import java.util.List;

import app.view.BasePresenter.ViewAction;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.SchedulersProvider;

import ua.in.checkbox.R;

public final class OfflineReceiptsPresenter extends BasePresenter {
    private final AuthorizationProvider authProvider;
    private final OfflineReceiptsDataManager receiptsManager;
    private final StringResources resources;
    private final SchedulersProvider schedulers;

    public OfflineReceiptsPresenter(StringResources resourceManager, SchedulersProvider schedulersProvider, OfflineReceiptsDataManager offlineReceiptsDataManager, AuthorizationProvider authorizationProvider) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(offlineReceiptsDataManager, "offlineReceiptsDataManager");
        Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
        this.resources = resourceManager;
        this.schedulers = schedulersProvider;
        this.receiptsManager = offlineReceiptsDataManager;
        this.authProvider = authorizationProvider;
    }

    public final void loadReceipts() {
        final OfflineReceiptsDataManager offlineReceiptsDataManager = this.receiptsManager;
        // A null user id makes checkNotNull throw here, before any request is made.
        final String currentUserId = this.authProvider.getCurrentUserId();
        Intrinsics.checkNotNull(currentUserId);
        // subscribeOn moves the fetch onto the io scheduler, and observeOn brings both callbacks
        // back to the ui scheduler, where the view is updated.
        offlineReceiptsDataManager.getAllOfflineReports(currentUserId).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.ui()).subscribe(new ResponseCallback() {
            @Override
            public void onError(RequestException e, Object errorResponse) {
                Intrinsics.checkNotNullParameter(e, "e");
                // The unexpected-error string from R.string.common_error_unexpected is passed as
                // the fallback, together with the exception and the string resources.
                final ErrorMessage resolve = ErrorMessage.resolve(e, OfflineReceiptsPresenter.this.resources.getString(R.string.common_error_unexpected), OfflineReceiptsPresenter.this.resources);
                OfflineReceiptsPresenter.this.runOnView(new ViewAction<OfflineReceiptsView>() {
                    @Override
                    public void execute(OfflineReceiptsView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The error goes to showPaymentDetails, which the view gets from
                        // PaymentFormatView, since OfflineReceiptsView itself declares only two
                        // methods.
                        it.showPaymentDetails(resolve);
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                // The callback is untyped, so the result is cast to a raw List, and a null result
                // fails the check below.
                final List r = (List) result;
                Intrinsics.checkNotNullParameter(r, "r");
                OfflineReceiptsPresenter.this.runOnView(new ViewAction<OfflineReceiptsView>() {
                    @Override
                    public void execute(OfflineReceiptsView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The empty state is set first from isEmpty, and the list is shown even
                        // when it is empty, so an empty result gives the empty state plus an empty
                        // list.
                        it.setEmptyState(r.isEmpty());
                        it.showReceipts(r);
                    }
                });
            }
        });
    }
}
