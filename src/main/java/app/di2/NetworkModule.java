/*
 * Builds the network stack and three CashRegisterApi variants: a demo one over DemoDataSource, an
 * offline one assembled from offline sources, and a server one on top of Retrofit. Data flows from
 * provideOkHttpClient into provideRetrofit, whose Retrofit then feeds provideServerApi and
 * provideRetrofitService. Each provide method checks every parameter for null with Intrinsics and
 * builds a new object per call; the module keeps no state of its own. The AuthorizationProvider
 * from provideAuthorizationProvider reaches the HTTP interceptors, the offline api and the server
 * api.
 */
package app.di2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.api.CashRegisterApi;
import app.demo.DemoDataSource;
import app.shift.ShiftReceiptsRepository;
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

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
  /**
   * Receives every message from the HTTP logging interceptor built in provideOkHttpClient;
   * "OkHttp" is passed to Timber.tag before each message.
   */
  private static final void logHttpMessage(String message) {
    // Timber.tag applies only to the next log call on this thread, so it must stay right before d
    // or the message loses the tag.
    timber.log.Timber.tag("OkHttp");
    timber.log.Timber.d(message);
  }

  /**
   * Each Intrinsics check fails with an exception naming the parameter before any object is built.
   */
  public final AuthorizationProvider provideAuthorizationProvider(Context context,
      SharedPreferenceManager sharedPreferenceManager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sharedPreferenceManager, "sharedPreferenceManager");
    return new AuthorizationProvider(context, sharedPreferenceManager);
  }

  /**
   * Wraps the data source in a DemoApi, one of the three CashRegisterApi builders here.
   */
  public final CashRegisterApi provideDemoApi(DemoDataSource demoDataSource) {
    Intrinsics.checkNotNullParameter(demoDataSource, "demoDataSource");
    return new DemoApi(demoDataSource);
  }

  public final DemoDataSource provideDemoDataSource(Context context, JsonConverter jsonConverter) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
    return new DemoDataSource(context, jsonConverter);
  }

  /**
   * Hands the Retrofit instance from provideRetrofit to OrdersApiProvider.
   */
  public final OrdersApiProvider provideRetrofitService(retrofit2.Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    return new OrdersApiProvider(retrofit);
  }

  /**
   * Passes all eight sources unchanged, in the order received, to OfflineApi; a null in any of
   * them stops the build.
   */
  public final CashRegisterApi provideOfflineApi(OfflineApiProfile profileApi,
      OfflineApiShift shiftApi, OfflineApiReceipts receiptApi, TaxesSource taxesApi,
      OfflineApiProducts offlineProductApi, ShiftReceiptsRepository shiftReceiptsDataManager,
      ReportingApi transactionsRepository, AuthorizationProvider authorizationProvider) {
    Intrinsics.checkNotNullParameter(profileApi, "profileApi");
    Intrinsics.checkNotNullParameter(shiftApi, "shiftApi");
    Intrinsics.checkNotNullParameter(receiptApi, "receiptApi");
    Intrinsics.checkNotNullParameter(taxesApi, "taxesApi");
    Intrinsics.checkNotNullParameter(offlineProductApi, "offlineProductApi");
    Intrinsics.checkNotNullParameter(shiftReceiptsDataManager, "shiftReceiptsDataManager");
    Intrinsics.checkNotNullParameter(transactionsRepository, "transactionsRepository");
    Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
    return new OfflineApi(profileApi, shiftApi, receiptApi, taxesApi, offlineProductApi,
        shiftReceiptsDataManager, transactionsRepository, authorizationProvider);
  }

  /**
   * Write and read timeouts are both 60000 ms, that is 60 seconds; no connect timeout is set, so
   * OkHttp's default applies. Application interceptors run in the order they are added. A request
   * therefore passes connectivity, auth, client headers and auth-error handling before the logger,
   * so the logger sees the request as those steps left it, and responses reach the logger first on
   * the way back.
   */
  public final OkHttpClient provideOkHttpClient(
      Context context,
      AuthorizationProvider authorizationProvider,
      PropertiesDataManager propertiesDataManager,
      RxBus rxBus) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
    Intrinsics.checkNotNullParameter(propertiesDataManager, "propertiesDataManager");
    Intrinsics.checkNotNullParameter(rxBus, "rxBus");
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .writeTimeout(60000L, TimeUnit.MILLISECONDS)
        .readTimeout(60000L, TimeUnit.MILLISECONDS)
        .addInterceptor(new ConnectivityInterceptor(context))
        .addInterceptor(new AuthInterceptor(authorizationProvider))
        .addInterceptor(new ClientHeadersInterceptor(authorizationProvider, propertiesDataManager))
        .addInterceptor(new AuthErrorInterceptor(rxBus, authorizationProvider));
    Intrinsics.checkNotNullExpressionValue(builder, "addInterceptor(...)");
    // Every log line from the interceptor goes through logHttpMessage.
    final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor((message) -> NetworkModule.logHttpMessage(message));
    // Example: if ApplicationInfo.flags has the FLAG_DEBUGGABLE bit set, the AND is non-zero and
    // headers and bodies are logged. With the bit clear, the logger logs nothing but stays in the
    // chain.
    final boolean debuggable =
        (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    httpLoggingInterceptor.setLevel(debuggable
        ? HttpLoggingInterceptor.Level.BODY
        : HttpLoggingInterceptor.Level.NONE);
    builder.addInterceptor(httpLoggingInterceptor);
    final OkHttpClient client = builder.build();
    Intrinsics.checkNotNullExpressionValue(client, "build(...)");
    return client;
  }

  /**
   * The api URL is read from settings when this runs and passed next to the Retrofit, whose own
   * base URL was read separately in provideRetrofit, so values passed here do not follow later
   * settings changes. Arguments reach ServerApi in a different order from the parameter list.
   */
  public final CashRegisterApi provideServerApi(retrofit2.Retrofit retrofit,
      SettingsDataManager settingsDataManager, AuthorizationProvider authorizationProvider,
      PropertiesDataManager propertiesDataManager,
      OfflineSerialNumbersDataManager offlineSerialNumbersDataManager,
      ShiftReceiptsRepository shiftReceiptsDataManager, OfflineApiReceipts offlineApiReceipts,
      ProductCatalogApi rensaTroRepository, ConfigurationDataManager configurationDataManager,
      Context context) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    Intrinsics.checkNotNullParameter(settingsDataManager, "settingsDataManager");
    Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
    Intrinsics.checkNotNullParameter(propertiesDataManager, "propertiesDataManager");
    Intrinsics.checkNotNullParameter(offlineSerialNumbersDataManager, "offlineSerialNumbersDataManager");
    Intrinsics.checkNotNullParameter(shiftReceiptsDataManager, "shiftReceiptsDataManager");
    Intrinsics.checkNotNullParameter(offlineApiReceipts, "offlineApiReceipts");
    Intrinsics.checkNotNullParameter(rensaTroRepository, "rensaTroRepository");
    Intrinsics.checkNotNullParameter(configurationDataManager, "configurationDataManager");
    Intrinsics.checkNotNullParameter(context, "context");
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
  public final retrofit2.Retrofit provideRetrofit(Gson gson, SettingsDataManager settingsDataManager,
      OkHttpClient okHttpClient) {
    // Retrofit consults converter factories in the order they were added, so scalars claims String
    // and primitive bodies and every other type falls through to Gson. Retrofit.Builder.baseUrl
    // throws IllegalArgumentException if the stored URL cannot be parsed or its path does not end
    // in a slash, so a bad setting fails here.
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(settingsDataManager, "settingsDataManager");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    // The base URL comes from settings as read during this call, and the client passed in is the
    // one from provideOkHttpClient. ScalarsConverterFactory is passed before the Gson-based retrofit2.converter.gson.GsonConverterFactory.create(gson).
    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
        .baseUrl(settingsDataManager.getApiUrl())
        .client(okHttpClient)
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
        .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        .build();
    // The result is fixed to the URL read above; a later change to the setting needs a new
    // Retrofit.
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }
}
