package app.factory;

import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import tn.c_2;
import yo.a_2;

/**
 * Each get() builds a new OfflineSerialNumbersDataManager, so two calls give two separate objects.
 */
public final class OfflineSerialNumbersDataManagerFactory implements c_2<OfflineSerialNumbersDataManager> {
    private final a_2<SharedPreferenceManager> preferencesProvider;

    public OfflineSerialNumbersDataManagerFactory(a_2<SharedPreferenceManager> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static OfflineSerialNumbersDataManagerFactory create(a_2<SharedPreferenceManager> preferencesProvider) {
        return new OfflineSerialNumbersDataManagerFactory(preferencesProvider);
    }

    public static OfflineSerialNumbersDataManager provide(SharedPreferenceManager preferencesProvider) {
        return new OfflineSerialNumbersDataManager(preferencesProvider);
    }

    @Override
    public OfflineSerialNumbersDataManager get() {
        // The preferences dependency is resolved here, not when the factory is constructed.
        return provide(preferencesProvider.get());
    }
}
