/*
 * Dagger factory for DisplayReceiptViewModel, which needs seven dependencies: four receipt and
 * cash-register use cases, string resources, and the properties and receipts data managers. Each
 * dependency arrives as a Provider and is stored in its own field. get() resolves all seven and
 * passes them to newInstance, which calls the view model constructor. create and the public
 * constructor do the same job, so either can be used to obtain a factory.
 */
package di.receipts;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptFileDownloadParametersUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptLogoUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptTextUseCase;
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptViewModel;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DisplayReceiptViewModelProvider implements Factory<DisplayReceiptViewModel> {

    /**
     * Providers are kept unresolved, so nothing is fetched until get() runs, and each get()
     * fetches again.
     */
    private final Provider<GetReceiptTextUseCase> receiptTextUseCaseProvider;
    private final Provider<GetRemoteCashRegisterInfoUseCase> remoteCashRegisterInfoUseCaseProvider;
    private final Provider<GetReceiptLogoUseCase> receiptLogoUseCaseProvider;
    private final Provider<GetReceiptFileDownloadParametersUseCase> fileDownloadParametersUseCaseProvider;
    private final Provider<StringResources> resourceManagerProvider;
    private final Provider<PropertiesDataManager> propertiesDataManagerProvider;
    private final Provider<ReceiptsDataManager> receiptsDataManagerProvider;

    /**
     * The seven providers are stored exactly as passed, with no checks. A provider that fails or
     * returns null only surfaces when get() is called.
     */
    public DisplayReceiptViewModelProvider(Provider<GetReceiptTextUseCase> receiptTextUseCaseProvider,
                                           Provider<GetRemoteCashRegisterInfoUseCase> remoteCashRegisterInfoUseCaseProvider,
                                           Provider<GetReceiptLogoUseCase> receiptLogoUseCaseProvider,
                                           Provider<GetReceiptFileDownloadParametersUseCase> fileDownloadParametersUseCaseProvider,
                                           Provider<StringResources> resourceManagerProvider,
                                           Provider<PropertiesDataManager> propertiesDataManagerProvider,
                                           Provider<ReceiptsDataManager> receiptsDataManagerProvider) {
        this.receiptTextUseCaseProvider = receiptTextUseCaseProvider;
        this.remoteCashRegisterInfoUseCaseProvider = remoteCashRegisterInfoUseCaseProvider;
        this.receiptLogoUseCaseProvider = receiptLogoUseCaseProvider;
        this.fileDownloadParametersUseCaseProvider = fileDownloadParametersUseCaseProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.propertiesDataManagerProvider = propertiesDataManagerProvider;
        this.receiptsDataManagerProvider = receiptsDataManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It passes the providers through in the
     * same order so each one lands in its matching field.
     */
    public static DisplayReceiptViewModelProvider create(Provider<GetReceiptTextUseCase> receiptTextUseCaseProvider,
                                                         Provider<GetRemoteCashRegisterInfoUseCase> remoteCashRegisterInfoUseCaseProvider,
                                                         Provider<GetReceiptLogoUseCase> receiptLogoUseCaseProvider,
                                                         Provider<GetReceiptFileDownloadParametersUseCase> fileDownloadParametersUseCaseProvider,
                                                         Provider<StringResources> resourceManagerProvider,
                                                         Provider<PropertiesDataManager> propertiesDataManagerProvider,
                                                         Provider<ReceiptsDataManager> receiptsDataManagerProvider) {
        return new DisplayReceiptViewModelProvider(
                receiptTextUseCaseProvider,
                remoteCashRegisterInfoUseCaseProvider,
                receiptLogoUseCaseProvider,
                fileDownloadParametersUseCaseProvider,
                resourceManagerProvider,
                propertiesDataManagerProvider,
                receiptsDataManagerProvider);
    }

    /**
     * Arguments are forwarded to the DisplayReceiptViewModel constructor in declaration order. All
     * seven types are distinct, so a mix-up in the order fails to compile rather than silently
     * swapping dependencies.
     */
    public static DisplayReceiptViewModel newInstance(GetReceiptTextUseCase receiptTextUseCase,
                                                      GetRemoteCashRegisterInfoUseCase remoteCashRegisterInfoUseCase,
                                                      GetReceiptLogoUseCase receiptLogoUseCase,
                                                      GetReceiptFileDownloadParametersUseCase fileDownloadParametersUseCase,
                                                      StringResources resourceManager,
                                                      PropertiesDataManager propertiesDataManager,
                                                      ReceiptsDataManager receiptsDataManager) {
        return new DisplayReceiptViewModel(
                receiptTextUseCase,
                remoteCashRegisterInfoUseCase,
                receiptLogoUseCase,
                fileDownloadParametersUseCase,
                resourceManager,
                propertiesDataManager,
                receiptsDataManager);
    }

    @Override
    public DisplayReceiptViewModel get() {
        // Each provider is resolved once per call, in field order from receipt text to receipts
        // data manager. Two calls therefore produce two separate view models, and any shared
        // instances inside them depend on how the providers are scoped.
        return newInstance(
                receiptTextUseCaseProvider.get(),
                remoteCashRegisterInfoUseCaseProvider.get(),
                receiptLogoUseCaseProvider.get(),
                fileDownloadParametersUseCaseProvider.get(),
                resourceManagerProvider.get(),
                propertiesDataManagerProvider.get(),
                receiptsDataManagerProvider.get());
    }
}
