/*
 * Assembles a CashRegisterApi from ten inputs: a Retrofit; settings, authorization, properties,
 * offline serial-number and configuration managers; a ShiftReceiptsRepository; an
 * OfflineApiReceipts source; a ProductCatalogApi; and a Context. get() resolves every provider and
 * forwards the values in a fixed order through the static proxy to NetworkModule.provideServerApi,
 * which the proxy null-checks. OfflineRepositoryFactory also produces CashRegisterApi from a
 * different input set, so which one a consumer receives depends on how the component binds them.
 * The Retrofit input is the type RetrofitFactory produces.
 */
package app.di2;

import android.content.Context;

import app.api.CashRegisterApi;
import app.offline.api.ProductCatalogApi;
import app.shift.ShiftReceiptsRepository;
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.settings.SettingsDataManager;

public final class SyncServiceFactory implements Factory<CashRegisterApi> {

    private final NetworkModule module;

    /**
     * Provider of the Retrofit type that RetrofitFactory produces.
     */
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<SettingsDataManager> settingsProvider;

    /**
     * OkHttpClientFactory and OfflineRepositoryFactory request this same AuthorizationProvider
     * type.
     */
    private final Provider<AuthorizationProvider> authProvider;

    private final Provider<PropertiesDataManager> preferencesProvider;

    /**
     * Supplies the OfflineSerialNumbersDataManager that the module receives as
     * serialNumbersDataManager.
     */
    private final Provider<OfflineSerialNumbersDataManager> serialNumbersProvider;

    /**
     * Supplies the ShiftReceiptsRepository; OfflineRepositoryFactory requests the same type.
     */
    private final Provider<ShiftReceiptsRepository> productSyncProvider;

    private final Provider<OfflineApiReceipts> receiptsApiProvider;

    /**
     * Supplies the ProductCatalogApi that the module receives as offlineDataApi.
     */
    private final Provider<ProductCatalogApi> offlineDataApiProvider;

    private final Provider<ConfigurationDataManager> configurationProvider;

    /**
     * The Context comes last in the module call, after the configuration manager.
     */
    private final Provider<Context> contextProvider;

    public SyncServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
            Provider<SettingsDataManager> settingsProvider,
            Provider<AuthorizationProvider> authProvider,
            Provider<PropertiesDataManager> preferencesProvider,
            Provider<OfflineSerialNumbersDataManager> serialNumbersProvider,
            Provider<ShiftReceiptsRepository> productSyncProvider,
            Provider<OfflineApiReceipts> receiptsApiProvider,
            Provider<ProductCatalogApi> offlineDataApiProvider,
            Provider<ConfigurationDataManager> configurationProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
        this.preferencesProvider = preferencesProvider;
        this.serialNumbersProvider = serialNumbersProvider;
        this.productSyncProvider = productSyncProvider;
        this.receiptsApiProvider = receiptsApiProvider;
        this.offlineDataApiProvider = offlineDataApiProvider;
        this.configurationProvider = configurationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CashRegisterApi get() {
        // All ten providers are resolved on each call in argument order, so every get() makes ten
        // lookups and one module call. Nothing is kept between calls.
        return proxyProvideSyncService(module, retrofitProvider.get(), settingsProvider.get(), authProvider.get(), preferencesProvider.get(), serialNumbersProvider.get(), productSyncProvider.get(), receiptsApiProvider.get(), offlineDataApiProvider.get(), configurationProvider.get(), contextProvider.get());
    }

    /**
     * All ten parameters have distinct types, so an argument in the wrong slot is a compile error
     * rather than a silent swap.
     */
    public static SyncServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<SettingsDataManager> settingsProvider,
            Provider<AuthorizationProvider> authProvider,
            Provider<PropertiesDataManager> preferencesProvider,
            Provider<OfflineSerialNumbersDataManager> serialNumbersProvider,
            Provider<ShiftReceiptsRepository> productSyncProvider,
            Provider<OfflineApiReceipts> receiptsApiProvider,
            Provider<ProductCatalogApi> offlineDataApiProvider,
            Provider<ConfigurationDataManager> configurationProvider,
            Provider<Context> contextProvider) {
        return new SyncServiceFactory(module, retrofitProvider, settingsProvider, authProvider, preferencesProvider, serialNumbersProvider, productSyncProvider, receiptsApiProvider, offlineDataApiProvider, configurationProvider, contextProvider);
    }

    public static CashRegisterApi proxyProvideSyncService(NetworkModule module,
            Retrofit retrofit, SettingsDataManager settingsDataManager,
            AuthorizationProvider authorizationProvider,
            PropertiesDataManager propertiesDataManager,
            OfflineSerialNumbersDataManager serialNumbersDataManager,
            ShiftReceiptsRepository shiftReceiptsRepository,
            OfflineApiReceipts offlineApiReceipts, ProductCatalogApi offlineDataApi,
            ConfigurationDataManager configurationDataManager, Context context) {
        // Static form for callers with values already resolved. A null return from the module
        // raises NullPointerException instead of being handed to consumers.
        return Preconditions.checkNotNullFromProvides(module.provideServerApi(retrofit, settingsDataManager, authorizationProvider, propertiesDataManager, serialNumbersDataManager, shiftReceiptsRepository, offlineApiReceipts, offlineDataApi, configurationDataManager, context));
    }
}
