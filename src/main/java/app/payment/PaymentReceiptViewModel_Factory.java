/*
 * Dagger factory that builds a PaymentReceiptViewModel from five dependencies: the save and delete
 * preliminary-receipt use cases, the observable profile use case, the properties data manager and
 * string resources. The constructor stores one Provider per dependency. get asks each provider for
 * an instance at call time and hands them to newInstance, which calls the view model constructor,
 * so each get builds a new view model. create is the static entry point that wraps the providers.
 */
package app.payment;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptViewModel;

import app.bundle.StringResources;
import app.di.profile.ObservableProfileUseCase;
import app.receipts.usecase.DeletePreliminaryReceiptUseCase;
import app.receipts.usecase.SavePreliminaryReceiptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PaymentReceiptViewModel_Factory implements Factory<PaymentReceiptViewModel> {
  private final Provider<SavePreliminaryReceiptUseCase> saveReceiptUseCaseProvider;

  private final Provider<DeletePreliminaryReceiptUseCase> deleteReceiptUseCaseProvider;

  private final Provider<ObservableProfileUseCase> profileUseCaseProvider;

  private final Provider<PropertiesDataManager> propertiesDataManagerProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public PaymentReceiptViewModel_Factory(
      Provider<SavePreliminaryReceiptUseCase> saveReceiptUseCaseProvider,
      Provider<DeletePreliminaryReceiptUseCase> deleteReceiptUseCaseProvider,
      Provider<ObservableProfileUseCase> profileUseCaseProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.saveReceiptUseCaseProvider = saveReceiptUseCaseProvider;
    this.deleteReceiptUseCaseProvider = deleteReceiptUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.propertiesDataManagerProvider = propertiesDataManagerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public PaymentReceiptViewModel get() {
    // Each call pulls values from the providers again, so whether dependencies are shared between
    // view models depends on how those providers are scoped.
    return newInstance(saveReceiptUseCaseProvider.get(), deleteReceiptUseCaseProvider.get(),
        profileUseCaseProvider.get(), propertiesDataManagerProvider.get(),
        stringResourcesProvider.get());
  }

  public static PaymentReceiptViewModel_Factory create(
      Provider<SavePreliminaryReceiptUseCase> saveReceiptUseCaseProvider,
      Provider<DeletePreliminaryReceiptUseCase> deleteReceiptUseCaseProvider,
      Provider<ObservableProfileUseCase> profileUseCaseProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new PaymentReceiptViewModel_Factory(saveReceiptUseCaseProvider,
        deleteReceiptUseCaseProvider, profileUseCaseProvider, propertiesDataManagerProvider,
        stringResourcesProvider);
  }

  /**
   * get uses this, and it can also be called directly when all five instances are already at hand,
   * without any provider.
   */
  public static PaymentReceiptViewModel newInstance(SavePreliminaryReceiptUseCase saveReceiptUseCase,
      DeletePreliminaryReceiptUseCase deleteReceiptUseCase, ObservableProfileUseCase profileUseCase,
      PropertiesDataManager propertiesDataManager, StringResources stringResources) {
    return new PaymentReceiptViewModel(saveReceiptUseCase, deleteReceiptUseCase, profileUseCase,
        propertiesDataManager, stringResources);
  }
}
