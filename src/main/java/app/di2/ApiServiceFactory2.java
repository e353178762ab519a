/*
 * Supplies a ReportingApi for Dagger. get reads a TransactionDao from apiProvider and a Gson from
 * gsonProvider on every call and passes both to provideTransactionDataSource on the stored
 * DatabaseModule, so the module method runs again on each get.
 */
package app.di2;

import app.cashregister.data.TransactionDao;
import app.offline.api.ReportingApi;
import com.google.gson.Gson;

public final class ApiServiceFactory2 implements dagger.internal.Factory {
  private final DatabaseModule module;

  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider gsonProvider;

  public ApiServiceFactory2(DatabaseModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiServiceFactory2 create(DatabaseModule module, javax.inject.Provider apiProvider,
      javax.inject.Provider gsonProvider) {
    return new ApiServiceFactory2(module, apiProvider, gsonProvider);
  }

  public static ReportingApi provideService(DatabaseModule module, TransactionDao api, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null; the value is then cast to ReportingApi.
    return (ReportingApi) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTransactionDataSource(api, gson));
  }

  @Override
  public ReportingApi get() {
    return provideService(module, (TransactionDao) apiProvider.get(), (Gson) gsonProvider.get());
  }
}
