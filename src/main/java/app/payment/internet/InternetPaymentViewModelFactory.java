/*
 * Dagger factory that builds InternetPaymentViewModel by field injection rather than through its
 * constructor. get() creates the view model with no arguments, then fills it through five
 * OnlinePaymentViewModelInjector calls, one per provider, and returns it. Each get() makes a new
 * view model and asks each provider once.
 */
package app.payment.internet;

import app.bundle.StringResources;
import app.invoice.GetInvoiceUseCase;

import com.fennerex.application.domain.usecase.invoice.CreateInvoiceUseCase;
import com.fennerex.application.domain.usecase.invoice.DeleteInvoiceUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.OnlinePaymentViewModelInjector;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class InternetPaymentViewModelFactory implements Factory {
   private final Provider createInvoiceUseCaseProvider;
   private final Provider deleteInvoiceUseCaseProvider;
   private final Provider getReceiptUseCaseProvider;
   private final Provider receiptDataManagerProvider;
   private final Provider resourceManagerProvider;

   /**
    * All five providers share type Provider, so create() and callers must keep this parameter order. A
    * swap only shows up as a failing cast in get().
    */
   public InternetPaymentViewModelFactory(Provider resourceManagerProvider, Provider createInvoiceUseCaseProvider, Provider receiptDataManagerProvider, Provider deleteInvoiceUseCaseProvider, Provider getReceiptUseCaseProvider) {
      this.resourceManagerProvider = resourceManagerProvider;
      this.createInvoiceUseCaseProvider = createInvoiceUseCaseProvider;
      this.receiptDataManagerProvider = receiptDataManagerProvider;
      this.deleteInvoiceUseCaseProvider = deleteInvoiceUseCaseProvider;
      this.getReceiptUseCaseProvider = getReceiptUseCaseProvider;
   }

   public static InternetPaymentViewModelFactory create(Provider resourceManagerProvider, Provider createInvoiceUseCaseProvider, Provider receiptDataManagerProvider, Provider deleteInvoiceUseCaseProvider, Provider getReceiptUseCaseProvider) {
      return new InternetPaymentViewModelFactory(resourceManagerProvider, createInvoiceUseCaseProvider, receiptDataManagerProvider, deleteInvoiceUseCaseProvider, getReceiptUseCaseProvider);
   }

   /**
    * Returns a view model with none of the five dependencies injected; only get() adds them.
    */
   public static InternetPaymentViewModel newInstance() {
      return new InternetPaymentViewModel();
   }

   @Override
   public InternetPaymentViewModel get() {
      InternetPaymentViewModel instance = newInstance();
      // The pairing of providers and injector methods does not follow their names.
      // resourceManagerProvider feeds injectUseCase, and receiptDataManagerProvider, cast to
      // GetInvoiceUseCase, feeds injectPaymentUseCase. Changing a pairing means editing both the
      // cast and the injector call.
      OnlinePaymentViewModelInjector.injectUseCase(instance, (StringResources)this.resourceManagerProvider.get());
      OnlinePaymentViewModelInjector.injectCreateInvoiceUseCase(instance, (CreateInvoiceUseCase)this.createInvoiceUseCaseProvider.get());
      OnlinePaymentViewModelInjector.injectPaymentUseCase(instance, (GetInvoiceUseCase)this.receiptDataManagerProvider.get());
      OnlinePaymentViewModelInjector.injectDeleteInvoiceUseCase(instance, (DeleteInvoiceUseCase)this.deleteInvoiceUseCaseProvider.get());
      OnlinePaymentViewModelInjector.injectGetReceiptUseCase(instance, (GetReceiptUseCase)this.getReceiptUseCaseProvider.get());
      // The instance is returned only after all five injections, so callers never receive it
      // partly filled; an exception from a provider or a cast means nothing is returned.
      return instance;
   }
}
