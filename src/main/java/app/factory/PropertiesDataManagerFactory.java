package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import tn.c_2;
import yo.a_2;

/**
 * Builds a new PropertiesDataManager on every get(); this class caches nothing.
 */
public final class PropertiesDataManagerFactory implements c_2<PropertiesDataManager> {
    private final a_2<SharedPreferenceManager> sharedPreferencesProvider;

    private final a_2<SharedPreferenceManager> propertiesPreferencesProvider;

    private final a_2<ConfigurationDataManager> configurationProvider;

    public PropertiesDataManagerFactory(a_2<SharedPreferenceManager> sharedPreferencesProvider, a_2<SharedPreferenceManager> propertiesPreferencesProvider, a_2<ConfigurationDataManager> configurationProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.propertiesPreferencesProvider = propertiesPreferencesProvider;
        this.configurationProvider = configurationProvider;
    }

    public static PropertiesDataManagerFactory create(a_2<SharedPreferenceManager> sharedPreferencesProvider, a_2<SharedPreferenceManager> propertiesPreferencesProvider, a_2<ConfigurationDataManager> configurationProvider) {
        return new PropertiesDataManagerFactory(sharedPreferencesProvider, propertiesPreferencesProvider, configurationProvider);
    }

    /**
     * Both SharedPreferenceManager arguments have the same type, so swapping them still compiles;
     * keep this order matching the constructor.
     */
    public static PropertiesDataManager provide(SharedPreferenceManager sharedPreferencesProvider, SharedPreferenceManager propertiesPreferencesProvider, ConfigurationDataManager configurationProvider) {
        return new PropertiesDataManager(sharedPreferencesProvider, propertiesPreferencesProvider, configurationProvider);
    }

    @Override
    public PropertiesDataManager get() {
        // Dependencies are fetched left to right; if one get() throws, later ones are not fetched
        // and nothing is built.
        return provide(sharedPreferencesProvider.get(), propertiesPreferencesProvider.get(), configurationProvider.get());
    }
}
