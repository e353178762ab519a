package app.receipt;

import app.bundle.StringResources;
import app.schedulers.SchedulersProvider;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageViewModel;

import tn.c_2;

import yo.a_2;

/**
 * Builds a new ProductsStorageViewModel on each get(), fetching every dependency from its provider
 * at that moment.
 */
public final class ProductsStorageViewModelFactory implements c_2 {
    private final a_2 navigatorProvider;
    private final a_2 productsManagerProvider;
    private final a_2 profileManagerProvider;
    private final a_2 storageProvider;

    public ProductsStorageViewModelFactory(a_2 profileManagerProvider, a_2 storageProvider, a_2 navigatorProvider, a_2 productsManagerProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.storageProvider = storageProvider;
        this.navigatorProvider = navigatorProvider;
        this.productsManagerProvider = productsManagerProvider;
    }

    public static ProductsStorageViewModelFactory create(a_2 profileManagerProvider, a_2 storageProvider, a_2 navigatorProvider, a_2 productsManagerProvider) {
        return new ProductsStorageViewModelFactory(profileManagerProvider, storageProvider, navigatorProvider, productsManagerProvider);
    }

    public static ProductsStorageViewModel newInstance(ProfileDataManager profileDataManager, SchedulersProvider schedulersProvider, StringResources stringResources, ProductsDataManager productsDataManager) {
        return new ProductsStorageViewModel(profileDataManager, schedulersProvider, stringResources, productsDataManager);
    }

    @Override
    public ProductsStorageViewModel get() {
        // Providers are cast by position, not by field name. storageProvider must yield a
        // SchedulersProvider and navigatorProvider a StringResources, or get() throws
        // ClassCastException.
        return newInstance((ProfileDataManager) this.profileManagerProvider.get(), (SchedulersProvider) this.storageProvider.get(), (StringResources) this.navigatorProvider.get(), (ProductsDataManager) this.productsManagerProvider.get());
    }
}
