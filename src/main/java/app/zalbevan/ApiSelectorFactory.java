/*
 * Dagger factory for ApiSelector: it holds three CashRegisterApi providers plus a
 * ConfigurationDataManager provider, and each get call resolves all four and builds a new selector
 * through newInstance.
 */
package app.zalbevan;

import app.api.CashRegisterApi;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;
public final class ApiSelectorFactory implements Factory<ApiSelector> {
    /**
     * The three API providers share one type, so their order in every constructor and call here is
     * the only thing that tells real, demo and offline apart; swapping two still compiles.
     */
    private final Provider<CashRegisterApi> realApiProvider;
    private final Provider<CashRegisterApi> demoApiProvider;
    private final Provider<CashRegisterApi> offlineApiProvider;
    private final Provider<ConfigurationDataManager> configurationDataManagerProvider;

    public ApiSelectorFactory(
            Provider<CashRegisterApi> realApiProvider,
            Provider<CashRegisterApi> demoApiProvider,
            Provider<CashRegisterApi> offlineApiProvider,
            Provider<ConfigurationDataManager> configurationDataManagerProvider
    ) {
        this.realApiProvider = realApiProvider;
        this.demoApiProvider = demoApiProvider;
        this.offlineApiProvider = offlineApiProvider;
        this.configurationDataManagerProvider = configurationDataManagerProvider;
    }

    public static ApiSelectorFactory create(
            Provider<CashRegisterApi> realApiProvider,
            Provider<CashRegisterApi> demoApiProvider,
            Provider<CashRegisterApi> offlineApiProvider,
            Provider<ConfigurationDataManager> configurationDataManagerProvider
    ) {
        return new ApiSelectorFactory(
                realApiProvider,
                demoApiProvider,
                offlineApiProvider,
                configurationDataManagerProvider
        );
    }

    public static ApiSelector newInstance(
            CashRegisterApi realApi,
            CashRegisterApi demoApi,
            CashRegisterApi offlineApi,
            ConfigurationDataManager configurationDataManager
    ) {
        // Positions must match ApiSelector's constructor: real, demo, offline, then the
        // configuration manager.
        return new ApiSelector(realApi, demoApi, offlineApi, configurationDataManager);
    }

    /**
     * All three APIs are obtained up front on each call, even though the selector later returns
     * one of them per selectApi call, depending on the demo and offline settings.
     */
    @Override
    public ApiSelector get() {
        return newInstance(
                realApiProvider.get(),
                demoApiProvider.get(),
                offlineApiProvider.get(),
                configurationDataManagerProvider.get()
        );
    }
}
