/*
 * Supplies a ReceiptsApi to Dagger: get takes a ReceiptDao2 from the provider and
 * DatabaseModule.provideOfflineReceiptsDataSource wraps it, and the static method raises an
 * exception if the module returns null.
 */
package app.di2;

import app.cashregister.data.ReceiptDao2;
import app.offline.api.ReceiptsApi;

public final class ProductRepositoryFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a ReceiptDao2; the cast in get enforces this at run time.
   */
  private final javax.inject.Provider provider;

  public ProductRepositoryFactory(DatabaseModule appModule, javax.inject.Provider provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ReceiptsApi get() {
    return provideProductRepository(appModule, (ReceiptDao2) provider.get());
  }

  public static ProductRepositoryFactory create(DatabaseModule appModule,
      javax.inject.Provider provider) {
    return new ProductRepositoryFactory(appModule, provider);
  }

  public static ReceiptsApi provideProductRepository(DatabaseModule appModule, ReceiptDao2 receiptDao) {
    return (ReceiptsApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideOfflineReceiptsDataSource(receiptDao));
  }
}
