/*
 * Builds a CreateInvoiceUseCase around an InvoiceDataManager. The constructor and create keep the
 * provider; get() resolves it at call time and passes the result to provide. provide constructs a
 * new use case on every call, so use cases are not shared between get() calls.
 */
package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CreateInvoiceUseCaseFactory implements Factory<CreateInvoiceUseCase> {
    private final Provider<InvoiceDataManager> invoiceProvider;

    public CreateInvoiceUseCaseFactory(Provider<InvoiceDataManager> invoiceProvider) {
        this.invoiceProvider = invoiceProvider;
    }

    public static CreateInvoiceUseCaseFactory create(Provider<InvoiceDataManager> invoiceProvider) {
        return new CreateInvoiceUseCaseFactory(invoiceProvider);
    }

    public static CreateInvoiceUseCase provide(InvoiceDataManager invoiceProvider) {
        return new CreateInvoiceUseCase(invoiceProvider);
    }

    @Override
    public CreateInvoiceUseCase get() {
        return provide(invoiceProvider.get());
    }
}
