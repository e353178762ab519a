/*
 * Builds CashRegisterListViewModel instances for Dagger from three providers: a cached profile use
 * case, a cash registers use case and string resources. create only wraps the providers. get
 * resolves each provider when it is called and passes the results to newInstance, which calls the
 * view model constructor in the fixed order profile, registers, resources.
 */
package cashregister.list.ui;

import app.bundle.StringResources;

import com.fennerex.application.domain.usecase.cashregister.GetCashRegistersUseCase;
import com.fennerex.application.domain.usecase.user.GetCachedProfileUseCase;
import com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashRegisterListViewModelFactory implements Factory<CashRegisterListViewModel> {
    private final Provider<GetCachedProfileUseCase> cachedProfileUseCaseProvider;
    private final Provider<GetCashRegistersUseCase> cashRegistersUseCaseProvider;
    /**
     * Supplies the StringResources passed to the view model as its third constructor argument.
     */
    private final Provider<StringResources> dispatcherProvider;

    public CashRegisterListViewModelFactory(
            Provider<GetCachedProfileUseCase> cachedProfileUseCaseProvider,
            Provider<GetCashRegistersUseCase> cashRegistersUseCaseProvider,
            Provider<StringResources> dispatcherProvider) {
        this.cachedProfileUseCaseProvider = cachedProfileUseCaseProvider;
        this.cashRegistersUseCaseProvider = cashRegistersUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CashRegisterListViewModelFactory create(
            Provider<GetCachedProfileUseCase> cachedProfileUseCaseProvider,
            Provider<GetCashRegistersUseCase> cashRegistersUseCaseProvider,
            Provider<StringResources> dispatcherProvider) {
        return new CashRegisterListViewModelFactory(
                cachedProfileUseCaseProvider, cashRegistersUseCaseProvider, dispatcherProvider);
    }

    /**
     * Takes already resolved dependencies, so the view model can be built without any providers;
     * the argument order must match the constructor's.
     */
    public static CashRegisterListViewModel newInstance(
            GetCachedProfileUseCase cachedProfileUseCase,
            GetCashRegistersUseCase cashRegistersUseCase,
            StringResources dispatcherProvider) {
        return new CashRegisterListViewModel(
                cachedProfileUseCase, cashRegistersUseCase, dispatcherProvider);
    }

    @Override
    public CashRegisterListViewModel get() {
        return newInstance(
                cachedProfileUseCaseProvider.get(),
                cashRegistersUseCaseProvider.get(),
                dispatcherProvider.get());
    }
}
