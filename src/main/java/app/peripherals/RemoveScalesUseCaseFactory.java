/*
 * Dagger factory for RemoveScalesUseCase, built from a ScalesRepository and a
 * DefaultScalesUseCase. create only stores the two providers. Each get() reads both and passes the
 * values to newInstance, so every call constructs a new use case.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase;
import com.fennerex.peripherals.domain.usecases.RemoveScalesUseCase;

import repository.ScalesRepository;

public final class RemoveScalesUseCaseFactory implements Factory<RemoveScalesUseCase> {
    private final Provider<ScalesRepository> scalesStoreProvider;

    private final Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider;

    public RemoveScalesUseCaseFactory(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        this.scalesStoreProvider = scalesStoreProvider;
        this.defaultScalesUseCaseProvider = defaultScalesUseCaseProvider;
    }

    public static RemoveScalesUseCaseFactory create(Provider<ScalesRepository> scalesStoreProvider, Provider<DefaultScalesUseCase> defaultScalesUseCaseProvider) {
        return new RemoveScalesUseCaseFactory(scalesStoreProvider, defaultScalesUseCaseProvider);
    }

    /**
     * Direct construction for callers that already hold a scales repository and a default-scales
     * use case.
     */
    public static RemoveScalesUseCase newInstance(ScalesRepository scalesRepository, DefaultScalesUseCase defaultScalesUseCase) {
        return new RemoveScalesUseCase(scalesRepository, defaultScalesUseCase);
    }

    /**
     * The repository provider is read first, matching the constructor's order.
     */
    @Override
    public RemoveScalesUseCase get() {
        return newInstance(scalesStoreProvider.get(), defaultScalesUseCaseProvider.get());
    }
}
