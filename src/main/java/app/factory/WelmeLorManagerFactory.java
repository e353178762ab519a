/*
 * Builds a WelmeLorManager from an ApiSelector, a PropertiesDataManager, a ProfileDataManager and
 * a SchedulersProvider. The constructor and create only keep the four providers; get() resolves
 * them left to right and forwards the values to provide. A throw from any provider ends get()
 * before the manager is constructed.
 */
package app.factory;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.WelmeLorManager;

import app.zalbevan.ApiSelector;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Produces a new WelmeLorManager on each get(); no instance is kept.
 */
public final class WelmeLorManagerFactory implements Factory<WelmeLorManager> {
    /**
     * Supplies the ApiSelector, which is passed first.
     */
    private final Provider<ApiSelector> cryptoProvider;

    private final Provider<PropertiesDataManager> propertiesProvider;

    /**
     * Supplies a ProfileDataManager, whose own constructor also takes a PropertiesDataManager (see
     * ProfileDataManagerFactory). Whether that is the same instance as the one from
     * propertiesProvider depends on how the providers are bound.
     */
    private final Provider<ProfileDataManager> profileProvider;

    /**
     * Supplies the SchedulersProvider, which is resolved last in get().
     */
    private final Provider<SchedulersProvider> transitionProvider;

    public WelmeLorManagerFactory(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<ProfileDataManager> profileProvider, Provider<SchedulersProvider> transitionProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.profileProvider = profileProvider;
        this.transitionProvider = transitionProvider;
    }

    public static WelmeLorManagerFactory create(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<ProfileDataManager> profileProvider, Provider<SchedulersProvider> transitionProvider) {
        return new WelmeLorManagerFactory(cryptoProvider, propertiesProvider, profileProvider, transitionProvider);
    }

    /**
     * Order must match the WelmeLorManager constructor; the four distinct types let the compiler
     * catch a swap.
     */
    public static WelmeLorManager provide(ApiSelector cryptoProvider, PropertiesDataManager propertiesProvider, ProfileDataManager profileProvider, SchedulersProvider transitionProvider) {
        return new WelmeLorManager(cryptoProvider, propertiesProvider, profileProvider, transitionProvider);
    }

    @Override
    public WelmeLorManager get() {
        return provide(cryptoProvider.get(), propertiesProvider.get(), profileProvider.get(), transitionProvider.get());
    }
}
