/*
 * Assembles a CashRegisterApi from eight collaborators: the profile, shift, receipts and products
 * offline sources, a TaxesSource, a ShiftReceiptsRepository, a ReportingApi and an
 * AuthorizationProvider. get() resolves each one from its own provider and forwards them through
 * the static proxy to NetworkModule.provideOfflineApi. The proxy null-checks the result.
 * SyncServiceFactory produces the same CashRegisterApi type from a different set of inputs.
 */
package app.di2;

import app.api.CashRegisterApi;
import app.offline.api.ReportingApi;
import app.offline.factories.TaxesSource;
import app.shift.ShiftReceiptsRepository;
import com.fennerex.application.data.network.offline.source.OfflineApiProducts;
import com.fennerex.application.data.network.offline.source.OfflineApiProfile;
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts;
import com.fennerex.application.data.network.offline.source.OfflineApiShift;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineRepositoryFactory implements Factory<CashRegisterApi> {

    private final NetworkModule module;

    private final Provider<OfflineApiProfile> profileApiProvider;

    private final Provider<OfflineApiShift> shiftApiProvider;

    private final Provider<OfflineApiReceipts> receiptsApiProvider;

    /**
     * Supplies the TaxesSource that the module receives as its fourth argument, after the three
     * offline sources.
     */
    private final Provider<TaxesSource> settingsProvider;

    private final Provider<OfflineApiProducts> productsApiProvider;

    /**
     * Supplies the ShiftReceiptsRepository that the module receives as productSyncDataSource.
     */
    private final Provider<ShiftReceiptsRepository> productSyncProvider;

    /**
     * Supplies the ReportingApi that the module receives as serialNumbersApi.
     */
    private final Provider<ReportingApi> serialNumbersProvider;

    /**
     * OkHttpClientFactory and SyncServiceFactory request this same AuthorizationProvider type.
     */
    private final Provider<AuthorizationProvider> authProvider;

    public OfflineRepositoryFactory(NetworkModule module,
            Provider<OfflineApiProfile> profileApiProvider,
            Provider<OfflineApiShift> shiftApiProvider,
            Provider<OfflineApiReceipts> receiptsApiProvider,
            Provider<TaxesSource> settingsProvider,
            Provider<OfflineApiProducts> productsApiProvider,
            Provider<ShiftReceiptsRepository> productSyncProvider,
            Provider<ReportingApi> serialNumbersProvider,
            Provider<AuthorizationProvider> authProvider) {
        this.module = module;
        this.profileApiProvider = profileApiProvider;
        this.shiftApiProvider = shiftApiProvider;
        this.receiptsApiProvider = receiptsApiProvider;
        this.settingsProvider = settingsProvider;
        this.productsApiProvider = productsApiProvider;
        this.productSyncProvider = productSyncProvider;
        this.serialNumbersProvider = serialNumbersProvider;
        this.authProvider = authProvider;
    }

    @Override
    public CashRegisterApi get() {
        // All eight providers are resolved in declaration order on every call, and this factory
        // keeps nothing between calls.
        return proxyProvideOfflineRepository(module, profileApiProvider.get(), shiftApiProvider.get(), receiptsApiProvider.get(), settingsProvider.get(), productsApiProvider.get(), productSyncProvider.get(), serialNumbersProvider.get(), authProvider.get());
    }

    /**
     * All eight provider types differ, so an argument placed in the wrong slot fails to compile
     * instead of being silently misrouted.
     */
    public static OfflineRepositoryFactory create(NetworkModule module,
            Provider<OfflineApiProfile> profileApiProvider,
            Provider<OfflineApiShift> shiftApiProvider,
            Provider<OfflineApiReceipts> receiptsApiProvider,
            Provider<TaxesSource> settingsProvider,
            Provider<OfflineApiProducts> productsApiProvider,
            Provider<ShiftReceiptsRepository> productSyncProvider,
            Provider<ReportingApi> serialNumbersProvider,
            Provider<AuthorizationProvider> authProvider) {
        return new OfflineRepositoryFactory(module, profileApiProvider, shiftApiProvider, receiptsApiProvider, settingsProvider, productsApiProvider, productSyncProvider, serialNumbersProvider, authProvider);
    }

    public static CashRegisterApi proxyProvideOfflineRepository(NetworkModule module,
            OfflineApiProfile profileApi, OfflineApiShift shiftApi, OfflineApiReceipts receiptsApi,
            TaxesSource taxesManager, OfflineApiProducts productsApi,
            ShiftReceiptsRepository productSyncDataSource, ReportingApi serialNumbersApi,
            AuthorizationProvider authorizationProvider) {
        // Throws NullPointerException if provideOfflineApi returns null.
        return Preconditions.checkNotNullFromProvides(module.provideOfflineApi(profileApi, shiftApi, receiptsApi, taxesManager, productsApi, productSyncDataSource, serialNumbersApi, authorizationProvider));
    }
}
