package app.zalbevan;

import app.api.CashRegisterApi;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

public final class ApiSelector {
    private final CashRegisterApi realApi;
    private final CashRegisterApi demoApi;
    private final CashRegisterApi offlineApi;
    private final ConfigurationDataManager configurationDataManager;

    public ApiSelector(
            CashRegisterApi realApi,
            CashRegisterApi demoApi,
            CashRegisterApi offlineApi,
            ConfigurationDataManager configurationDataManager
    ) {
        this.realApi = realApi;
        this.demoApi = demoApi;
        this.offlineApi = offlineApi;
        this.configurationDataManager = configurationDataManager;
    }

    /**
     * Returns the demo API whenever configuration allows demo mode; otherwise the offline API while the register
     * works offline, and the real API when it does not. The demo check runs first, so it takes priority.
     */
    public final CashRegisterApi selectApi() {
        if (configurationDataManager.isDemoAllowed()) {
            return demoApi;
        } else {
            return configurationDataManager.isOfflineMode() ? offlineApi : realApi;
        }
    }
}
