/*
 * Dagger factory for GetAllPrintersUseCase, built from a DefaultPrinterUseCase, a
 * PrinterRepository and a Config. create only stores the three providers. Each get() reads every
 * provider and constructs a new use case through newInstance.
 */
package app.peripherals;

import app.config.Config;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.peripherals.domain.usecases.DefaultPrinterUseCase;
import com.fennerex.peripherals.domain.usecases.GetAllPrintersUseCase;

import repository.PrinterRepository;

public final class GetAllPrintersUseCaseFactory implements Factory<GetAllPrintersUseCase> {
    private final Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider;

    private final Provider<PrinterRepository> printerStoreProvider;

    /**
     * Supplies the Config passed as the third constructor argument.
     */
    private final Provider<Config> printcenterConfigurationProvider;

    public GetAllPrintersUseCaseFactory(Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider, Provider<PrinterRepository> printerStoreProvider, Provider<Config> printcenterConfigurationProvider) {
        this.defaultPrinterUseCaseProvider = defaultPrinterUseCaseProvider;
        this.printerStoreProvider = printerStoreProvider;
        this.printcenterConfigurationProvider = printcenterConfigurationProvider;
    }

    public static GetAllPrintersUseCaseFactory create(Provider<DefaultPrinterUseCase> defaultPrinterUseCaseProvider, Provider<PrinterRepository> printerStoreProvider, Provider<Config> printcenterConfigurationProvider) {
        return new GetAllPrintersUseCaseFactory(defaultPrinterUseCaseProvider, printerStoreProvider, printcenterConfigurationProvider);
    }

    /**
     * Direct construction for callers that already hold all three dependencies; the argument order
     * must match the use case's constructor.
     */
    public static GetAllPrintersUseCase newInstance(DefaultPrinterUseCase defaultPrinterUseCase, PrinterRepository printerRepository, Config config) {
        return new GetAllPrintersUseCase(defaultPrinterUseCase, printerRepository, config);
    }

    /**
     * Providers are read in constructor order: default-printer use case, repository, then Config.
     */
    @Override
    public GetAllPrintersUseCase get() {
        return newInstance(defaultPrinterUseCaseProvider.get(), printerStoreProvider.get(), printcenterConfigurationProvider.get());
    }
}
