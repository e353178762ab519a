package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.CloseShiftUseCase;

import tn.c_2;

import yo.a_2;

/**
 * Each get() creates a fresh CloseShiftUseCase. The provider's current value is cast, so it must
 * be a ShiftDataManager.
 */
public final class CloseShiftUseCaseFactory implements c_2 {
    private final a_2 shiftDataManagerProvider;

    public CloseShiftUseCaseFactory(a_2 provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static CloseShiftUseCaseFactory create(a_2 provider) {
        return new CloseShiftUseCaseFactory(provider);
    }

    public static CloseShiftUseCase newInstance(ShiftDataManager manager) {
        return new CloseShiftUseCase(manager);
    }

    @Override
    public CloseShiftUseCase get() {
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
