package app.di2;

import app.cashregister.data.ReceiptDao2;
import app.offline.api.ReceiptsApi;

/**
 * Builds a ReceiptsApi from a ReceiptDao2 through DatabaseModule.provideOfflineReceiptsDataSource.
 */
public final class ProductRepositoryFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 provider;

  public ProductRepositoryFactory(DatabaseModule appModule, yo.a_2 provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ReceiptsApi get() {
    // Any value from the provider that is not a ReceiptDao2 makes the cast throw.
    return provideProductRepository(appModule, (ReceiptDao2) provider.get());
  }

  public static ProductRepositoryFactory create(DatabaseModule appModule,
      yo.a_2 provider) {
    return new ProductRepositoryFactory(appModule, provider);
  }

  public static ReceiptsApi provideProductRepository(DatabaseModule appModule, ReceiptDao2 receiptDao) {
    return (ReceiptsApi) tn.f_2.f(appModule.provideOfflineReceiptsDataSource(receiptDao));
  }
}
