/*
 * Supplies a UserApi to Dagger: get takes a CashRegisterCache from the provider and
 * DatabaseModule.provideUserDataSource builds the api, with a null result rejected by the non-null
 * check.
 */
package app.di2;

import app.cashregister.data.CashRegisterCache;
import app.offline.api.UserApi;

public final class TransactionsRepositoryFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a CashRegisterCache, or the cast in get fails.
   */
  private final javax.inject.Provider provider;

  public TransactionsRepositoryFactory(DatabaseModule appModule,
      javax.inject.Provider provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public UserApi get() {
    return provideTransactionsRepository(appModule, (CashRegisterCache) provider.get());
  }

  public static TransactionsRepositoryFactory create(DatabaseModule appModule,
      javax.inject.Provider provider) {
    return new TransactionsRepositoryFactory(appModule, provider);
  }

  /**
   * Can be used without a factory instance when a cache is at hand.
   */
  public static UserApi provideTransactionsRepository(DatabaseModule appModule,
      CashRegisterCache cache) {
    return (UserApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideUserDataSource(cache));
  }
}
