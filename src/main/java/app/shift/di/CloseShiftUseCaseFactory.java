/*
 * Dagger factory that produces a new CloseShiftUseCase from a ShiftDataManager. get resolves the
 * manager provider on every call, and newInstance serves callers that already hold a manager.
 */
package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.CloseShiftUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CloseShiftUseCaseFactory implements Factory {
    private final Provider shiftDataManagerProvider;

    public CloseShiftUseCaseFactory(Provider provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static CloseShiftUseCaseFactory create(Provider provider) {
        return new CloseShiftUseCaseFactory(provider);
    }

    public static CloseShiftUseCase newInstance(ShiftDataManager manager) {
        return new CloseShiftUseCase(manager);
    }

    @Override
    public CloseShiftUseCase get() {
        // The raw provider's result is cast to ShiftDataManager, so a mismatched binding throws
        // ClassCastException.
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
