package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;

import tn.c_2;

import yo.a_2;

/**
 * Each get() builds a new GetActiveShiftUseCase. Instances are never reused, and the provider must
 * supply a ShiftDataManager.
 */
public final class GetActiveShiftUseCaseFactory implements c_2 {
    private final a_2 shiftDataManagerProvider;

    public GetActiveShiftUseCaseFactory(a_2 provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static GetActiveShiftUseCaseFactory create(a_2 provider) {
        return new GetActiveShiftUseCaseFactory(provider);
    }

    public static GetActiveShiftUseCase newInstance(ShiftDataManager manager) {
        return new GetActiveShiftUseCase(manager);
    }

    @Override
    public GetActiveShiftUseCase get() {
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
