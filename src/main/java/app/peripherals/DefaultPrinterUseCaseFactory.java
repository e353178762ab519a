/*
 * Dagger factory for DefaultPrinterUseCase, built from a SharedPreferenceManager. create stores
 * the single provider. Each get() reads it and calls newInstance, so every call yields a new use
 * case, possibly sharing the same preference manager.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.common.preferrences.SharedPreferenceManager;
import com.fennerex.peripherals.domain.usecases.DefaultPrinterUseCase;

public final class DefaultPrinterUseCaseFactory implements Factory<DefaultPrinterUseCase> {
    private final Provider<SharedPreferenceManager> managerProvider;

    public DefaultPrinterUseCaseFactory(Provider<SharedPreferenceManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DefaultPrinterUseCaseFactory create(Provider<SharedPreferenceManager> managerProvider) {
        return new DefaultPrinterUseCaseFactory(managerProvider);
    }

    public static DefaultPrinterUseCase newInstance(SharedPreferenceManager sharedPreferenceManager) {
        return new DefaultPrinterUseCase(sharedPreferenceManager);
    }

    @Override
    public DefaultPrinterUseCase get() {
        return newInstance(managerProvider.get());
    }
}
