/*
 * Builds Fkch4DataManager instances for Dagger. Each manager gets the CashRegisterApi that the
 * injected provider returns.
 */
package app.di.fkch4;

import com.fennerex.application.domain.managers.fkch4.Fkch4DataManager;

import app.api.CashRegisterApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Fkch4DataManagerFactory implements Factory {
    private final Provider api;

    public Fkch4DataManagerFactory(Provider api) {
        this.api = api;
    }

    public static Fkch4DataManagerFactory create(Provider api) {
        return new Fkch4DataManagerFactory(api);
    }

    public static Fkch4DataManager newInstance(CashRegisterApi api) {
        return new Fkch4DataManager(api);
    }

    @Override 
    public Fkch4DataManager get() {
        // Each call asks the provider again and builds a new manager, and the cast fails if the
        // provider yields anything other than a CashRegisterApi.
        return newInstance((CashRegisterApi) this.api.get());
    }
}
