package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase;

import tn.c_2;
import yo.a_2;

/**
 * Each get() makes a new CreateInvoiceUseCase around whatever InvoiceDataManager the dependency
 * yields at that moment.
 */
public final class CreateInvoiceUseCaseFactory implements c_2<CreateInvoiceUseCase> {
    private final a_2<InvoiceDataManager> invoiceProvider;

    public CreateInvoiceUseCaseFactory(a_2<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static CreateInvoiceUseCaseFactory create(a_2<InvoiceDataManager> invoiceProvider) {
        return new CreateInvoiceUseCaseFactory(invoiceProvider);
    }

    public static CreateInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new CreateInvoiceUseCase(invoiceProvider);
    }

    @Override
    public CreateInvoiceUseCase get() {
        // Nothing is cached; repeated calls give distinct use cases.
        return provide(invoiceProvider.get());
    }
}
