/*
 * Dagger factory for DefaultScalesUseCase, built from a SharedPreferenceManager. create stores the
 * single provider. Each get() reads it and calls newInstance, so every call yields a new use case,
 * possibly sharing the same preference manager.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.common.preferrences.SharedPreferenceManager;
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase;

public final class DefaultScalesUseCaseFactory implements Factory<DefaultScalesUseCase> {
    private final Provider<SharedPreferenceManager> managerProvider;

    public DefaultScalesUseCaseFactory(Provider<SharedPreferenceManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static DefaultScalesUseCaseFactory create(Provider<SharedPreferenceManager> managerProvider) {
        return new DefaultScalesUseCaseFactory(managerProvider);
    }

    public static DefaultScalesUseCase newInstance(SharedPreferenceManager sharedPreferenceManager) {
        return new DefaultScalesUseCase(sharedPreferenceManager);
    }

    @Override
    public DefaultScalesUseCase get() {
        return newInstance(managerProvider.get());
    }
}
