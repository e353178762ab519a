/*
 * Dagger factory that builds a new SelectPaymentTypeViewModel on each get(), taking one value from
 * each of six providers and passing them in constructor order. The providers are raw, so their
 * types are fixed only by the casts in get(). contextProvider must supply an
 * ObservableProfileUseCase and dispatcherProvider a StringResources, while each other provider
 * supplies the type its name repeats.
 */
package paymenttype;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase;
import com.fennerex.application.domain.usecase.receipt.IsCreateReceiptsAvailableUseCase;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel;

import app.bundle.StringResources;

import app.di.profile.ObservableProfileUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SelectPaymentTypeViewModelFactory implements Factory {
    private final Provider activeShiftUseCaseProvider;
    private final Provider configurationDataManagerProvider;
    private final Provider contextProvider;
    private final Provider createReceiptsAvailableUseCaseProvider;
    private final Provider dispatcherProvider;
    private final Provider remoteCashRegisterInfoUseCaseProvider;

    /**
     * Parameter order, not the alphabetical field order, is the contract. All six are plain
     * Provider and their casts differ, so passing two in the wrong slots still compiles and fails
     * with ClassCastException only when get() runs.
     */
    public SelectPaymentTypeViewModelFactory(Provider contextProvider, Provider remoteCashRegisterInfoUseCaseProvider, Provider createReceiptsAvailableUseCaseProvider, Provider activeShiftUseCaseProvider, Provider configurationDataManagerProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.remoteCashRegisterInfoUseCaseProvider = remoteCashRegisterInfoUseCaseProvider;
        this.createReceiptsAvailableUseCaseProvider = createReceiptsAvailableUseCaseProvider;
        this.activeShiftUseCaseProvider = activeShiftUseCaseProvider;
        this.configurationDataManagerProvider = configurationDataManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SelectPaymentTypeViewModelFactory create(Provider contextProvider, Provider remoteCashRegisterInfoUseCaseProvider, Provider createReceiptsAvailableUseCaseProvider, Provider activeShiftUseCaseProvider, Provider configurationDataManagerProvider, Provider dispatcherProvider) {
        return new SelectPaymentTypeViewModelFactory(contextProvider, remoteCashRegisterInfoUseCaseProvider, createReceiptsAvailableUseCaseProvider, activeShiftUseCaseProvider, configurationDataManagerProvider, dispatcherProvider);
    }

    /**
     * Argument positions map one to one onto the SelectPaymentTypeViewModel constructor, so this
     * also builds one by hand from ready values.
     */
    public static SelectPaymentTypeViewModel newInstance(ObservableProfileUseCase context, GetRemoteCashRegisterInfoUseCase remoteCashRegisterInfoUseCase, IsCreateReceiptsAvailableUseCase createReceiptsAvailableUseCase, GetActiveShiftUseCase activeShiftUseCase, ConfigurationDataManager configurationDataManager, StringResources dispatcher) {
        return new SelectPaymentTypeViewModel(context, remoteCashRegisterInfoUseCase, createReceiptsAvailableUseCase, activeShiftUseCase, configurationDataManager, dispatcher);
    }

    @Override
    public SelectPaymentTypeViewModel get() {
        // Java evaluates arguments left to right, so each provider's get() is called once per view
        // model in constructor order, contextProvider first and dispatcherProvider last.
        return newInstance((ObservableProfileUseCase) contextProvider.get(), (GetRemoteCashRegisterInfoUseCase) remoteCashRegisterInfoUseCaseProvider.get(), (IsCreateReceiptsAvailableUseCase) createReceiptsAvailableUseCaseProvider.get(), (GetActiveShiftUseCase) activeShiftUseCaseProvider.get(), (ConfigurationDataManager) configurationDataManagerProvider.get(), (StringResources) dispatcherProvider.get());
    }
}
