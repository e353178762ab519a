package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase;

import tn.c_2;
import yo.a_2;

/**
 * Each get() wraps the InvoiceDataManager current at call time in a new DeleteInvoiceUseCase.
 */
public final class DeleteInvoiceUseCaseFactory implements c_2<DeleteInvoiceUseCase> {
    private final a_2<InvoiceDataManager> invoiceProvider;

    public DeleteInvoiceUseCaseFactory(a_2<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static DeleteInvoiceUseCaseFactory create(a_2<InvoiceDataManager> invoiceProvider) {
        return new DeleteInvoiceUseCaseFactory(invoiceProvider);
    }

    public static DeleteInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new DeleteInvoiceUseCase(invoiceProvider);
    }

    @Override
    public DeleteInvoiceUseCase get() {
        // No instance is kept, so every call returns a different use case.
        return provide(invoiceProvider.get());
    }
}
