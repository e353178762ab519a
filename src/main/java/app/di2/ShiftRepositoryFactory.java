package app.di2;

import app.cashregister.data.ReceiptDao;
import app.offline.api.ProductsApi;

/**
 * Builds a ProductsApi from a ReceiptDao through DatabaseModule.provideOfflineProductsDataSource.
 */
public final class ShiftRepositoryFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 provider;

  public ShiftRepositoryFactory(DatabaseModule appModule, yo.a_2 provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ProductsApi get() {
    // Any value from the provider that is not a ReceiptDao makes the cast throw.
    return provideShiftRepository(appModule, (ReceiptDao) provider.get());
  }

  public static ShiftRepositoryFactory create(DatabaseModule appModule,
      yo.a_2 provider) {
    return new ShiftRepositoryFactory(appModule, provider);
  }

  public static ProductsApi provideShiftRepository(DatabaseModule appModule, ReceiptDao receiptDao) {
    return (ProductsApi) tn.f_2.f(appModule.provideOfflineProductsDataSource(receiptDao));
  }
}
