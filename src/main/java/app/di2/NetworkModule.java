package app.di2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.api.CashRegisterApi;
import app.demo.DemoDataSource;
import app.managers.ShiftReceiptsRepository;
import app.network.OrdersApiProvider;
import app.network.errors.ErrorHandlingCallAdapterFactory;
import app.network.interceptors.AuthErrorInterceptor;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.ClientHeadersInterceptor;
import app.network.interceptors.ConnectivityInterceptor;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ReportingApi;
import app.offline.factories.TaxesSource;

import com.fennerex.application.data.network.api.ServerApi;
import com.fennerex.application.data.network.demo.DemoApi;
import com.fennerex.application.data.network.offline.OfflineApi;
import com.fennerex.application.data.network.offline.source.OfflineApiProducts;
import com.fennerex.application.data.network.offline.source.OfflineApiProfile;
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts;
import com.fennerex.application.data.network.offline.source.OfflineApiShift;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;
import com.fennerex.application.util.bus.RxBus;
import com.fennerex.common.preferrences.SharedPreferenceManager;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import json.JsonConverter;

import np.k_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
  /**
   * Receives every message from the HTTP logging interceptor built in provideOkHttpClient;
   * "OkHttp" is passed to pb.b_2.l before each message.
   */
  private static final void logHttpMessage(String message) {
    pb.b_2.l("OkHttp");
    pb.b_2.a(message);
  }

  public final AuthorizationProvider provideAuthorizationProvider(Context context,
      SharedPreferenceManager sharedPreferenceManager) {
    k_2.f(context, "context");
    k_2.f(sharedPreferenceManager, "sharedPreferenceManager");
    return new AuthorizationProvider(context, sharedPreferenceManager);
  }

  /**
   * The demo source is wrapped in DemoApi and returned as the same CashRegisterApi type as the
   * server and offline variants, so callers cannot tell them apart by type.
   */
  public final CashRegisterApi provideDemoApi(DemoDataSource demoDataSource) {
    k_2.f(demoDataSource, "demoDataSource");
    return new DemoApi(demoDataSource);
  }

  public final DemoDataSource provideDemoDataSource(Context context, JsonConverter jsonConverter) {
    k_2.f(context, "context");
    k_2.f(jsonConverter, "jsonConverter");
    return new DemoDataSource(context, jsonConverter);
  }

  public final OrdersApiProvider provideRetrofitService(qs.e0_2 retrofit) {
    k_2.f(retrofit, "retrofit");
    return new OrdersApiProvider(retrofit);
  }

  /**
   * Builds the offline CashRegisterApi from local sources only; the arguments go to OfflineApi in
   * exactly the order of this method's parameters.
   */
  public final CashRegisterApi provideOfflineApi(OfflineApiProfile profileApi,
      OfflineApiShift shiftApi, OfflineApiReceipts receiptApi, TaxesSource taxesApi,
      OfflineApiProducts offlineProductApi, ShiftReceiptsRepository shiftReceiptsDataManager,
      ReportingApi transactionsRepository, AuthorizationProvider authorizationProvider) {
    k_2.f(profileApi, "profileApi");
    k_2.f(shiftApi, "shiftApi");
    k_2.f(receiptApi, "receiptApi");
    k_2.f(taxesApi, "taxesApi");
    k_2.f(offlineProductApi, "offlineProductApi");
    k_2.f(shiftReceiptsDataManager, "shiftReceiptsDataManager");
    k_2.f(transactionsRepository, "transactionsRepository");
    k_2.f(authorizationProvider, "authorizationProvider");
    return new OfflineApi(profileApi, shiftApi, receiptApi, taxesApi, offlineProductApi,
        shiftReceiptsDataManager, transactionsRepository, authorizationProvider);
  }

  public final OkHttpClient provideOkHttpClient(
      Context context,
      AuthorizationProvider authorizationProvider,
      PropertiesDataManager propertiesDataManager,
      RxBus rxBus) {
    k_2.f(context, "context");
    k_2.f(authorizationProvider, "authorizationProvider");
    k_2.f(propertiesDataManager, "propertiesDataManager");
    k_2.f(rxBus, "rxBus");
    // 60000 ms is 60 seconds for both values. The four interceptors are passed in a fixed order:
    // connectivity, auth, client headers, then auth error.
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .e(60000L, TimeUnit.MILLISECONDS)
        .d(60000L, TimeUnit.MILLISECONDS)
        .a(new ConnectivityInterceptor(context))
        .a(new AuthInterceptor(authorizationProvider))
        .a(new ClientHeadersInterceptor(authorizationProvider, propertiesDataManager))
        .a(new AuthErrorInterceptor(rxBus, authorizationProvider));
    k_2.e(builder, "addInterceptor(...)");
    final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor((message) -> NetworkModule.logHttpMessage(message));
    // FLAG_DEBUGGABLE is a single bit of the flags, so it is tested with a mask rather than by
    // equality.
    final boolean debuggable =
        (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    // Debuggable builds log at BODY and all others at NONE, so bodies reach the log only in
    // debuggable builds.
    httpLoggingInterceptor.d(debuggable
        ? HttpLoggingInterceptor.Level.BODY
        : HttpLoggingInterceptor.Level.NONE);
    // Added after the other four interceptors, so it is last in the chain.
    builder.a(httpLoggingInterceptor);
    final OkHttpClient client = builder.b();
    k_2.e(client, "build(...)");
    return client;
  }

  public final CashRegisterApi provideServerApi(qs.e0_2 retrofit,
      SettingsDataManager settingsDataManager, AuthorizationProvider authorizationProvider,
      PropertiesDataManager propertiesDataManager,
      OfflineSerialNumbersDataManager offlineSerialNumbersDataManager,
      ShiftReceiptsRepository shiftReceiptsDataManager, OfflineApiReceipts offlineApiReceipts,
      ProductCatalogApi rensaTroRepository, ConfigurationDataManager configurationDataManager,
      Context context) {
    k_2.f(retrofit, "retrofit");
    k_2.f(settingsDataManager, "settingsDataManager");
    k_2.f(authorizationProvider, "authorizationProvider");
    k_2.f(propertiesDataManager, "propertiesDataManager");
    k_2.f(offlineSerialNumbersDataManager, "offlineSerialNumbersDataManager");
    k_2.f(shiftReceiptsDataManager, "shiftReceiptsDataManager");
    k_2.f(offlineApiReceipts, "offlineApiReceipts");
    k_2.f(rensaTroRepository, "rensaTroRepository");
    k_2.f(configurationDataManager, "configurationDataManager");
    k_2.f(context, "context");
    // The ServerApi argument order differs from this method's parameter order; for example,
    // context goes sixth. getApiUrl() is read once, at the time of this call.
    return new ServerApi(
        retrofit,
        settingsDataManager.getApiUrl(),
        offlineSerialNumbersDataManager,
        authorizationProvider,
        propertiesDataManager,
        context,
        offlineApiReceipts,
        shiftReceiptsDataManager,
        rensaTroRepository,
        configurationDataManager
    );
  }

  /**
   * Build Retrofit network
   */
  public final qs.e0_2 provideRetrofit(Gson gson, SettingsDataManager settingsDataManager,
      OkHttpClient okHttpClient) {
    k_2.f(gson, "gson");
    k_2.f(settingsDataManager, "settingsDataManager");
    k_2.f(okHttpClient, "okHttpClient");
    // The base URL comes from settings as read during this call, and the client passed in is the
    // one from provideOkHttpClient. ts.k_2.f() is passed before the Gson-based ss.a_2.f(gson).
    qs.e0_2 retrofit = new qs.e0_2.b_2()
        .c(settingsDataManager.getApiUrl())
        .g(okHttpClient)
        .a(ErrorHandlingCallAdapterFactory.create())
        .b(ts.k_2.f())
        .b(ss.a_2.f(gson))
        .e();
    k_2.e(retrofit, "build(...)");
    return retrofit;
  }
}
