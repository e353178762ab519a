/*
 * Builds PrePaymentInfoViewModel instances for Dagger from three dependency providers, which it
 * stores without calling. Each get asks every provider for a value and passes the three results,
 * in constructor order, to the static newInstance, which callers holding ready objects can also
 * use directly. Whether view models share a dependency is decided by each provider's scope.
 */
package prepayment.info;

import com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoViewModel;

import app.bundle.StringResources;

import prepayment.GetPrePaymentByIdUseCase;
import prepayment.GetPrePaymentsForReceiptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PrePaymentInfoViewModel_Factory implements Factory<PrePaymentInfoViewModel> {
    // Yields a GetPrePaymentByIdUseCase, which newInstance passes first under the parameter name
    // repository.
    private final Provider<GetPrePaymentByIdUseCase> repositoryProvider;

    private final Provider<GetPrePaymentsForReceiptUseCase> useCaseProvider;

    // Yields the StringResources passed third, under the parameter name dispatcher.
    private final Provider<StringResources> dispatcherProvider;

    public PrePaymentInfoViewModel_Factory(Provider<GetPrePaymentByIdUseCase> repositoryProvider,
                                           Provider<GetPrePaymentsForReceiptUseCase> useCaseProvider,
                                           Provider<StringResources> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public PrePaymentInfoViewModel get() {
        return newInstance(repositoryProvider.get(), useCaseProvider.get(), dispatcherProvider.get());
    }

    // Same result as the constructor; no provider is called until get.
    public static PrePaymentInfoViewModel_Factory create(
            Provider<GetPrePaymentByIdUseCase> repositoryProvider,
            Provider<GetPrePaymentsForReceiptUseCase> useCaseProvider,
            Provider<StringResources> dispatcherProvider) {
        return new PrePaymentInfoViewModel_Factory(repositoryProvider, useCaseProvider, dispatcherProvider);
    }

    public static PrePaymentInfoViewModel newInstance(GetPrePaymentByIdUseCase repository,
                                                      GetPrePaymentsForReceiptUseCase useCase,
                                                      StringResources dispatcher) {
        return new PrePaymentInfoViewModel(repository, useCase, dispatcher);
    }
}
