/*
 * Dagger factory for OfflineReceiptsPresenter that holds four providers, one for each constructor
 * argument. create only wraps the providers. newInstance builds a presenter from values that are
 * already resolved. get resolves all four providers and builds a new presenter on each call.
 */
package app.offline.di;

import app.bundle.StringResources;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OfflineReceiptsPresenterFactory implements Factory {
    private final Provider resourcesProvider;
    private final Provider schedulersProvider;
    private final Provider receiptsManagerProvider;
    private final Provider authProvider;

    /**
     * The providers are stored unresolved, and nothing is fetched from them until get runs.
     */
    public OfflineReceiptsPresenterFactory(Provider resourcesProvider, Provider schedulersProvider, Provider receiptsManagerProvider, Provider authProvider) {
        this.resourcesProvider = resourcesProvider;
        this.schedulersProvider = schedulersProvider;
        this.receiptsManagerProvider = receiptsManagerProvider;
        this.authProvider = authProvider;
    }

    public static OfflineReceiptsPresenterFactory create(Provider resourcesProvider, Provider schedulersProvider, Provider receiptsManagerProvider, Provider authProvider) {
        return new OfflineReceiptsPresenterFactory(resourcesProvider, schedulersProvider, receiptsManagerProvider, authProvider);
    }

    public static OfflineReceiptsPresenter newInstance(StringResources resources, SchedulersProvider schedulers, OfflineReceiptsDataManager receiptsManager, AuthorizationProvider authorizationProvider) {
        return new OfflineReceiptsPresenter(resources, schedulers, receiptsManager, authorizationProvider);
    }

    @Override
    public OfflineReceiptsPresenter get() {
        // The providers are raw, so each result is cast. The argument order (resources,
        // schedulers, receipts manager, authorization) must match the presenter constructor, and a
        // null from any provider fails that constructor's null checks.
        return newInstance((StringResources) this.resourcesProvider.get(), (SchedulersProvider) this.schedulersProvider.get(), (OfflineReceiptsDataManager) this.receiptsManagerProvider.get(), (AuthorizationProvider) this.authProvider.get());
    }
}
