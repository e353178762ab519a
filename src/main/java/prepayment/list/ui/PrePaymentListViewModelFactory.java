/*
 * Builds PrePaymentListViewModel for Dagger from a prepayments use case provider and a
 * StringResources provider. get resolves both providers on each call and forwards the results to
 * newInstance, which calls the constructor.
 */
package prepayment.list.ui;

import app.bundle.StringResources;

import com.fennerex.application.domain.usecase.prepayment.GetPrePaymentsUseCase;
import com.fennerex.application.ui.screens.cabinet.prepayments.list.PrePaymentListViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrePaymentListViewModelFactory implements Factory<PrePaymentListViewModel> {
    private final Provider<GetPrePaymentsUseCase> useCaseProvider;
    /**
     * Supplies the StringResources given to the view model as its second argument.
     */
    private final Provider<StringResources> dispatcherProvider;

    public PrePaymentListViewModelFactory(Provider<GetPrePaymentsUseCase> useCaseProvider,
                                          Provider<StringResources> dispatcherProvider) {
        this.useCaseProvider = useCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PrePaymentListViewModelFactory create(Provider<GetPrePaymentsUseCase> useCaseProvider,
                                                        Provider<StringResources> dispatcherProvider) {
        return new PrePaymentListViewModelFactory(useCaseProvider, dispatcherProvider);
    }

    public static  PrePaymentListViewModel newInstance(GetPrePaymentsUseCase useCase,
                                                            StringResources stringResources) {
        return new PrePaymentListViewModel(useCase, stringResources);
    }

    @Override
    public PrePaymentListViewModel get() {
        // Resolves both providers anew on each call, so whether the use case is shared between
        // view models depends on how its provider is scoped.
        return newInstance(useCaseProvider.get(), dispatcherProvider.get());
    }
}
