package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiProducts;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.OrganizationSettingsApi;
import app.offline.api.ProductsApi;

import tn.c_2;

import yo.a_2;

/**
 * Builds an OfflineApiProducts from three holders. Nothing is read from them until get() runs, and
 * every get() reads all three again.
 */
public final class ProductsApiFactory implements c_2 {
    private final a_2<ProductsApi> apiProvider;
    private final a_2<AuthorizationProvider> authProvider;
    private final a_2<OrganizationSettingsApi> settingsProvider;

    public ProductsApiFactory(a_2<ProductsApi> apiProvider, a_2<AuthorizationProvider> authProvider, a_2<OrganizationSettingsApi> settingsProvider) {
        this.apiProvider = apiProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public OfflineApiProducts get() {
        return createProducts(apiProvider.get(), authProvider.get(), settingsProvider.get());
    }

    public static ProductsApiFactory create(a_2<ProductsApi> apiProvider, a_2<AuthorizationProvider> authProvider, a_2<OrganizationSettingsApi> settingsProvider) {
        return new ProductsApiFactory(apiProvider, authProvider, settingsProvider);
    }

    /**
     * Takes the objects themselves, for callers that already hold them. Argument order matches the
     * OfflineApiProducts constructor.
     */
    public static OfflineApiProducts createProducts(ProductsApi productsApi, AuthorizationProvider authorizationProvider, OrganizationSettingsApi organizationSettingsApi) {
        return new OfflineApiProducts(productsApi, authorizationProvider, organizationSettingsApi);
    }
}
