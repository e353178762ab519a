package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import api.ConfigurationApi;
import tn.c_2;
import yo.a_2;

/**
 * Each get() yields a fresh ConfigurationDataManager; nothing is cached.
 */
public final class ConfigurationDataManagerFactory implements c_2<ConfigurationDataManager> {
    private final a_2<SharedPreferenceManager> preferencesProvider;

    private final a_2<ConfigurationApi> cryptoProvider;

    public ConfigurationDataManagerFactory(a_2<SharedPreferenceManager> preferencesProvider, a_2<ConfigurationApi> cryptoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static ConfigurationDataManagerFactory create(a_2<SharedPreferenceManager> preferencesProvider, a_2<ConfigurationApi> cryptoProvider) {
        return new ConfigurationDataManagerFactory(preferencesProvider, cryptoProvider);
    }

    /**
     * Being static, this can build a manager without a factory instance when both dependencies are
     * already at hand.
     */
    public static ConfigurationDataManager provide(SharedPreferenceManager preferencesProvider, ConfigurationApi cryptoProvider) {
        return new ConfigurationDataManager(preferencesProvider, cryptoProvider);
    }

    @Override
    public ConfigurationDataManager get() {
        // Preferences are fetched before the ConfigurationApi; a throw from either means no
        // manager is built.
        return provide(preferencesProvider.get(), cryptoProvider.get());
    }
}
