/*
 * Dagger Factory that assembles the selector view model from five manager and resource providers.
 * The constructor and create only store the providers. get resolves them in the order properties,
 * products, profile, string resources, configuration and hands them to createViewModel, the one
 * place that calls the view model constructor. Code that already holds the five instances can call
 * createViewModel directly and skip the providers.
 */
package app.norsalia.di;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaViewModel;

import app.bundle.StringResources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new NorsaLiaViewModel. Providers are only resolved at that moment,
 * never when the factory is constructed.
 */
public final class NorsaLiaViewModelFactory implements Factory<NorsaLiaViewModel> {
    private final Provider<PropertiesDataManager> propertiesManagerProvider;

    private final Provider<ProductsDataManager> productsManagerProvider;

    private final Provider<ProfileDataManager> profileManagerProvider;

    /**
     * Supplies the StringResources instance passed fourth to the view model.
     */
    private final Provider<StringResources> argsProvider;

    private final Provider<ConfigurationDataManager> configurationManagerProvider;

    public NorsaLiaViewModelFactory(Provider<PropertiesDataManager> propertiesManagerProvider, Provider<ProductsDataManager> productsManagerProvider, Provider<ProfileDataManager> profileManagerProvider, Provider<StringResources> argsProvider, Provider<ConfigurationDataManager> configurationManagerProvider) {
        this.propertiesManagerProvider = propertiesManagerProvider;
        this.productsManagerProvider = productsManagerProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.argsProvider = argsProvider;
        this.configurationManagerProvider = configurationManagerProvider;
    }

    /**
     * Equivalent to the constructor with the same arguments in the same order.
     */
    public static NorsaLiaViewModelFactory create(Provider<PropertiesDataManager> propertiesManagerProvider, Provider<ProductsDataManager> productsManagerProvider, Provider<ProfileDataManager> profileManagerProvider, Provider<StringResources> argsProvider, Provider<ConfigurationDataManager> configurationManagerProvider) {
        return new NorsaLiaViewModelFactory(propertiesManagerProvider, productsManagerProvider, profileManagerProvider, argsProvider, configurationManagerProvider);
    }

    /**
     * The argument order must match the view model constructor. All five parameter types differ,
     * so a mismatch fails at compile time instead of silently swapping dependencies.
     */
    public static NorsaLiaViewModel createViewModel(PropertiesDataManager propertiesDataManager, ProductsDataManager productsDataManager, ProfileDataManager profileDataManager, StringResources stringResources, ConfigurationDataManager configurationDataManager) {
        return new NorsaLiaViewModel(propertiesDataManager, productsDataManager, profileDataManager, stringResources, configurationDataManager);
    }

    /**
     * Each dependency's Provider.get() is called once per invocation. If a provider is unscoped,
     * every view model therefore receives its own fresh manager instances.
     */
    @Override
    public NorsaLiaViewModel get() {
        return createViewModel(propertiesManagerProvider.get(), productsManagerProvider.get(), profileManagerProvider.get(), argsProvider.get(), configurationManagerProvider.get());
    }
}
