/*
 * Dagger factory for AddScalesUseCase, built from a ScalesRepository and a DefaultScalesUseCase.
 * create only stores the two providers. Each get() reads both and passes the values to
 * newInstance, so every call constructs a new use case.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.AddScalesUseCase;
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase;

import repository.ScalesRepository;

public final class AddScalesUseCaseFactory implements Factory<AddScalesUseCase> {
    private final Provider<ScalesRepository> scalesStoreProvider;

    private final Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider;

    public AddScalesUseCaseFactory(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        this.scalesStoreProvider = scalesStoreProvider;
        this.defaultScalesUseCaseProvider = defaultScalesUseCaseProvider;
    }

    public static AddScalesUseCaseFactory create(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        return new AddScalesUseCaseFactory(scalesStoreProvider, defaultScalesUseCaseProvider);
    }

    /**
     * Direct construction for callers that already hold a scales repository and a default-scales
     * use case, without providers.
     */
    public static AddScalesUseCase newInstance(ScalesRepository scalesRepository, DefaultScalesUseCase defaultScalesUseCase) {
        return new AddScalesUseCase(scalesRepository, defaultScalesUseCase);
    }

    /**
     * The repository provider is read first, matching the constructor's order.
     */
    @Override
    public AddScalesUseCase get() {
        return newInstance(scalesStoreProvider.get(), defaultScalesUseCaseProvider.get());
    }
}
