/*
 * Dagger factory that creates a new GetActiveShiftUseCase for each get call. The ShiftDataManager
 * comes from the stored provider, or is passed straight to newInstance by callers that already
 * have it.
 */
package app.shift.di;

import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetActiveShiftUseCaseFactory implements Factory {
    private final Provider shiftDataManagerProvider;

    public GetActiveShiftUseCaseFactory(Provider provider) {
        this.shiftDataManagerProvider = provider;
    }

    public static GetActiveShiftUseCaseFactory create(Provider provider) {
        return new GetActiveShiftUseCaseFactory(provider);
    }

    public static GetActiveShiftUseCase newInstance(ShiftDataManager manager) {
        return new GetActiveShiftUseCase(manager);
    }

    @Override
    public GetActiveShiftUseCase get() {
        // The raw provider is resolved anew here and its result is cast to ShiftDataManager, so a
        // mismatched binding throws ClassCastException.
        return newInstance((ShiftDataManager) this.shiftDataManagerProvider.get());
    }
}
