/*
 * Builds a ConfigurationDataManager from a SharedPreferenceManager and the app.api
 * CashRegisterApi. The providers are stored unopened at construction and are only resolved inside
 * get(), which hands the values to provide. provide constructs a fresh manager with new on every
 * call, and it can be used directly when the instances are already at hand.
 */
package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.api.CashRegisterApi;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class ConfigurationDataManagerFactory implements Factory<ConfigurationDataManager> {
    private final Provider<SharedPreferenceManager> preferencesProvider;

    /**
     * Holds the app.api CashRegisterApi provider, which is a different type from the
     * app.offline.api CashRegisterApi used by CashRegisterInfoDataManagerFactory.
     */
    private final Provider<CashRegisterApi> cryptoProvider;

    public ConfigurationDataManagerFactory(Provider<SharedPreferenceManager> preferencesProvider, Provider<CashRegisterApi> cryptoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static ConfigurationDataManagerFactory create(Provider<SharedPreferenceManager> preferencesProvider, Provider<CashRegisterApi> cryptoProvider) {
        return new ConfigurationDataManagerFactory(preferencesProvider, cryptoProvider);
    }

    public static ConfigurationDataManager provide(SharedPreferenceManager preferencesProvider, CashRegisterApi cryptoProvider) {
        return new ConfigurationDataManager(preferencesProvider, cryptoProvider);
    }

    @Override
    public ConfigurationDataManager get() {
        // Preferences are fetched before the CashRegisterApi; a throw from either means no
        // manager is built.
        return provide(preferencesProvider.get(), cryptoProvider.get());
    }
}
