/*
 * Supplies a ProductsApi to Dagger: get takes a ReceiptDao from the provider and
 * DatabaseModule.provideOfflineProductsDataSource wraps it, and the static method rejects a null
 * result.
 */
package app.di2;

import app.cashregister.data.ReceiptDao;
import app.offline.api.ProductsApi;

public final class ShiftRepositoryFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a ReceiptDao; the cast in get enforces this at run time.
   */
  private final javax.inject.Provider provider;

  public ShiftRepositoryFactory(DatabaseModule appModule, javax.inject.Provider provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ProductsApi get() {
    return provideShiftRepository(appModule, (ReceiptDao) provider.get());
  }

  public static ShiftRepositoryFactory create(DatabaseModule appModule,
      javax.inject.Provider provider) {
    return new ShiftRepositoryFactory(appModule, provider);
  }

  /**
   * Can be called directly with a ReceiptDao already in hand.
   */
  public static ProductsApi provideShiftRepository(DatabaseModule appModule, ReceiptDao receiptDao) {
    return (ProductsApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideOfflineProductsDataSource(receiptDao));
  }
}
