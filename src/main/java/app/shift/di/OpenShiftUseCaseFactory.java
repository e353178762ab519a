/*
 * Dagger factory that yields a new OpenShiftUseCase on each get, using a ShiftDataManager taken
 * from its provider. newInstance builds one from a manager the caller already holds.
 */
package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.OpenShiftUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class OpenShiftUseCaseFactory implements Factory {
    private final Provider shiftDataManagerProvider;

    public OpenShiftUseCaseFactory(Provider provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static OpenShiftUseCaseFactory create(Provider provider) {
        return new OpenShiftUseCaseFactory(provider);
    }

    public static OpenShiftUseCase newInstance(ShiftDataManager manager) {
        return new OpenShiftUseCase(manager);
    }

    @Override
    public OpenShiftUseCase get() {
        // The provider is resolved on each call, and its untyped result is cast, so a wrong
        // binding throws ClassCastException.
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
