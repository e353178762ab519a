/*
 * Caches one set of receipt-related providers per component in its parts map, so every group that
 * calls of() shares the same manager providers. The three managers go through single(), and each
 * use case provider is built over one of them.
 */
package app.di;

import app.invoice.CreateInvoiceUseCaseFactory;
import app.invoice.DeleteInvoiceUseCaseFactory;
import app.invoice.GetInvoiceUseCaseFactory;
import app.invoice.di.InvoiceDataManagerFactory;
import app.receipts.usecase.DeletePreliminaryReceiptUseCaseFactory;
import app.receipts.usecase.GetReceiptUseCaseFactory;
import com.fennerex.application.domain.managers.receipts.PreliminaryReceiptsDataManager;
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager;

import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/**
 * The receipt, preliminary receipt and invoice data managers and their use cases, shared by the payment and the
 * receipt screens: built once per component, on the first screen group that asks for them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ReceiptData {
    // Raw providers, read directly by the screen groups in this package.
    final Provider receiptsDataManager;
    final Provider preliminaryReceiptsDataManager;
    final Provider invoiceDataManager;
    final Provider getReceipt;
    final Provider createInvoice;
    final Provider getInvoice;
    final Provider deleteInvoice;
    final Provider deletePreliminaryReceipt;

    static ReceiptData of(DaggerAppComponent c) {
        // The first call for a component stores a new instance under ReceiptData.class, and later
        // calls return that stored one, so ReceiptScreens and ServiceReceiptScreens get the same
        // providers whichever registers first.
        return (ReceiptData) c.parts.computeIfAbsent(ReceiptData.class, key -> new ReceiptData(c));
    }

    private ReceiptData(DaggerAppComponent c) {
        this.receiptsDataManager = c.single(() -> new ReceiptsDataManager(g(c.apiSelector), g(c.context), g(c.authorizationProvider), g(c.schedulers),
                g(c.shiftReceiptsRepository), g(c.receiptsApi), g(c.propertiesDataManager)));
        this.preliminaryReceiptsDataManager = c.single(() -> new PreliminaryReceiptsDataManager(g(c.authorizationProvider), g(c.preliminaryReceiptsApi)));
        this.invoiceDataManager = c.single(InvoiceDataManagerFactory.create(c.serverApi));
        // The use cases come after the managers because they read the final manager fields, and
        // Java rejects reading a final field before the constructor assigns it.
        this.getReceipt = GetReceiptUseCaseFactory.create(receiptsDataManager);
        this.createInvoice = CreateInvoiceUseCaseFactory.create(invoiceDataManager);
        this.getInvoice = GetInvoiceUseCaseFactory.create(invoiceDataManager);
        this.deleteInvoice = DeleteInvoiceUseCaseFactory.create(invoiceDataManager);
        this.deletePreliminaryReceipt = DeletePreliminaryReceiptUseCaseFactory.create(preliminaryReceiptsDataManager);
    }
}
