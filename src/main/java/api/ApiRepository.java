/*
 * Base for repositories that reach the cash register API through an injected ApiSelector, which
 * must be non-null at construction.
 */
package api;

import app.zalbevan.ApiSelector;
import kotlin.jvm.internal.Intrinsics;
import app.api.CashRegisterApi;

public abstract class ApiRepository {
    private final ApiSelector apiResolver;


    public ApiRepository(ApiSelector apiResolver) {
        Intrinsics.checkNotNullParameter(apiResolver, "apiResolver");
        this.apiResolver = apiResolver;
    }

    /**
     * Asks the selector on every call instead of keeping the result, so subclasses get whatever
     * API it returns at that moment.
     */
    protected final CashRegisterApi selectApi() {
        return apiResolver.selectApi();
    }
}
