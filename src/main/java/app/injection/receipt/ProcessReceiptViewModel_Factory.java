/*
 * Dagger Factory for ProcessReceiptViewModel that holds one provider per constructor dependency:
 * the create and get receipt use cases and the string resources. Each get() asks all three
 * providers in that fixed order and passes the results to newInstance, so every call yields a new
 * view model. The constructor and create only store providers, and nothing is resolved until get.
 */
package app.injection.receipt;

import com.fennerex.application.domain.usecase.receipt.CreateReceiptUseCase;
import com.fennerex.application.domain.usecase.receipt.GetReceiptUseCase;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptViewModel;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProcessReceiptViewModel_Factory implements Factory<ProcessReceiptViewModel> {
  private final Provider<CreateReceiptUseCase> createReceiptUseCaseProvider;

  private final Provider<GetReceiptUseCase> getReceiptUseCaseProvider;

  private final Provider<StringResources> resourceManagerProvider;

  /**
   * Providers are stored as given, without null checks, so a null provider fails only when get is
   * called.
   */
  public ProcessReceiptViewModel_Factory(
      Provider<CreateReceiptUseCase> createReceiptUseCaseProvider,
      Provider<GetReceiptUseCase> getReceiptUseCaseProvider,
      Provider<StringResources> resourceManagerProvider) {
    this.createReceiptUseCaseProvider = createReceiptUseCaseProvider;
    this.getReceiptUseCaseProvider = getReceiptUseCaseProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static ProcessReceiptViewModel_Factory create(
      Provider<CreateReceiptUseCase> createReceiptUseCaseProvider,
      Provider<GetReceiptUseCase> getReceiptUseCaseProvider,
      Provider<StringResources> resourceManagerProvider) {
    return new ProcessReceiptViewModel_Factory(createReceiptUseCaseProvider, getReceiptUseCaseProvider, resourceManagerProvider);
  }

  public static ProcessReceiptViewModel newInstance(CreateReceiptUseCase createReceiptUseCase,
      GetReceiptUseCase getReceiptUseCase, StringResources resourceManager) {
    return new ProcessReceiptViewModel(createReceiptUseCase, getReceiptUseCase, resourceManager);
  }

  @Override
  public ProcessReceiptViewModel get() {
    return newInstance(createReceiptUseCaseProvider.get(), getReceiptUseCaseProvider.get(), resourceManagerProvider.get());
  }
}
