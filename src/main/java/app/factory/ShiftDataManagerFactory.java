package app.factory;

import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.zalbevan.ApiSelector;
import app.offline.api.ShiftApi;
import schedulers.SchedulersProvider;
import tn.c_2;
import yo.a_2;

/**
 * Every get() constructs a new ShiftDataManager from six dependencies; this class holds no
 * instance.
 */
public final class ShiftDataManagerFactory implements c_2<ShiftDataManager> {
    private final a_2<ApiSelector> cryptoProvider;

    private final a_2<PropertiesDataManager> propertiesProvider;

    private final a_2<OfflineSerialNumbersDataManager> serialNumbersProvider;

    private final a_2<ShiftApi> taxesProvider;

    private final a_2<AuthorizationProvider> authorizationProvider;

    private final a_2<SchedulersProvider> transitionProvider;

    /**
     * Stores the six dependencies unresolved; none is fetched until get().
     */
    public ShiftDataManagerFactory(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersProvider, a_2<ShiftApi> taxesProvider, a_2<AuthorizationProvider> authorizationProvider, a_2<SchedulersProvider> transitionProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.serialNumbersProvider = serialNumbersProvider;
        this.taxesProvider = taxesProvider;
        this.authorizationProvider = authorizationProvider;
        this.transitionProvider = transitionProvider;
    }

    public static ShiftDataManagerFactory create(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersProvider, a_2<ShiftApi> taxesProvider, a_2<AuthorizationProvider> authorizationProvider, a_2<SchedulersProvider> transitionProvider) {
        return new ShiftDataManagerFactory(cryptoProvider, propertiesProvider, serialNumbersProvider, taxesProvider, authorizationProvider, transitionProvider);
    }

    /**
     * Parameters reach ShiftDataManager in the same order; their types all differ, so a reordering
     * fails to compile rather than mixing up dependencies.
     */
    public static ShiftDataManager provide(ApiSelector cryptoProvider, PropertiesDataManager propertiesProvider, OfflineSerialNumbersDataManager serialNumbersProvider, ShiftApi taxesProvider, AuthorizationProvider authorizationProvider, SchedulersProvider transitionProvider) {
        return new ShiftDataManager(cryptoProvider, propertiesProvider, serialNumbersProvider, taxesProvider, authorizationProvider, transitionProvider);
    }

    @Override
    public ShiftDataManager get() {
        // The six dependencies are resolved left to right; an exception from any stops the later
        // ones and no manager is built.
        return provide(cryptoProvider.get(), propertiesProvider.get(), serialNumbersProvider.get(), taxesProvider.get(), authorizationProvider.get(), transitionProvider.get());
    }
}
