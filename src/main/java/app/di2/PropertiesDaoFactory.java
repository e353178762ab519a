/*
 * Supplies a CashDao to Dagger by asking the database provider for the CashRegisterDatabase on
 * each get and calling DatabaseModule.provideServiceReceiptsDao on it; a null dao is rejected
 * rather than returned.
 */
package app.di2;

import app.cashregister.data.CashDao;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

public final class PropertiesDaoFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Cast to CashRegisterDatabase in get, so another type fails with ClassCastException.
   */
  private final javax.inject.Provider databaseProvider;

  public PropertiesDaoFactory(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CashDao get() {
    return providePropertiesDao(appModule, (CashRegisterDatabase) databaseProvider.get());
  }

  public static PropertiesDaoFactory create(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    return new PropertiesDaoFactory(appModule, databaseProvider);
  }

  /**
   * Can be used directly when a database is already at hand.
   */
  public static CashDao providePropertiesDao(DatabaseModule appModule,
      CashRegisterDatabase database) {
    return (CashDao) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideServiceReceiptsDao(database));
  }
}
