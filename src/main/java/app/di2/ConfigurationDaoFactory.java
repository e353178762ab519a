/*
 * Produces a ServiceReceiptsApi for Dagger: get pulls a CashDao from the provider, and
 * DatabaseModule.provideServiceReceiptsDataSource turns it into the api, with a null result
 * rejected.
 */
package app.di2;

import app.cashregister.data.CashDao;
import app.offline.api.ServiceReceiptsApi;

public final class ConfigurationDaoFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a CashDao; the cast in get fails on any other type.
   */
  private final javax.inject.Provider provider;

  public ConfigurationDaoFactory(DatabaseModule appModule, javax.inject.Provider provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ServiceReceiptsApi get() {
    return provideConfigurationDao(appModule, (CashDao) provider.get());
  }

  public static ConfigurationDaoFactory create(DatabaseModule appModule,
      javax.inject.Provider provider) {
    return new ConfigurationDaoFactory(appModule, provider);
  }

  /**
   * Can be called without a factory instance when the CashDao is already at hand.
   */
  public static ServiceReceiptsApi provideConfigurationDao(DatabaseModule appModule,
      CashDao cashDao) {
    return (ServiceReceiptsApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideServiceReceiptsDataSource(cashDao));
  }
}
