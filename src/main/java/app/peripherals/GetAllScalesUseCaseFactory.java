/*
 * Dagger factory for GetAllScalesUseCase, built from a ScalesRepository and a
 * DefaultScalesUseCase. create only stores the two providers. Each get() reads both and passes the
 * values to newInstance, so every call constructs a new use case.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase;
import com.fennerex.peripherals.domain.usecases.GetAllScalesUseCase;

import repository.ScalesRepository;

public final class GetAllScalesUseCaseFactory implements Factory<GetAllScalesUseCase> {
    private final Provider<ScalesRepository> scalesStoreProvider;

    private final Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider;

    public GetAllScalesUseCaseFactory(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        this.scalesStoreProvider = scalesStoreProvider;
        this.defaultScalesUseCaseProvider = defaultScalesUseCaseProvider;
    }

    public static GetAllScalesUseCaseFactory create(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        return new GetAllScalesUseCaseFactory(scalesStoreProvider, defaultScalesUseCaseProvider);
    }

    /**
     * Direct construction for callers that already hold the repository and the default-scales use
     * case.
     */
    public static GetAllScalesUseCase newInstance(ScalesRepository scalesRepository, DefaultScalesUseCase defaultScalesUseCase) {
        return new GetAllScalesUseCase(scalesRepository, defaultScalesUseCase);
    }

    /**
     * The repository provider is read first, matching the constructor's order.
     */
    @Override
    public GetAllScalesUseCase get() {
        return newInstance(scalesStoreProvider.get(), defaultScalesUseCaseProvider.get());
    }
}
