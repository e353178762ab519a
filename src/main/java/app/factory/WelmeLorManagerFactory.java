package app.factory;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.WelmeLorManager;

import app.zalbevan.ApiSelector;
import schedulers.SchedulersProvider;
import tn.c_2;
import yo.a_2;

/**
 * Produces a new WelmeLorManager on each get(); no instance is kept.
 */
public final class WelmeLorManagerFactory implements c_2<WelmeLorManager> {
    private final a_2<ApiSelector> cryptoProvider;

    private final a_2<PropertiesDataManager> propertiesProvider;

    private final a_2<ProfileDataManager> profileProvider;

    private final a_2<SchedulersProvider> transitionProvider;

    public WelmeLorManagerFactory(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<ProfileDataManager> profileProvider, a_2<SchedulersProvider> transitionProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.profileProvider = profileProvider;
        this.transitionProvider = transitionProvider;
    }

    public static WelmeLorManagerFactory create(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<ProfileDataManager> profileProvider, a_2<SchedulersProvider> transitionProvider) {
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
        // Dependencies are fetched at call time, left to right; a throw from one means no manager
        // is built.
        return provide(cryptoProvider.get(), propertiesProvider.get(), profileProvider.get(), transitionProvider.get());
    }
}
