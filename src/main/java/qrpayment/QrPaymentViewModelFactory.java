/*
 * Builds QR payment view models for the dependency injection graph. Five providers are stored at
 * construction. Each get call creates a new view model with the no-argument constructor, then
 * pulls one value from every provider and hands it over through the online payment injector
 * methods. The static create and newInstance methods let generated code build the factory and a
 * bare view model separately.
 */
package qrpayment;

import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase;
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.OnlinePaymentViewModelInjector;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentViewModel;

import dagger.internal.Factory;
import app.invoice.GetInvoiceUseCase;

import javax.inject.Provider;
import app.bundle.StringResources;

public final class QrPaymentViewModelFactory implements Factory {
    /**
     * Providers are raw types, so each value is cast where get uses it, and a provider of the
     * wrong type fails there with ClassCastException.
     */
    private final Provider gatewayProvider;
    private final Provider createInvoiceUseCaseProvider;
    private final Provider repositoryProvider;
    private final Provider deleteInvoiceUseCaseProvider;
    private final Provider getReceiptUseCaseProvider;

    public QrPaymentViewModelFactory(
            Provider gatewayProvider,
            Provider createInvoiceUseCaseProvider,
            Provider repositoryProvider,
            Provider deleteInvoiceUseCaseProvider,
            Provider getReceiptUseCaseProvider
    ) {
        this.gatewayProvider = gatewayProvider;
        this.createInvoiceUseCaseProvider = createInvoiceUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.deleteInvoiceUseCaseProvider = deleteInvoiceUseCaseProvider;
        this.getReceiptUseCaseProvider = getReceiptUseCaseProvider;
    }

    public static QrPaymentViewModelFactory create(
            Provider gatewayProvider,
            Provider createInvoiceUseCaseProvider,
            Provider repositoryProvider,
            Provider deleteInvoiceUseCaseProvider,
            Provider getReceiptUseCaseProvider) {
        return new QrPaymentViewModelFactory(
                gatewayProvider,
                createInvoiceUseCaseProvider,
                repositoryProvider,
                deleteInvoiceUseCaseProvider,
                getReceiptUseCaseProvider
        );
    }

    /**
     * Returns a view model with none of its dependencies set; only get fills them in.
     */
    public static QrPaymentViewModel newInstance() {
        return new QrPaymentViewModel();
    }

    @Override
    public QrPaymentViewModel get() {
        QrPaymentViewModel instance = newInstance();
        // Providers are read in field order, one value each per get call. gatewayProvider supplies
        // the string resources passed to injectUseCase, and repositoryProvider supplies the
        // GetInvoiceUseCase passed to injectPaymentUseCase.
        OnlinePaymentViewModelInjector.injectUseCase(instance, (StringResources) gatewayProvider.get());
        OnlinePaymentViewModelInjector.injectCreateInvoiceUseCase(instance, (CreateInvoiceUseCase) createInvoiceUseCaseProvider.get());
        OnlinePaymentViewModelInjector.injectPaymentUseCase(instance, (GetInvoiceUseCase) repositoryProvider.get());
        OnlinePaymentViewModelInjector.injectDeleteInvoiceUseCase(instance, (DeleteInvoiceUseCase) deleteInvoiceUseCaseProvider.get());
        OnlinePaymentViewModelInjector.injectGetReceiptUseCase(instance, (GetReceiptUseCase) getReceiptUseCaseProvider.get());
        return instance;
    }
}
