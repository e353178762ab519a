/*
 * Produces an OfflineReportApi for Dagger by taking a ReportDao from the provider and passing it
 * to DatabaseModule.provideReportDataSource; a null result from the module raises an exception
 * instead of being returned.
 */
package app.di2;

import app.cashregister.data.ReportDao;
import app.offline.api.OfflineReportApi;

public final class ConfigurationRepositoryFactory implements dagger.internal.Factory {
  private final DatabaseModule appModule;

  /**
   * Must yield a ReportDao; it is queried on each get call.
   */
  private final javax.inject.Provider provider;

  public ConfigurationRepositoryFactory(DatabaseModule appModule, javax.inject.Provider provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public OfflineReportApi get() {
    return provideConfigurationRepository(appModule, (ReportDao) provider.get());
  }

  public static ConfigurationRepositoryFactory create(DatabaseModule appModule,
      javax.inject.Provider provider) {
    return new ConfigurationRepositoryFactory(appModule, provider);
  }

  public static OfflineReportApi provideConfigurationRepository(DatabaseModule appModule,
      ReportDao reportDao) {
    return (OfflineReportApi) dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideReportDataSource(reportDao));
  }
}
