package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.OpenShiftUseCase;

import tn.c_2;

import yo.a_2;

/**
 * Each get() creates a fresh OpenShiftUseCase. The provider's value is cast and must therefore be
 * a ShiftDataManager.
 */
public final class OpenShiftUseCaseFactory implements c_2 {
    private final a_2 shiftDataManagerProvider;

    public OpenShiftUseCaseFactory(a_2 provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static OpenShiftUseCaseFactory create(a_2 provider) {
        return new OpenShiftUseCaseFactory(provider);
    }

    public static OpenShiftUseCase newInstance(ShiftDataManager manager) {
        return new OpenShiftUseCase(manager);
    }

    @Override
    public OpenShiftUseCase get() {
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
