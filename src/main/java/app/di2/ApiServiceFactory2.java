package app.di2;

import app.cashregister.data.TransactionDao;
import app.offline.api.ReportingApi;
import com.google.gson.Gson;

/**
 * Supplies a ReportingApi that DatabaseModule builds from the TransactionDao and Gson held by the
 * two providers.
 */
public final class ApiServiceFactory2 implements tn.c_2 {
  private final DatabaseModule module;

  private final yo.a_2 apiProvider;

  private final yo.a_2 gsonProvider;

  public ApiServiceFactory2(DatabaseModule module, yo.a_2 apiProvider,
      yo.a_2 gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory2 create(DatabaseModule module, yo.a_2 apiProvider,
      yo.a_2 gsonProvider) {
    return new ApiServiceFactory2(module, apiProvider, gsonProvider);
  }

  public static ReportingApi provideService(DatabaseModule module, TransactionDao api, Gson gson) {
    return (ReportingApi) tn.f_2.f(module.provideTransactionDataSource(api, gson));
  }

  @Override
  public ReportingApi get() {
    // Both providers are asked again on every call. Their results must be a TransactionDao and a
    // Gson, or the casts throw ClassCastException.
    return provideService(module, (TransactionDao) apiProvider.get(), (Gson) gsonProvider.get());
  }
}
