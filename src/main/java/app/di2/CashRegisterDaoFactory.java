/*
 * Dagger factory whose get asks the database provider for a CashRegisterDatabase on every call and
 * passes it to the static provide method, which wraps the module call in a non-null check.
 */
package app.di2;

import app.cashregister.data.CashRegisterStore;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

/**
 * Builds a CashRegisterStore from the database through DatabaseModule.provideRensaTroDao.
 */
public final class CashRegisterDaoFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Raw provider; get casts its value to CashRegisterDatabase, so a different type fails there.
   */
  private final javax.inject.Provider databaseProvider;

  public CashRegisterDaoFactory(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    this.appModule = appModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CashRegisterStore get() {
    return provideCashRegisterDao(appModule, (CashRegisterDatabase) databaseProvider.get());
  }

  public static CashRegisterDaoFactory create(DatabaseModule appModule,
      javax.inject.Provider databaseProvider) {
    return new CashRegisterDaoFactory(appModule, databaseProvider);
  }

  /**
   * Throws if provideRensaTroDao returns null instead of passing null on.
   */
  public static CashRegisterStore provideCashRegisterDao(DatabaseModule appModule,
      CashRegisterDatabase database) {
    return (CashRegisterStore) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRensaTroDao(database));
  }
}
