/*
 * Dagger factory that wraps a ShiftDataManager provider. get builds a fresh GetShiftUseCase
 * through newInstance, and newInstance can also be called with a manager directly.
 */
package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.GetShiftUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetShiftUseCaseFactory implements Factory {
    private final Provider shiftDataManagerProvider;

    public GetShiftUseCaseFactory(Provider provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static GetShiftUseCaseFactory create(Provider provider) {
        return new GetShiftUseCaseFactory(provider);
    }

    public static GetShiftUseCase newInstance(ShiftDataManager manager) {
        return new GetShiftUseCase(manager);
    }

    @Override
    public GetShiftUseCase get() {
        // The provider is untyped, so its result is cast to ShiftDataManager, and another type
        // throws ClassCastException.
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
