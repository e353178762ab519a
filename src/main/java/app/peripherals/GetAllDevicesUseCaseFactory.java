/*
 * Dagger factory for GetAllDevicesUseCase, which combines a GetAllPrintersUseCase and a
 * GetAllScalesUseCase. create only stores the two providers. Each get() reads both and builds a
 * new instance through newInstance.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.GetAllDevicesUseCase;
import com.fennerex.peripherals.domain.usecases.GetAllPrintersUseCase;
import com.fennerex.peripherals.domain.usecases.GetAllScalesUseCase;

public final class GetAllDevicesUseCaseFactory implements Factory<GetAllDevicesUseCase> {
    private final Provider<GetAllPrintersUseCase> printersUseCaseProvider;

    private final Provider<GetAllScalesUseCase> scalesUseCaseProvider;

    public GetAllDevicesUseCaseFactory(Provider<GetAllPrintersUseCase> printersUseCaseProvider, Provider<GetAllScalesUseCase> scalesUseCaseProvider) {
        this.printersUseCaseProvider = printersUseCaseProvider;
        this.scalesUseCaseProvider = scalesUseCaseProvider;
    }

    public static GetAllDevicesUseCaseFactory create(Provider<GetAllPrintersUseCase> printersUseCaseProvider, Provider<GetAllScalesUseCase> scalesUseCaseProvider) {
        return new GetAllDevicesUseCaseFactory(printersUseCaseProvider, scalesUseCaseProvider);
    }

    /**
     * Direct construction for callers that already hold both use cases.
     */
    public static GetAllDevicesUseCase newInstance(GetAllPrintersUseCase printersUseCase, GetAllScalesUseCase scalesUseCase) {
        return new GetAllDevicesUseCase(printersUseCase, scalesUseCase);
    }

    /**
     * Printers are read before scales, the same order as the constructor's parameters; swapping
     * them would not compile, since their types differ.
     */
    @Override
    public GetAllDevicesUseCase get() {
        return newInstance(printersUseCaseProvider.get(), scalesUseCaseProvider.get());
    }
}
