/*
 * Dagger factory with two dependencies: get reads the first provider and then the second, casts
 * each value, and passes both to the static provide method. That method returns the module result
 * only after checking that it is not null.
 */
package app.di2;

import app.cashregister.data.CashRegisterStore;
import app.cashregister.data.ReceiptDao2;
import app.offline.api.ProductCatalogApi;

/**
 * Builds a ProductCatalogApi from a CashRegisterStore and a ReceiptDao2 through
 * provideRensaTroDataSource.
 */
public final class RensaTroRepositoryFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Yields the CashRegisterStore, the first module argument.
   */
  private final javax.inject.Provider provider;

  /**
   * Yields the ReceiptDao2, the second module argument.
   */
  private final javax.inject.Provider secondProvider;

  public RensaTroRepositoryFactory(DatabaseModule appModule,
      javax.inject.Provider provider, javax.inject.Provider secondProvider) {
    this.appModule = appModule;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ProductCatalogApi get() {
    return provideRensaTroRepository(appModule, (CashRegisterStore) provider.get(),
        (ReceiptDao2) secondProvider.get());
  }

  /**
   * Stores the module and both providers; nothing is fetched until get is called.
   */
  public static RensaTroRepositoryFactory create(DatabaseModule appModule,
      javax.inject.Provider provider, javax.inject.Provider secondProvider) {
    return new RensaTroRepositoryFactory(appModule, provider, secondProvider);
  }

  public static ProductCatalogApi provideRensaTroRepository(DatabaseModule appModule,
      CashRegisterStore store, ReceiptDao2 receiptDao) {
    return (ProductCatalogApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRensaTroDataSource(store, receiptDao));
  }
}
