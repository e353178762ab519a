/*
 * Dagger factory for NewReturnReceiptViewModel. The constructor and create store seven providers,
 * one per view model dependency; get asks each provider once and hands the results to newInstance,
 * which passes them positionally to the view model constructor. newInstance can also be called
 * directly with ready objects, bypassing the providers.
 */
package app.returnreceipt;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.receipt.GetRelatedReceiptsUseCase;
import com.fennerex.application.domain.usecase.receipt.GetSellFiscalReceiptUseCase;
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase;
import com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptViewModel;

import app.di.profile.ObservableProfileUseCase;

import dagger.internal.Factory;

import app.bundle.StringResources;

import javax.inject.Provider;
public final class NewReturnReceiptViewModelFactory implements Factory<NewReturnReceiptViewModel> {
    /**
     * Each provider field matches the view model constructor parameter in the same position.
     */
    private final Provider<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider;
    private final Provider<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider;
    private final Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;
    private final Provider<ReceiptsDataManager> receiptsDataManagerProvider;
    /**
     * Named dispatcherProvider, but it supplies the StringResources passed as the fifth
     * constructor argument.
     */
    private final Provider<StringResources> dispatcherProvider;
    private final Provider<ConfigurationDataManager> configurationDataManagerProvider;
    /**
     * Supplies the ObservableProfileUseCase that reaches the view model as observeProfileUseCase,
     * its last argument.
     */
    private final Provider<ObservableProfileUseCase> observableProfileUseCaseProvider;

    /**
     * Only stores the providers; no dependency is resolved until get is called.
     */
    public NewReturnReceiptViewModelFactory(
            Provider<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider,
            Provider<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider,
            Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
            Provider<ReceiptsDataManager> receiptsDataManagerProvider,
            Provider<StringResources> dispatcherProvider,
            Provider<ConfigurationDataManager> configurationDataManagerProvider,
            Provider<ObservableProfileUseCase> observableProfileUseCaseProvider
    ) {
        this.getSellFiscalReceiptUseCaseProvider = getSellFiscalReceiptUseCaseProvider;
        this.getRelatedReceiptsUseCaseProvider = getRelatedReceiptsUseCaseProvider;
        this.getActiveShiftUseCaseProvider = getActiveShiftUseCaseProvider;
        this.receiptsDataManagerProvider = receiptsDataManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configurationDataManagerProvider = configurationDataManagerProvider;
        this.observableProfileUseCaseProvider = observableProfileUseCaseProvider;
    }

    /**
     * Static entry point matching the constructor, taking the providers in the same order.
     */
    public static NewReturnReceiptViewModelFactory create(
            Provider<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider,
            Provider<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider,
            Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
            Provider<ReceiptsDataManager> receiptsDataManagerProvider,
            Provider<StringResources> dispatcherProvider,
            Provider<ConfigurationDataManager> configurationDataManagerProvider,
            Provider<ObservableProfileUseCase> observableProfileUseCaseProvider
    ) {
        return new NewReturnReceiptViewModelFactory(
                getSellFiscalReceiptUseCaseProvider,
                getRelatedReceiptsUseCaseProvider,
                getActiveShiftUseCaseProvider,
                receiptsDataManagerProvider,
                dispatcherProvider,
                configurationDataManagerProvider,
                observableProfileUseCaseProvider
        );
    }

    /**
     * All seven parameter types differ, so passing arguments in the wrong order fails to compile
     * instead of wiring the wrong object.
     */
    public static NewReturnReceiptViewModel newInstance(
            GetSellFiscalReceiptUseCase getSellFiscalReceiptUseCase,
            GetRelatedReceiptsUseCase getRelatedReceiptsUseCase,
            GetActiveShiftUseCase getActiveShiftUseCase,
            ReceiptsDataManager receiptsDataManager,
            StringResources stringResources,
            ConfigurationDataManager configurationDataManager,
            ObservableProfileUseCase observeProfileUseCase
    ) {
        return new NewReturnReceiptViewModel(
                getSellFiscalReceiptUseCase,
                getRelatedReceiptsUseCase,
                getActiveShiftUseCase,
                receiptsDataManager,
                stringResources,
                configurationDataManager,
                observeProfileUseCase
        );
    }

    /**
     * Builds a new view model on every call; whether its dependencies are fresh or shared depends
     * on each provider's scope.
     */
    @Override
    public NewReturnReceiptViewModel get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order, from the sell fiscal receipt use case to the profile use case. A provider that
        // throws stops construction before later ones are asked.
        return newInstance(
                getSellFiscalReceiptUseCaseProvider.get(),
                getRelatedReceiptsUseCaseProvider.get(),
                getActiveShiftUseCaseProvider.get(),
                receiptsDataManagerProvider.get(),
                dispatcherProvider.get(),
                configurationDataManagerProvider.get(),
                observableProfileUseCaseProvider.get()
        );
    }
}
