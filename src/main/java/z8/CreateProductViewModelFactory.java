/*
 * Dagger factory that builds a CreateProductViewModel from a tax use case and string resources.
 * The constructor and create only store the two providers. Each get() reads both providers and
 * passes the values through newInstance, so every call makes a new view model.
 */
package z8;

import app.bundle.StringResources;

import com.fennerex.application.domain.usecase.tax.GetAllTaxesUseCase;
import com.fennerex.application.ui.screens.cabinet.products.create.CreateProductViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CreateProductViewModelFactory implements Factory<CreateProductViewModel> {
  private final Provider<GetAllTaxesUseCase> taxesUseCaseProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public CreateProductViewModelFactory(Provider<GetAllTaxesUseCase> taxesUseCaseProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.taxesUseCaseProvider = taxesUseCaseProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  public static CreateProductViewModelFactory create(
      Provider<GetAllTaxesUseCase> taxesUseCaseProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new CreateProductViewModelFactory(taxesUseCaseProvider, stringResourcesProvider);
  }

  /**
   * Builds the view model from ready values, with no providers; get() delegates here.
   */
  public static CreateProductViewModel newInstance(GetAllTaxesUseCase taxesUseCase,
      StringResources stringResources) {
    return new CreateProductViewModel(taxesUseCase, stringResources);
  }

  @Override
  public CreateProductViewModel get() {
    // Providers are read in constructor order: taxes use case first, then string resources.
    return newInstance(taxesUseCaseProvider.get(), stringResourcesProvider.get());
  }
}
