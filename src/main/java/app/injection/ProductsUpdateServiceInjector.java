/*
 * Assigns ProductsUpdateService dependencies by writing each argument straight into a public field
 * of the service. Each static setter is independent, so call order does not matter, and null is
 * stored as given.
 */
package app.injection;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.domain.service.ProductsUpdateService;

import app.common.util.SchedulersProvider;

public abstract class ProductsUpdateServiceInjector {

    public static void setAuthorizationProvider(ProductsUpdateService instance, AuthorizationProvider authorizationProvider) {
        instance.authorizationProvider = authorizationProvider;
    }

    public static void setProductsDataManager(ProductsUpdateService instance, ProductsDataManager productsDataManager) {
        instance.productsDataManager = productsDataManager;
    }

    public static void setPropertiesDataManager(ProductsUpdateService instance, PropertiesDataManager propertiesDataManager) {
        instance.propertiesDataManager = propertiesDataManager;
    }

    /**
     * Fills schedulersProvider, a field whose name differs from this setter's name.
     */
    public static void setDispatcher(ProductsUpdateService instance, SchedulersProvider provider) {
        instance.schedulersProvider = provider;
    }
}
