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

import yo.a_2;

/**
 * Dagger factory for NewReturnReceiptViewModel. It pulls seven dependencies on every get() call
 * and builds a new view model each time.
 */
public final class NewReturnReceiptViewModelFactory implements Factory<NewReturnReceiptViewModel> {
    private final a_2<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider;
    private final a_2<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider;
    private final a_2<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;
    private final a_2<ReceiptsDataManager> receiptsDataManagerProvider;
    /**
     * Despite its name, this field supplies the StringResources that are passed to the view model.
     */
    private final a_2<StringResources> dispatcherProvider;
    private final a_2<ConfigurationDataManager> configurationDataManagerProvider;
    private final a_2<ObservableProfileUseCase> observableProfileUseCaseProvider;

    public NewReturnReceiptViewModelFactory(
            a_2<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider,
            a_2<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider,
            a_2<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
            a_2<ReceiptsDataManager> receiptsDataManagerProvider,
            a_2<StringResources> dispatcherProvider,
            a_2<ConfigurationDataManager> configurationDataManagerProvider,
            a_2<ObservableProfileUseCase> observableProfileUseCaseProvider
    ) {
        this.getSellFiscalReceiptUseCaseProvider = getSellFiscalReceiptUseCaseProvider;
        this.getRelatedReceiptsUseCaseProvider = getRelatedReceiptsUseCaseProvider;
        this.getActiveShiftUseCaseProvider = getActiveShiftUseCaseProvider;
        this.receiptsDataManagerProvider = receiptsDataManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configurationDataManagerProvider = configurationDataManagerProvider;
        this.observableProfileUseCaseProvider = observableProfileUseCaseProvider;
    }

    public static NewReturnReceiptViewModelFactory create(
            a_2<GetSellFiscalReceiptUseCase> getSellFiscalReceiptUseCaseProvider,
            a_2<GetRelatedReceiptsUseCase> getRelatedReceiptsUseCaseProvider,
            a_2<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
            a_2<ReceiptsDataManager> receiptsDataManagerProvider,
            a_2<StringResources> dispatcherProvider,
            a_2<ConfigurationDataManager> configurationDataManagerProvider,
            a_2<ObservableProfileUseCase> observableProfileUseCaseProvider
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
     * Builds the view model from dependencies that are already resolved. The argument order must
     * match the NewReturnReceiptViewModel constructor exactly: sell receipt, related receipts,
     * active shift, receipts manager, string resources, configuration, then profile.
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

    @Override
    public NewReturnReceiptViewModel get() {
        // Every call asks each provider again. Whether a dependency is shared or new is decided by
        // its provider, not by this factory.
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
