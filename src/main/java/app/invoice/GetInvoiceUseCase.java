/*
 * Fetches invoice information by id through an InvoiceDataManager, adapting the generic
 * UseCaseWithData entry point to a typed call.
 */
package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.common.usecase.UseCaseWithData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GetInvoiceUseCase extends UseCaseWithData {
    private final InvoiceDataManager invoiceDataManager;

    public GetInvoiceUseCase(InvoiceDataManager invoiceDataManager) {
        this.invoiceDataManager = invoiceDataManager;
    }

    @Override
    public Object perform(CoroutineScope scope, Object id, Continuation $completion) {
        return getInvoice(scope, (String) id, $completion);
    }

    public Object getInvoice(CoroutineScope scope, String id, Continuation $completion) {
        return invoiceDataManager.getInvoiceInformation(id, $completion);
    }
}
