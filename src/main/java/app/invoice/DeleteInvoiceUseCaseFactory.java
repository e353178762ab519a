/*
 * Builds a DeleteInvoiceUseCase whose only dependency is an InvoiceDataManager. Nothing is
 * resolved when the factory is made; each get() asks the stored provider for a manager and passes
 * it to provide, which wraps it in a new DeleteInvoiceUseCase. A throw from the provider
 * propagates out of get().
 */
package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class DeleteInvoiceUseCaseFactory implements Factory<DeleteInvoiceUseCase> {
    private final Provider<InvoiceDataManager> invoiceProvider;

    public DeleteInvoiceUseCaseFactory(Provider<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static DeleteInvoiceUseCaseFactory create(Provider<InvoiceDataManager> invoiceProvider) {
        return new DeleteInvoiceUseCaseFactory(invoiceProvider);
    }

    public static DeleteInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new DeleteInvoiceUseCase(invoiceProvider);
    }

    @Override
    public DeleteInvoiceUseCase get() {
        return provide(invoiceProvider.get());
    }
}
