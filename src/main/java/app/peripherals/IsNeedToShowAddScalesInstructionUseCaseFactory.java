/*
 * Dagger factory for IsNeedToShowAddScalesInstructionUseCase, which depends only on a
 * GetAllScalesUseCase. create stores that provider. Each get() reads it and calls newInstance.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.GetAllScalesUseCase;
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddScalesInstructionUseCase;

public final class IsNeedToShowAddScalesInstructionUseCaseFactory implements Factory<IsNeedToShowAddScalesInstructionUseCase> {
    private final Provider<GetAllScalesUseCase> getAllScalesProvider;

    public IsNeedToShowAddScalesInstructionUseCaseFactory(Provider<GetAllScalesUseCase> getAllScalesProvider) {
        this.getAllScalesProvider = getAllScalesProvider;
    }

    public static IsNeedToShowAddScalesInstructionUseCaseFactory create(Provider<GetAllScalesUseCase> getAllScalesProvider) {
        return new IsNeedToShowAddScalesInstructionUseCaseFactory(getAllScalesProvider);
    }

    /**
     * Direct construction for a caller that already holds a GetAllScalesUseCase; every call
     * returns a new instance.
     */
    public static IsNeedToShowAddScalesInstructionUseCase newInstance(GetAllScalesUseCase getAllScalesUseCase) {
        return new IsNeedToShowAddScalesInstructionUseCase(getAllScalesUseCase);
    }

    @Override
    public IsNeedToShowAddScalesInstructionUseCase get() {
        return newInstance(getAllScalesProvider.get());
    }
}
