/*
 * Dagger factory for ProductsBarcodeScannerViewModel. It stores three raw providers, and each
 * get() pulls one value from each provider, casts it, and passes the values to newInstance, which
 * calls the view model constructor. A provider bound to the wrong type fails with
 * ClassCastException only when get() runs.
 */
package app.scanner;

import com.fennerex.application.domain.managers.products.ProductsDataManager;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProductsBarcodeScannerViewModelFactory implements Factory {
    private final Provider productsDataManagerProvider;
    private final Provider schedulersProvider;
    private final Provider resourceManagerProvider;

    /**
     * The providers are called on every get(), and each call builds a new view model.
     */
    @Override
    public ProductsBarcodeScannerViewModel get() {
        return newInstance((ProductsDataManager) this.productsDataManagerProvider.get(),
                (SchedulersProvider) this.schedulersProvider.get(),
                (StringResources) this.resourceManagerProvider.get());
    }

    public static ProductsBarcodeScannerViewModelFactory create(Provider productsDataManagerProvider,
                                                                Provider schedulersProvider,
                                                                Provider resourceManagerProvider) {

        return new ProductsBarcodeScannerViewModelFactory(productsDataManagerProvider,
                schedulersProvider, resourceManagerProvider);
    }

    /**
     * Builds the view model directly from resolved values, in the same parameter order as its
     * constructor.
     */
    public static ProductsBarcodeScannerViewModel newInstance(ProductsDataManager productsDataManager,
                                                              SchedulersProvider schedulersProvider,
                                                              StringResources resourceManager) {

        return new ProductsBarcodeScannerViewModel(productsDataManager, schedulersProvider, resourceManager);
    }

    /**
     * Stores the providers without calling them or checking them for null.
     */
    public ProductsBarcodeScannerViewModelFactory(Provider productsDataManagerProvider,
                                                  Provider schedulersProvider,
                                                  Provider resourceManagerProvider) {
        this.productsDataManagerProvider = productsDataManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }
}
