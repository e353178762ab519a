package app.di2;

import app.cashregister.data.CashRegisterCache;
import app.offline.api.UserApi;

/**
 * Builds a UserApi from a CashRegisterCache through DatabaseModule.provideUserDataSource.
 */
public final class TransactionsRepositoryFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 provider;

  public TransactionsRepositoryFactory(DatabaseModule appModule,
      yo.a_2 provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public UserApi get() {
    // Any value from the provider that is not a CashRegisterCache makes the cast throw.
    return provideTransactionsRepository(appModule, (CashRegisterCache) provider.get());
  }

  public static TransactionsRepositoryFactory create(DatabaseModule appModule,
      yo.a_2 provider) {
    return new TransactionsRepositoryFactory(appModule, provider);
  }

  public static UserApi provideTransactionsRepository(DatabaseModule appModule,
      CashRegisterCache cache) {
    return (UserApi) tn.f_2.f(appModule.provideUserDataSource(cache));
  }
}
