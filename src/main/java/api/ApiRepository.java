package api;

import app.zalbevan.ApiSelector;
import np.k_2;
import app.api.CashRegisterApi;

public abstract class ApiRepository {
    private final ApiSelector apiResolver;


    public ApiRepository(ApiSelector apiResolver) {
        k_2.f(apiResolver, "apiResolver");
        this.apiResolver = apiResolver;
    }

    /**
     * Asks the selector on every call instead of caching, so subclasses get whatever it currently
     * selects.
     */
    protected final CashRegisterApi selectApi() {
        return apiResolver.selectApi();
    }
}
