/*
 * Dagger factory that builds a ProcessFkch4ViewModel from a payment use case and string resources.
 * The constructor only stores the two providers. Each get() call pulls a value from both providers
 * and passes them through newInstance, so every call constructs a new view model.
 */
package app.cabinet.fkch4;

import app.bundle.StringResources;

import cashless.payment.CashlessReceiptPaymentUseCase;

import com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProcessFkch4ViewModelFactory implements Factory<ProcessFkch4ViewModel> {
  private final Provider<CashlessReceiptPaymentUseCase> paymentUseCaseProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public ProcessFkch4ViewModelFactory(
      Provider<CashlessReceiptPaymentUseCase> paymentUseCaseProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  public static ProcessFkch4ViewModelFactory create(
      Provider<CashlessReceiptPaymentUseCase> paymentUseCaseProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new ProcessFkch4ViewModelFactory(paymentUseCaseProvider, stringResourcesProvider);
  }

  /**
   * Builds the view model from ready values, with no providers involved; get() delegates here.
   */
  public static ProcessFkch4ViewModel newInstance(
    CashlessReceiptPaymentUseCase paymentUseCase, StringResources stringResources) {
    return new ProcessFkch4ViewModel(paymentUseCase, stringResources);
  }

  @Override
  public ProcessFkch4ViewModel get() {
    // Providers are read in constructor order: use case first, then string resources.
    return newInstance(paymentUseCaseProvider.get(), stringResourcesProvider.get());
  }
}
