package app.factory;

import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.common.preferrences.SharedPreferenceManager;

import offline.CashRegisterApi;
import schedulers.SchedulersProvider;
import tn.c_2;
import yo.a_2;

/**
 * Builds a new CashRegisterInfoDataManager on every get(); no instance is kept here.
 */
public final class CashRegisterInfoDataManagerFactory implements c_2<CashRegisterInfoDataManager> {
    private final a_2<CashRegisterApi> cashRegisterProvider;

    private final a_2<AuthorizationProvider> authorizationProvider;

    private final a_2<SchedulersProvider> shiftProvider;

    private final a_2<SharedPreferenceManager> preferencesProvider;

    public CashRegisterInfoDataManagerFactory(a_2<CashRegisterApi> cashRegisterProvider, a_2<AuthorizationProvider> authorizationProvider, a_2<SchedulersProvider> shiftProvider, a_2<SharedPreferenceManager> preferencesProvider) {
        this.cashRegisterProvider = cashRegisterProvider;
        this.authorizationProvider = authorizationProvider;
        this.shiftProvider = shiftProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CashRegisterInfoDataManagerFactory create(a_2<CashRegisterApi> cashRegisterProvider, a_2<AuthorizationProvider> authorizationProvider, a_2<SchedulersProvider> shiftProvider, a_2<SharedPreferenceManager> preferencesProvider) {
        return new CashRegisterInfoDataManagerFactory(cashRegisterProvider, authorizationProvider, shiftProvider, preferencesProvider);
    }

    /**
     * Arguments go to the constructor in the same order; all four types differ, so a swap fails to
     * compile.
     */
    public static CashRegisterInfoDataManager provide(CashRegisterApi cashRegisterProvider, AuthorizationProvider authorizationProvider, SchedulersProvider shiftProvider, SharedPreferenceManager preferencesProvider) {
        return new CashRegisterInfoDataManager(cashRegisterProvider, authorizationProvider, shiftProvider, preferencesProvider);
    }

    @Override
    public CashRegisterInfoDataManager get() {
        // Each dependency is resolved at call time, left to right; an exception from one stops the
        // rest and no manager is built.
        return provide(cashRegisterProvider.get(), authorizationProvider.get(), shiftProvider.get(), preferencesProvider.get());
    }
}
