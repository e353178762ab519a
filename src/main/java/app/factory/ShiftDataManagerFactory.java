/*
 * Builds a ShiftDataManager from six dependencies, two of which are themselves managers: a
 * PropertiesDataManager and an OfflineSerialNumbersDataManager. The providers are held untouched
 * until get(), which resolves them left to right in field order and hands the values to provide.
 * provide constructs a new ShiftDataManager every time. If any provider throws, the providers
 * after it are not queried.
 */
package app.factory;

import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.zalbevan.ApiSelector;
import app.offline.api.ShiftApi;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class ShiftDataManagerFactory implements Factory<ShiftDataManager> {
    /**
     * Supplies the ApiSelector that is passed as the first constructor argument.
     */
    private final Provider<ApiSelector> cryptoProvider;

    private final Provider<PropertiesDataManager> propertiesProvider;

    private final Provider<OfflineSerialNumbersDataManager> serialNumbersProvider;

    /**
     * Supplies a ShiftApi, passed fourth, between the serial-numbers manager and the
     * AuthorizationProvider.
     */
    private final Provider<ShiftApi> taxesProvider;

    private final Provider<AuthorizationProvider> authorizationProvider;

    /**
     * Supplies the SchedulersProvider, which is resolved last and passed as the final argument.
     */
    private final Provider<SchedulersProvider> transitionProvider;

    public ShiftDataManagerFactory(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersProvider, Provider<ShiftApi> taxesProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<SchedulersProvider> transitionProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.serialNumbersProvider = serialNumbersProvider;
        this.taxesProvider = taxesProvider;
        this.authorizationProvider = authorizationProvider;
        this.transitionProvider = transitionProvider;
    }

    public static ShiftDataManagerFactory create(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersProvider, Provider<ShiftApi> taxesProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<SchedulersProvider> transitionProvider) {
        return new ShiftDataManagerFactory(cryptoProvider, propertiesProvider, serialNumbersProvider, taxesProvider, authorizationProvider, transitionProvider);
    }

    /**
     * Every parameter has a distinct type, so any reordering against the ShiftDataManager
     * constructor is a compile error. provide can be called with ready instances when no providers
     * are involved.
     */
    public static ShiftDataManager provide(ApiSelector cryptoProvider, PropertiesDataManager propertiesProvider, OfflineSerialNumbersDataManager serialNumbersProvider, ShiftApi taxesProvider, AuthorizationProvider authorizationProvider, SchedulersProvider transitionProvider) {
        return new ShiftDataManager(cryptoProvider, propertiesProvider, serialNumbersProvider, taxesProvider, authorizationProvider, transitionProvider);
    }

    @Override
    public ShiftDataManager get() {
        return provide(cryptoProvider.get(), propertiesProvider.get(), serialNumbersProvider.get(), taxesProvider.get(), authorizationProvider.get(), transitionProvider.get());
    }
}
