package app.offline.di;

import app.bundle.StringResources;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;

import schedulers.SchedulersProvider;

import tn.c_2;

import yo.a_2;

/**
 * Creates a new presenter on every get(). The providers are read each time, in constructor
 * argument order.
 */
public final class OfflineReceiptsPresenterFactory implements c_2 {
    private final a_2 resourcesProvider;
    private final a_2 schedulersProvider;
    private final a_2 receiptsManagerProvider;
    private final a_2 authProvider;

    public OfflineReceiptsPresenterFactory(a_2 resourcesProvider, a_2 schedulersProvider, a_2 receiptsManagerProvider, a_2 authProvider) {
        this.resourcesProvider = resourcesProvider;
        this.schedulersProvider = schedulersProvider;
        this.receiptsManagerProvider = receiptsManagerProvider;
        this.authProvider = authProvider;
    }

    public static OfflineReceiptsPresenterFactory create(a_2 resourcesProvider, a_2 schedulersProvider, a_2 receiptsManagerProvider, a_2 authProvider) {
        return new OfflineReceiptsPresenterFactory(resourcesProvider, schedulersProvider, receiptsManagerProvider, authProvider);
    }

    public static OfflineReceiptsPresenter newInstance(StringResources resources, SchedulersProvider schedulers, OfflineReceiptsDataManager receiptsManager, AuthorizationProvider authorizationProvider) {
        return new OfflineReceiptsPresenter(resources, schedulers, receiptsManager, authorizationProvider);
    }

    @Override
    public OfflineReceiptsPresenter get() {
        // Each provider's value is cast to its parameter type. A mismatch fails with
        // ClassCastException at get(), not when the factory is built.
        return newInstance((StringResources) this.resourcesProvider.get(), (SchedulersProvider) this.schedulersProvider.get(), (OfflineReceiptsDataManager) this.receiptsManagerProvider.get(), (AuthorizationProvider) this.authProvider.get());
    }
}
