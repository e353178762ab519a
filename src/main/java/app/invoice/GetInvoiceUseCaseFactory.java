/*
 * Builds a GetInvoiceUseCase for Dagger from an InvoiceDataManager provider. get() resolves the
 * provider at call time and passes the manager to provide, which constructs a new
 * GetInvoiceUseCase on each call. provide also works directly with an existing manager.
 */
package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GetInvoiceUseCaseFactory implements Factory<GetInvoiceUseCase> {
    private final Provider<InvoiceDataManager> invoiceProvider;

    public GetInvoiceUseCaseFactory(Provider<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static GetInvoiceUseCaseFactory create(Provider<InvoiceDataManager> invoiceProvider) {
        return new GetInvoiceUseCaseFactory(invoiceProvider);
    }

    public static GetInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new GetInvoiceUseCase(invoiceProvider);
    }

    @Override
    public GetInvoiceUseCase get() {
        return provide(invoiceProvider.get());
    }
}
