/*
 * Builds a ProfileDataManager from six injected dependencies. The providers are stored untouched
 * at construction. get() resolves all six left to right and passes them to provide, which calls
 * the ProfileDataManager constructor with new, so no manager is kept between calls. A throw from
 * any provider stops resolution at that point and no manager is produced.
 */
package app.factory;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.api.CashRegisterApi;
import app.zalbevan.ApiSelector;
import app.network.OrdersApiProvider;
import app.offline.api.UserApi;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProfileDataManagerFactory implements Factory<ProfileDataManager> {
    /**
     * Supplies the ApiSelector that is passed first to ProfileDataManager.
     */
    private final Provider<ApiSelector> cryptoProvider;

    /**
     * Supplies the app.api CashRegisterApi, which is the second constructor argument.
     */
    private final Provider<CashRegisterApi> configurationApiProvider;

    private final Provider<AuthorizationProvider> authorizationProvider;

    private final Provider<OrdersApiProvider> ordersApiProvider;

    private final Provider<UserApi> userApiProvider;

    /**
     * Supplies the PropertiesDataManager, which is resolved after the other five and passed as the
     * last argument.
     */
    private final Provider<PropertiesDataManager> propertiesProvider;

    public ProfileDataManagerFactory(Provider<ApiSelector> cryptoProvider, Provider<CashRegisterApi> configurationApiProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<OrdersApiProvider> ordersApiProvider, Provider<UserApi> userApiProvider, Provider<PropertiesDataManager> propertiesProvider) {
        this.cryptoProvider = cryptoProvider;
        this.configurationApiProvider = configurationApiProvider;
        this.authorizationProvider = authorizationProvider;
        this.ordersApiProvider = ordersApiProvider;
        this.userApiProvider = userApiProvider;
        this.propertiesProvider = propertiesProvider;
    }

    public static ProfileDataManagerFactory create(Provider<ApiSelector> cryptoProvider, Provider<CashRegisterApi> configurationApiProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<OrdersApiProvider> ordersApiProvider, Provider<UserApi> userApiProvider, Provider<PropertiesDataManager> propertiesProvider) {
        return new ProfileDataManagerFactory(cryptoProvider, configurationApiProvider, authorizationProvider, ordersApiProvider, userApiProvider, propertiesProvider);
    }

    /**
     * Parameter order mirrors the ProfileDataManager constructor. All six types differ, so passing
     * two of them in swapped positions fails to compile rather than silently mis-wiring the
     * manager.
     */
    public static ProfileDataManager provide(ApiSelector cryptoProvider, CashRegisterApi configurationApiProvider, AuthorizationProvider authorizationProvider, OrdersApiProvider ordersApiProvider, UserApi userApiProvider, PropertiesDataManager propertiesProvider) {
        return new ProfileDataManager(cryptoProvider, configurationApiProvider, authorizationProvider, ordersApiProvider, userApiProvider, propertiesProvider);
    }

    @Override
    public ProfileDataManager get() {
        return provide(cryptoProvider.get(), configurationApiProvider.get(), authorizationProvider.get(), ordersApiProvider.get(), userApiProvider.get(), propertiesProvider.get());
    }
}
