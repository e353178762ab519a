/*
 * Builds a CashRegisterInfoDataManager for Dagger from four injected providers. The constructor
 * and create only store the providers; each get() then pulls one value from every provider, left
 * to right, and passes them to provide. provide calls the manager constructor with new, so each
 * get() yields a distinct manager. provide can also be called directly with instances that already
 * exist, skipping the providers.
 */
package app.factory;

import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.offline.api.CashRegisterApi;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class CashRegisterInfoDataManagerFactory implements Factory<CashRegisterInfoDataManager> {
    /**
     * Supplies the app.offline.api CashRegisterApi, not the app.api type of the same simple name
     * that other factories here use.
     */
    private final Provider<CashRegisterApi> cashRegisterProvider;

    private final Provider<AuthorizationProvider> authorizationProvider;

    /**
     * Supplies the SchedulersProvider passed as the manager's third constructor argument.
     */
    private final Provider<SchedulersProvider> shiftProvider;

    private final Provider<SharedPreferenceManager> preferencesProvider;

    public CashRegisterInfoDataManagerFactory(Provider<CashRegisterApi> cashRegisterProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<SchedulersProvider> shiftProvider, Provider<SharedPreferenceManager> preferencesProvider) {
        this.cashRegisterProvider = cashRegisterProvider;
        this.authorizationProvider = authorizationProvider;
        this.shiftProvider = shiftProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CashRegisterInfoDataManagerFactory create(Provider<CashRegisterApi> cashRegisterProvider, Provider<AuthorizationProvider> authorizationProvider, Provider<SchedulersProvider> shiftProvider, Provider<SharedPreferenceManager> preferencesProvider) {
        return new CashRegisterInfoDataManagerFactory(cashRegisterProvider, authorizationProvider, shiftProvider, preferencesProvider);
    }

    public static CashRegisterInfoDataManager provide(CashRegisterApi cashRegisterProvider, AuthorizationProvider authorizationProvider, SchedulersProvider shiftProvider, SharedPreferenceManager preferencesProvider) {
        return new CashRegisterInfoDataManager(cashRegisterProvider, authorizationProvider, shiftProvider, preferencesProvider);
    }

    @Override
    public CashRegisterInfoDataManager get() {
        // If any provider throws, the providers after it are not queried and no manager is built.
        return provide(cashRegisterProvider.get(), authorizationProvider.get(), shiftProvider.get(), preferencesProvider.get());
    }
}
