/*
 * Dagger factory for ProductsViewModel, built from a fetch-products use case, string resources and
 * the properties data manager. The constructor and create store one Provider per dependency. get
 * resolves all three at call time and passes them to newInstance, which calls the view model
 * constructor, so every get returns a new view model.
 */
package app.products;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.usecase.products.FetchProductsUseCase;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewModel;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<FetchProductsUseCase> fetchProductsUseCaseProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<PropertiesDataManager> propertiesDataManagerProvider;

  public ProductsViewModel_Factory(Provider<FetchProductsUseCase> fetchProductsUseCaseProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider) {
    this.fetchProductsUseCaseProvider = fetchProductsUseCaseProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.propertiesDataManagerProvider = propertiesDataManagerProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Argument order matches the ProductsViewModel constructor: use case, then string resources,
    // then properties data manager.
    return newInstance(fetchProductsUseCaseProvider.get(), stringResourcesProvider.get(),
        propertiesDataManagerProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<FetchProductsUseCase> fetchProductsUseCaseProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider) {
    return new ProductsViewModel_Factory(fetchProductsUseCaseProvider, stringResourcesProvider,
        propertiesDataManagerProvider);
  }

  /**
   * Builds the view model from instances that are already resolved, without going through any
   * provider.
   */
  public static ProductsViewModel newInstance(FetchProductsUseCase fetchProductsUseCase,
      StringResources stringResources, PropertiesDataManager propertiesDataManager) {
    return new ProductsViewModel(fetchProductsUseCase, stringResources, propertiesDataManager);
  }
}
