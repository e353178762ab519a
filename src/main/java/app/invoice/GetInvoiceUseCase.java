package app.invoice;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;
import com.fennerex.common.usecase.UseCaseWithData;

import app.coroutines.c_2;
import kotlinx.coroutines.CoroutineScope;

public final class GetInvoiceUseCase extends UseCaseWithData {
    private final InvoiceDataManager invoiceDataManager;

    public GetInvoiceUseCase(InvoiceDataManager invoiceDataManager) {
        this.invoiceDataManager = invoiceDataManager;
    }

    /**
     * The id must be a String; any other type throws ClassCastException, while null passes the
     * cast.
     */
    @Override
    public Object perform(CoroutineScope scope, Object id, c_2 $completion) {
        return getInvoice(scope, (String) id, $completion);
    }

    /**
     * The result comes straight from getInvoiceInformation; nothing is added here.
     */
    public Object getInvoice(CoroutineScope scope, String id, c_2 $completion) {
        return invoiceDataManager.getInvoiceInformation(id, $completion);
    }
}
