/*
 * A Dagger factory that builds ProductsStorageViewModel from four providers. get() asks every
 * provider for a value, casts each one, and constructs a new view model on each call. newInstance
 * lets a caller build the view model directly from already-resolved dependencies.
 */
package app.receipt;

import app.bundle.StringResources;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.products.storage.ProductsStorageViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProductsStorageViewModelFactory implements Factory {
    private final Provider navigatorProvider;
    private final Provider productsManagerProvider;
    private final Provider profileManagerProvider;
    private final Provider storageProvider;

    /**
     * The order of the constructor arguments matters. get casts the value from storageProvider to
     * SchedulersProvider and the value from navigatorProvider to StringResources. A provider that
     * returns another type makes get throw ClassCastException.
     */
    public ProductsStorageViewModelFactory(Provider profileManagerProvider, Provider storageProvider, Provider navigatorProvider, Provider productsManagerProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.storageProvider = storageProvider;
        this.navigatorProvider = navigatorProvider;
        this.productsManagerProvider = productsManagerProvider;
    }

    public static ProductsStorageViewModelFactory create(Provider profileManagerProvider, Provider storageProvider, Provider navigatorProvider, Provider productsManagerProvider) {
        return new ProductsStorageViewModelFactory(profileManagerProvider, storageProvider, navigatorProvider, productsManagerProvider);
    }

    public static ProductsStorageViewModel newInstance(ProfileDataManager profileDataManager, SchedulersProvider schedulersProvider, StringResources stringResources, ProductsDataManager productsDataManager) {
        return new ProductsStorageViewModel(profileDataManager, schedulersProvider, stringResources, productsDataManager);
    }

    @Override
    public ProductsStorageViewModel get() {
        // The arguments are passed in the parameter order of newInstance: profile manager,
        // schedulers, string resources, then products manager.
        return newInstance((ProfileDataManager) this.profileManagerProvider.get(), (SchedulersProvider) this.storageProvider.get(), (StringResources) this.navigatorProvider.get(), (ProductsDataManager) this.productsManagerProvider.get());
    }
}
