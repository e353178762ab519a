package app.di2;

import app.cashregister.data.ReportDao;
import app.offline.api.OfflineReportApi;

/**
 * Builds an OfflineReportApi from a ReportDao through DatabaseModule.provideReportDataSource.
 */
public final class ConfigurationRepositoryFactory implements tn.c_2 {
  private final DatabaseModule appModule;

  private final yo.a_2 provider;

  public ConfigurationRepositoryFactory(DatabaseModule appModule, yo.a_2 provider) {
    this.appModule = appModule;
    this.provider = provider;
  }

  @Override
  public OfflineReportApi get() {
    // The provider is called again on every get(), and any value that is not a ReportDao makes the
    // cast throw.
    return provideConfigurationRepository(appModule, (ReportDao) provider.get());
  }

  public static ConfigurationRepositoryFactory create(DatabaseModule appModule,
      yo.a_2 provider) {
    return new ConfigurationRepositoryFactory(appModule, provider);
  }

  public static OfflineReportApi provideConfigurationRepository(DatabaseModule appModule,
      ReportDao reportDao) {
    return (OfflineReportApi) tn.f_2.f(appModule.provideReportDataSource(reportDao));
  }
}
