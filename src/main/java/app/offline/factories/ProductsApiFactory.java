/*
 * Dagger factory that builds OfflineApiProducts from a ProductsApi, an AuthorizationProvider and
 * an OrganizationSettingsApi. The constructor only stores the Provider handles. get resolves each
 * one on every call and passes the results to createProducts, which constructs a new instance each
 * time. create only wraps the providers, and createProducts lets a caller build the source from
 * objects it already has.
 */
package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiProducts;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.OrganizationSettingsApi;
import app.offline.api.ProductsApi;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProductsApiFactory implements Factory {
    private final Provider<ProductsApi> apiProvider;
    private final Provider<AuthorizationProvider> authProvider;
    private final Provider<OrganizationSettingsApi> settingsProvider;

    public ProductsApiFactory(Provider<ProductsApi> apiProvider, Provider<AuthorizationProvider> authProvider, Provider<OrganizationSettingsApi> settingsProvider) {
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public OfflineApiProducts get() {
        // Arguments are passed by position in the order OfflineApiProducts expects: products,
        // authorization, settings.
        return createProducts(apiProvider.get(), authProvider.get(), settingsProvider.get());
    }

    public static ProductsApiFactory create(Provider<ProductsApi> apiProvider, Provider<AuthorizationProvider> authProvider, Provider<OrganizationSettingsApi> settingsProvider) {
        return new ProductsApiFactory(apiProvider, authProvider, settingsProvider);
    }

    /**
     * Passes its arguments through unchanged; adding a dependency means updating the constructor,
     * create, get and this method together.
     */
    public static OfflineApiProducts createProducts(ProductsApi productsApi, AuthorizationProvider authorizationProvider, OrganizationSettingsApi organizationSettingsApi) {
        return new OfflineApiProducts(productsApi, authorizationProvider, organizationSettingsApi);
    }
}
