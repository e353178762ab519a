/*
 * Supplies RensaTroManager instances from five providers: get resolves each provider, casts it and
 * passes it to create, which calls the constructor. The wiring is positional and matches the
 * manager's constructor order.
 */
package app.offline2;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.zalbevan.ApiSelector;
import app.offline.api.ProductCatalogApi;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Each get() builds a new RensaTroManager, so instances are shared only if a provider or
 * caller caches them.
 */
public final class RensaTroManagerFactory implements Factory {
    private final Provider apiResolverProvider;
    private final Provider schedulersProvider;
    private final Provider authorizationProvider;
    private final Provider rensaTroRepositoryProvider;
    private final Provider propertiesDataManagerProvider;

    /**
     * Order matters: ApiSelector, SchedulersProvider, AuthorizationProvider, ProductCatalogApi,
     * PropertiesDataManager. A swap shows up only as a ClassCastException in get.
     */
    public RensaTroManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.apiResolverProvider = provider;
        this.schedulersProvider = provider2;
        this.authorizationProvider = provider3;
        this.rensaTroRepositoryProvider = provider4;
        this.propertiesDataManagerProvider = provider5;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static RensaTroManagerFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new RensaTroManagerFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers with ready dependencies build a manager without providers.
     */
    public static RensaTroManager create(ApiSelector apiResolver, SchedulersProvider schedulersProvider, AuthorizationProvider authorizationProvider, ProductCatalogApi rensaTroRepository, PropertiesDataManager propertiesDataManager) {
        return new RensaTroManager(apiResolver, schedulersProvider, authorizationProvider, rensaTroRepository, propertiesDataManager);
    }

    @Override
    public RensaTroManager get() {
        // Resolves all five providers on every call, left to right. A null from any of them makes
        // the RensaTroManager constructor throw.
        return create((ApiSelector) this.apiResolverProvider.get(), (SchedulersProvider) this.schedulersProvider.get(), (AuthorizationProvider) this.authorizationProvider.get(), (ProductCatalogApi) this.rensaTroRepositoryProvider.get(), (PropertiesDataManager) this.propertiesDataManagerProvider.get());
    }
}
