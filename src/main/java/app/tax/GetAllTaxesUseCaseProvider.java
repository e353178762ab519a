/*
 * Dagger factory that builds a new GetAllTaxesUseCase on each get call, with the TaxesDataManager
 * it takes from the injected provider at that moment.
 */
package app.tax;

import com.fennerex.application.domain.managers.TaxesDataManager;
import com.fennerex.application.domain.usecase.tax.GetAllTaxesUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetAllTaxesUseCaseProvider implements Factory<GetAllTaxesUseCase> {
    private final Provider<TaxesDataManager> managerProvider;

    public GetAllTaxesUseCaseProvider(Provider<TaxesDataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public GetAllTaxesUseCase get() {
        // Each call makes a fresh use case; this factory caches no instance.
        return newUseCase(managerProvider.get());
    }

    public static GetAllTaxesUseCaseProvider create(Provider<TaxesDataManager> managerProvider) {
        return new GetAllTaxesUseCaseProvider(managerProvider);
    }

    public static GetAllTaxesUseCase newUseCase(
            TaxesDataManager manager) {
        return new GetAllTaxesUseCase(manager);
    }
}
