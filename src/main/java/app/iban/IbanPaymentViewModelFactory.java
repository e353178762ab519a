/*
 * Dagger factory that builds an IbanPaymentViewModel: create stores the two providers, and each
 * get call pulls one value from each and passes them to newInstance, which callers can also use
 * directly with ready objects.
 */
package app.iban;

import com.fennerex.application.domain.usecase.iban.GetIbansUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentViewModel;

import dagger.internal.Factory;

import app.bundle.StringResources;

import javax.inject.Provider;
public final class IbanPaymentViewModelFactory implements Factory<IbanPaymentViewModel> {
    private final Provider<GetIbansUseCase> getIbansUseCaseProvider;
    /**
     * Despite its name, this provider supplies the StringResources handed to the view model as its
     * second argument.
     */
    private final Provider<StringResources> dispatcherProvider;

    public IbanPaymentViewModelFactory(
            Provider<GetIbansUseCase> getIbansUseCaseProvider,
            Provider<StringResources> dispatcherProvider
    ) {
        this.getIbansUseCaseProvider = getIbansUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static IbanPaymentViewModelFactory create(
            Provider<GetIbansUseCase> getIbansUseCaseProvider,
            Provider<StringResources> dispatcherProvider
    ) {
        return new IbanPaymentViewModelFactory(getIbansUseCaseProvider, dispatcherProvider);
    }

    public static IbanPaymentViewModel newInstance(
            GetIbansUseCase getIbansUseCase,
            StringResources stringResources
    ) {
        return new IbanPaymentViewModel(getIbansUseCase, stringResources);
    }

    /**
     * Returns a new view model on every call; whether the dependencies are shared depends on the
     * providers' scope.
     */
    @Override
    public IbanPaymentViewModel get() {
        return newInstance(
                getIbansUseCaseProvider.get(),
                dispatcherProvider.get()
        );
    }
}
