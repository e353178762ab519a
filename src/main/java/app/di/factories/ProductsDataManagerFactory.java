/*
 * Dagger-style factory that builds a ProductsDataManager from five providers. create wraps the
 * providers in a factory, and get resolves each provider and hands the results to newInstance,
 * which calls the manager's constructor directly. Nothing is cached here, so every get call
 * constructs a new ProductsDataManager.
 */
package app.di.factories;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.products.ProductsDataManager;

import app.zalbevan.ApiSelector;
import app.offline.api.OrganizationSettingsApi;
import app.offline.api.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsDataManagerFactory implements Factory<ProductsDataManager> {
    /**
     * Holds the ApiSelector provider; remoteDataSource and syncManager hold the ProductsApi and
     * OrganizationSettingsApi providers, filled in the same order as the constructor parameters.
     */
    private final Provider<ApiSelector> localDataSource;
    private final Provider<ProductsApi> remoteDataSource;
    private final Provider<OrganizationSettingsApi> syncManager;
    private final Provider<AuthorizationProvider> authorizationProvider;
    private final Provider<PropertiesDataManager> propertiesDataManager;

    public ProductsDataManagerFactory(Provider<ApiSelector> provider, Provider<ProductsApi> provider2, Provider<OrganizationSettingsApi> provider3, Provider<AuthorizationProvider> provider4, Provider<PropertiesDataManager> provider5) {
        this.localDataSource = provider;
        this.remoteDataSource = provider2;
        this.syncManager = provider3;
        this.authorizationProvider = provider4;
        this.propertiesDataManager = provider5;
    }

    public static ProductsDataManagerFactory create(Provider<ApiSelector> provider, Provider<ProductsApi> provider2, Provider<OrganizationSettingsApi> provider3, Provider<AuthorizationProvider> provider4, Provider<PropertiesDataManager> provider5) {
        return new ProductsDataManagerFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the manager from values that are already resolved; get delegates here so both paths
     * construct it the same way.
     */
    public static ProductsDataManager newInstance(ApiSelector apiSelector, ProductsApi productsApi, OrganizationSettingsApi organizationSettingsApi, AuthorizationProvider authorizationProvider2, PropertiesDataManager propertiesDataManager2) {
        return new ProductsDataManager(apiSelector, productsApi, organizationSettingsApi, authorizationProvider2, propertiesDataManager2);
    }

    @Override
    public ProductsDataManager get() {
        // Each provider's get runs at this moment, in argument order, on every call, so
        // dependencies are resolved lazily rather than when the factory is created.
        return newInstance(this.localDataSource.get(), this.remoteDataSource.get(), this.syncManager.get(), this.authorizationProvider.get(), this.propertiesDataManager.get());
    }
}
