package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import api.ConfigurationApi;
import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Each get() yields a fresh ConfigurationDataManager; nothing is cached.
 */
public final class ConfigurationDataManagerFactory implements Factory<ConfigurationDataManager> {
    private final Provider<SharedPreferenceManager> preferencesProvider;

    private final Provider<ConfigurationApi> cryptoProvider;

    public ConfigurationDataManagerFactory(Provider<SharedPreferenceManager> preferencesProvider, Provider<ConfigurationApi> cryptoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static ConfigurationDataManagerFactory create(Provider<SharedPreferenceManager> preferencesProvider, Provider<ConfigurationApi> cryptoProvider) {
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
