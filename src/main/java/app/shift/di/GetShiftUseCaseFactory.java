package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.GetShiftUseCase;

import tn.c_2;

import yo.a_2;

/**
 * Each get() creates a fresh GetShiftUseCase. The provider's value is cast and must be a
 * ShiftDataManager.
 */
public final class GetShiftUseCaseFactory implements c_2 {
    private final a_2 shiftDataManagerProvider;

    public GetShiftUseCaseFactory(a_2 provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static GetShiftUseCaseFactory create(a_2 provider) {
        return new GetShiftUseCaseFactory(provider);
    }

    public static GetShiftUseCase newInstance(ShiftDataManager manager) {
        return new GetShiftUseCase(manager);
    }

    @Override
    public GetShiftUseCase get() {
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
