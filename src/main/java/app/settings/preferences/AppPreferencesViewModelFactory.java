/*
 * Creates AppPreferencesViewModel instances for dependency injection. On each call, get() resolves
 * the PropertiesDataManager from the stored provider, casts it from the raw provider type and
 * passes it through newInstance, so every call yields a new view model.
 */
package app.settings.preferences;

import com.fennerex.application.domain.managers.PropertiesDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AppPreferencesViewModelFactory implements Factory {
    private final Provider propertiesDataManagerProvider;

    public AppPreferencesViewModelFactory(Provider propertiesDataManagerProvider2) {
        this.propertiesDataManagerProvider = propertiesDataManagerProvider2;
    }

    public static AppPreferencesViewModelFactory create(Provider propertiesDataManagerProvider2) {
        return new AppPreferencesViewModelFactory(propertiesDataManagerProvider2);
    }

    public static AppPreferencesViewModel newInstance(PropertiesDataManager propertiesDataManager) {
        return new AppPreferencesViewModel(propertiesDataManager);
    }

    @Override
    public AppPreferencesViewModel get() {
        return newInstance((PropertiesDataManager) this.propertiesDataManagerProvider.get());
    }
}
