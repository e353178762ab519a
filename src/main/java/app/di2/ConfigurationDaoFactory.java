package app.di2;

import app.cashregister.data.CashDao;
import app.offline.api.ServiceReceiptsApi;

/**
 * Builds a ServiceReceiptsApi from a CashDao through
 * DatabaseModule.provideServiceReceiptsDataSource.
 */
public final class ConfigurationDaoFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 provider;

  public ConfigurationDaoFactory(DatabaseModule appModule, yo.a_2 provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public ServiceReceiptsApi get() {
    // Any value from the provider that is not a CashDao makes the cast throw.
    return provideConfigurationDao(appModule, (CashDao) provider.get());
  }

  public static ConfigurationDaoFactory create(DatabaseModule appModule,
      yo.a_2 provider) {
    return new ConfigurationDaoFactory(appModule, provider);
  }

  public static ServiceReceiptsApi provideConfigurationDao(DatabaseModule appModule,
      CashDao cashDao) {
    return (ServiceReceiptsApi) tn.f_2.f(appModule.provideServiceReceiptsDataSource(cashDao));
  }
}
