/*
 * Dagger factory for IsNeedToShowAddPrinterInstructionUseCase, which depends only on a
 * GetAllPrintersUseCase. create stores that provider. Each get() reads it and calls newInstance.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.GetAllPrintersUseCase;
import com.fennerex.peripherals.domain.usecases.IsNeedToShowAddPrinterInstructionUseCase;

public final class IsNeedToShowAddPrinterInstructionUseCaseFactory implements Factory<IsNeedToShowAddPrinterInstructionUseCase> {
    private final Provider<GetAllPrintersUseCase> getAllPrintersProvider;

    public IsNeedToShowAddPrinterInstructionUseCaseFactory(Provider<GetAllPrintersUseCase> getAllPrintersProvider) {
        this.getAllPrintersProvider = getAllPrintersProvider;
    }

    public static IsNeedToShowAddPrinterInstructionUseCaseFactory create(Provider<GetAllPrintersUseCase> getAllPrintersProvider) {
        return new IsNeedToShowAddPrinterInstructionUseCaseFactory(getAllPrintersProvider);
    }

    /**
     * Direct construction for a caller that already holds a GetAllPrintersUseCase; every call
     * returns a new instance.
     */
    public static IsNeedToShowAddPrinterInstructionUseCase newInstance(GetAllPrintersUseCase getAllPrintersUseCase) {
        return new IsNeedToShowAddPrinterInstructionUseCase(getAllPrintersUseCase);
    }

    @Override
    public IsNeedToShowAddPrinterInstructionUseCase get() {
        return newInstance(getAllPrintersProvider.get());
    }
}
