/*
 * Builds the storage view model by taking one instance from each of four providers and combining
 * them with a list that the caller passes in. The providers are stored at construction and
 * resolved only inside getViewModel, so each call gets whatever instances the providers return at
 * that moment. The static createViewModel calls the constructor directly and needs no factory
 * instance.
 */
package app.norsalia.di;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaStorageViewModel;

import app.bundle.StringResources;
import app.common.util.SchedulersProvider;
import javax.inject.Provider;

import java.util.List;

public final class NorsaLiaStorageViewModelFactory {
    private final Provider<ProfileDataManager> profileManagerProvider;

    /**
     * Supplies the SchedulersProvider that is passed as the view model's second argument.
     */
    private final Provider<SchedulersProvider> settingsProvider;

    private final Provider<StringResources> argsProvider;

    private final Provider<ProductsDataManager> productsManagerProvider;

    public NorsaLiaStorageViewModelFactory(Provider<ProfileDataManager> profileManagerProvider, Provider<SchedulersProvider> settingsProvider, Provider<StringResources> argsProvider, Provider<ProductsDataManager> productsManagerProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.settingsProvider = settingsProvider;
        this.argsProvider = argsProvider;
        this.productsManagerProvider = productsManagerProvider;
    }

    public static NorsaLiaStorageViewModelFactory create(Provider<ProfileDataManager> profileManagerProvider, Provider<SchedulersProvider> settingsProvider, Provider<StringResources> argsProvider, Provider<ProductsDataManager> productsManagerProvider) {
        return new NorsaLiaStorageViewModelFactory(profileManagerProvider, settingsProvider, argsProvider, productsManagerProvider);
    }

    public static NorsaLiaStorageViewModel createViewModel(ProfileDataManager profileDataManager, SchedulersProvider schedulersProvider, StringResources stringResources, List list, ProductsDataManager productsDataManager) {
        return new NorsaLiaStorageViewModel(profileDataManager, schedulersProvider, stringResources, list, productsDataManager);
    }

    /**
     * No provider supplies the list, so callers must pass it on every call. It is forwarded
     * unchanged as the fourth constructor argument, between the string resources and the products
     * manager.
     */
    public NorsaLiaStorageViewModel getViewModel(List list) {
        return createViewModel(profileManagerProvider.get(), settingsProvider.get(), argsProvider.get(), list, productsManagerProvider.get());
    }
}
