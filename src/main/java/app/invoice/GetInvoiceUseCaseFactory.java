package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;

import tn.c_2;
import yo.a_2;

/**
 * Builds a new GetInvoiceUseCase on every get(); nothing is cached.
 */
public final class GetInvoiceUseCaseFactory implements c_2<GetInvoiceUseCase> {
    private final a_2<InvoiceDataManager> invoiceProvider;

    public GetInvoiceUseCaseFactory(a_2<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static GetInvoiceUseCaseFactory create(a_2<InvoiceDataManager> invoiceProvider) {
        return new GetInvoiceUseCaseFactory(invoiceProvider);
    }

    public static GetInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new GetInvoiceUseCase(invoiceProvider);
    }

    @Override
    public GetInvoiceUseCase get() {
        // The InvoiceDataManager is resolved per call, not when the factory is created.
        return provide(invoiceProvider.get());
    }
}
