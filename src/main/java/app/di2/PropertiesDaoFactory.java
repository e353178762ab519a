package app.di2;

import app.cashregister.data.CashDao;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

/**
 * Builds a CashDao from the database through DatabaseModule.provideServiceReceiptsDao.
 */
public final class PropertiesDaoFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 databaseProvider;

  public PropertiesDaoFactory(DatabaseModule appModule,
      yo.a_2 databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CashDao get() {
    // The provider is called again on every get(), and any value that is not a
    // CashRegisterDatabase makes the cast throw.
    return providePropertiesDao(appModule, (CashRegisterDatabase) databaseProvider.get());
  }

  public static PropertiesDaoFactory create(DatabaseModule appModule,
      yo.a_2 databaseProvider) {
    return new PropertiesDaoFactory(appModule, databaseProvider);
  }

  public static CashDao providePropertiesDao(DatabaseModule appModule,
      CashRegisterDatabase database) {
    return (CashDao) tn.f_2.f(appModule.provideServiceReceiptsDao(database));
  }
}
