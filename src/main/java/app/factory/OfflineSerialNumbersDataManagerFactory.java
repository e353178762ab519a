/*
 * Builds an OfflineSerialNumbersDataManager from a single SharedPreferenceManager. The constructor
 * and create only keep the provider; get() resolves it at call time and passes the value to
 * provide, which constructs a new manager on every call. provide can also be called directly with
 * an existing SharedPreferenceManager, skipping the provider.
 */
package app.factory;

import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OfflineSerialNumbersDataManagerFactory implements Factory<OfflineSerialNumbersDataManager> {
    private final Provider<SharedPreferenceManager> preferencesProvider;

    public OfflineSerialNumbersDataManagerFactory(Provider<SharedPreferenceManager> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static OfflineSerialNumbersDataManagerFactory create(Provider<SharedPreferenceManager> preferencesProvider) {
        return new OfflineSerialNumbersDataManagerFactory(preferencesProvider);
    }

    public static OfflineSerialNumbersDataManager provide(SharedPreferenceManager preferencesProvider) {
        return new OfflineSerialNumbersDataManager(preferencesProvider);
    }

    @Override
    public OfflineSerialNumbersDataManager get() {
        return provide(preferencesProvider.get());
    }
}
