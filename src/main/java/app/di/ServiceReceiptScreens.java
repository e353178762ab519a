/*
 * Registers the service receipt processing activity and its view model. The view model uses a
 * creation use case built over the shared receipts manager and the shared get-receipt use case,
 * both from ReceiptData.
 */
package app.di;

import app.di.processservice.ProcessSelsaBexInjector;
import app.di.processservice.ProcessSelsaBexViewModelFactory;
import app.receipts.usecase.CreateSelsaBexUseCaseFactory;
import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexViewModel;

/** The service receipt processing screen. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ServiceReceiptScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // Shares the managers and use cases that ReceiptScreens uses, whichever of the two groups
        // registers first.
        ReceiptData r = ReceiptData.of(c);
        c.viewModels.put(ProcessSelsaBexViewModel.class, ProcessSelsaBexViewModelFactory.create(
                CreateSelsaBexUseCaseFactory.create(r.receiptsDataManager), r.getReceipt, c.stringResources));
        c.screen(ProcessSelsaBexActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            ProcessSelsaBexInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
    }
}
