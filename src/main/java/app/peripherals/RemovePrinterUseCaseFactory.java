/*
 * Dagger factory for RemovePrinterUseCase, built from a PrinterRepository and a
 * DefaultPrinterUseCase. create only stores the two providers. Each get() reads both and passes
 * the values to newInstance, so every call constructs a new use case.
 */
package app.peripherals;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.DefaultPrinterUseCase;
import com.fennerex.peripherals.domain.usecases.RemovePrinterUseCase;

import repository.PrinterRepository;

public final class RemovePrinterUseCaseFactory implements Factory<RemovePrinterUseCase> {
    private final Provider<PrinterRepository> printerStoreProvider;

    private final Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider;

    public RemovePrinterUseCaseFactory(Provider<PrinterRepository> printerStoreProvider, Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider) {
        this.printerStoreProvider = printerStoreProvider;
        this.defaultPrinterUseCaseProvider = defaultPrinterUseCaseProvider;
    }

    public static RemovePrinterUseCaseFactory create(Provider<PrinterRepository> printerStoreProvider, Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider) {
        return new RemovePrinterUseCaseFactory(printerStoreProvider, defaultPrinterUseCaseProvider);
    }

    /**
     * Direct construction for callers that already hold a repository and a default-printer use
     * case, bypassing providers.
     */
    public static RemovePrinterUseCase newInstance(PrinterRepository printerRepository, DefaultPrinterUseCase defaultPrinterUseCase) {
        return new RemovePrinterUseCase(printerRepository, defaultPrinterUseCase);
    }

    /**
     * The repository is read before the default-printer use case, matching the constructor's
     * parameter order.
     */
    @Override
    public RemovePrinterUseCase get() {
        return newInstance(printerStoreProvider.get(), defaultPrinterUseCaseProvider.get());
    }
}
