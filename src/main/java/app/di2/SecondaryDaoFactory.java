/*
 * Supplies a CashRegisterCache to Dagger: get asks the provider for the CashRegisterDatabase and
 * DatabaseModule.provideUserDao takes the cache from it, with a null result raising an exception.
 */
package app.di2;

import app.cashregister.data.CashRegisterCache;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

public final class SecondaryDaoFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a CashRegisterDatabase; any other type fails the cast in get.
   */
  private final javax.inject.Provider databaseProvider;

  public SecondaryDaoFactory(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CashRegisterCache get() {
    return provideSecondaryDao(appModule, (CashRegisterDatabase) databaseProvider.get());
  }

  public static SecondaryDaoFactory create(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    return new SecondaryDaoFactory(appModule, databaseProvider);
  }

  /**
   * Works without a factory instance when a database is already available.
   */
  public static CashRegisterCache provideSecondaryDao(DatabaseModule appModule,
      CashRegisterDatabase database) {
    return (CashRegisterCache) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideUserDao(database));
  }
}
