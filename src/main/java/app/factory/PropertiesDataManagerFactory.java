/*
 * Builds a PropertiesDataManager from two SharedPreferenceManager instances and a
 * ConfigurationDataManager. get() resolves the three stored providers in field order and passes
 * the values to provide, which constructs a new manager on each call.
 */
package app.factory;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PropertiesDataManagerFactory implements Factory<PropertiesDataManager> {
    /**
     * First of two providers of the same type. It must stay first in every argument list, because
     * swapping it with propertiesPreferencesProvider still compiles.
     */
    private final Provider<SharedPreferenceManager> sharedPreferencesProvider;

    private final Provider<SharedPreferenceManager> propertiesPreferencesProvider;

    private final Provider<ConfigurationDataManager> configurationProvider;

    public PropertiesDataManagerFactory(Provider<SharedPreferenceManager> sharedPreferencesProvider, Provider<SharedPreferenceManager> propertiesPreferencesProvider, Provider<ConfigurationDataManager> configurationProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.propertiesPreferencesProvider = propertiesPreferencesProvider;
        this.configurationProvider = configurationProvider;
    }

    public static PropertiesDataManagerFactory create(Provider<SharedPreferenceManager> sharedPreferencesProvider, Provider<SharedPreferenceManager> propertiesPreferencesProvider, Provider<ConfigurationDataManager> configurationProvider) {
        return new PropertiesDataManagerFactory(sharedPreferencesProvider, propertiesPreferencesProvider, configurationProvider);
    }

    /**
     * The first two parameters share a type, so the compiler cannot catch them being passed in
     * reverse. Callers of provide must keep the value from sharedPreferencesProvider first.
     */
    public static PropertiesDataManager provide(SharedPreferenceManager sharedPreferencesProvider, SharedPreferenceManager propertiesPreferencesProvider, ConfigurationDataManager configurationProvider) {
        return new PropertiesDataManager(sharedPreferencesProvider, propertiesPreferencesProvider, configurationProvider);
    }

    @Override
    public PropertiesDataManager get() {
        return provide(sharedPreferencesProvider.get(), propertiesPreferencesProvider.get(), configurationProvider.get());
    }
}
