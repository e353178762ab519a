/*
 * Supplies a ReceiptDao to Dagger: get obtains the CashRegisterDatabase from its provider and
 * DatabaseModule.provideOfflineProductsDao extracts the dao, with a null result rejected by the
 * non-null check.
 */
package app.di2;

import app.cashregister.data.ReceiptDao;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

public final class ReceiptDaoFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Queried on every get; its value is cast to CashRegisterDatabase.
   */
  private final javax.inject.Provider databaseProvider;

  public ReceiptDaoFactory(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReceiptDao get() {
    return provideReceiptDao(appModule, (CashRegisterDatabase) databaseProvider.get());
  }

  public static ReceiptDaoFactory create(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    return new ReceiptDaoFactory(appModule, databaseProvider);
  }

  /**
   * Static entry point that needs only the module and a database.
   */
  public static ReceiptDao provideReceiptDao(DatabaseModule appModule,
      CashRegisterDatabase database) {
    return (ReceiptDao) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideOfflineProductsDao(database));
  }
}
