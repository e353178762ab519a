/*
 * Supplies OfflineReceiptsDataManager instances from eleven providers. get resolves each provider,
 * casts the result and passes all eleven to create, which calls the manager's constructor. The
 * wiring is purely positional, so the providers must arrive in the order the manager's constructor
 * expects.
 */
package app.offline2;

import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;

import app.zalbevan.ApiSelector;
import app.offline.api.OfflineReportApi;
import app.offline.api.OfflineShiftApi;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ReceiptsApi;
import app.offline.api.ReportingApi;
import app.offline.api.ServiceReceiptsApi;
import app.common.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class OfflineReceiptsDataManagerFactory implements Factory {
    /**
     * Each field holds an untyped Provider; nothing checks what it yields until get casts the
     * result.
     */
    private final Provider apiResolverProvider;
    private final Provider offlineReceiptsRepositoryProvider;
    private final Provider offlineReceiptsCacheProvider;
    private final Provider offlineShiftsRepositoryProvider;
    private final Provider rensaTroRepositoryProvider;
    private final Provider offlineServicesProvider;
    private final Provider authorizationProviderSource;
    private final Provider schedulersProvider;
    private final Provider propertiesDataManagerProvider;
    private final Provider configurationDataManagerProvider;
    private final Provider offlineReceiptsConfigProvider;

    /**
     * Provider n is stored in the nth field. The field names don't tell what each must yield; the
     * casts in get do: the third must yield ServiceReceiptsApi, the fourth OfflineReportApi, the
     * fifth ProductCatalogApi, the sixth OfflineShiftApi and the eleventh ReportingApi.
     */
    public OfflineReceiptsDataManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.apiResolverProvider = provider;
        this.offlineReceiptsRepositoryProvider = provider2;
        this.offlineReceiptsCacheProvider = provider3;
        this.offlineShiftsRepositoryProvider = provider4;
        this.rensaTroRepositoryProvider = provider5;
        this.offlineServicesProvider = provider6;
        this.authorizationProviderSource = provider7;
        this.schedulersProvider = provider8;
        this.propertiesDataManagerProvider = provider9;
        this.configurationDataManagerProvider = provider10;
        this.offlineReceiptsConfigProvider = provider11;
    }

    /**
     * Static alias of the constructor, with the same positional contract.
     */
    public static OfflineReceiptsDataManagerFactory of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        return new OfflineReceiptsDataManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Passes its arguments through in the same order. Go by the parameter types, not the names:
     * for example, offlineShiftsRepository is an OfflineReportApi and offlineServices is an
     * OfflineShiftApi.
     */
    public static OfflineReceiptsDataManager create(ApiSelector apiResolver, ReceiptsApi offlineReceiptsRepository, ServiceReceiptsApi offlineReceiptsCache, OfflineReportApi offlineShiftsRepository, ProductCatalogApi rensaTroRepository, OfflineShiftApi offlineServices, AuthorizationProvider authorizationProviderSource, SchedulersProvider schedulersProvider, PropertiesDataManager propertiesDataManager, ConfigurationDataManager configurationDataManager, ReportingApi offlineReportApi) {
        return new OfflineReceiptsDataManager(apiResolver, offlineReceiptsRepository, offlineReceiptsCache, offlineShiftsRepository, rensaTroRepository, offlineServices, authorizationProviderSource, schedulersProvider, propertiesDataManager, configurationDataManager, offlineReportApi);
    }

    @Override
    public OfflineReceiptsDataManager get() {
        // Each call invokes every provider once, left to right in field order, and builds a new
        // manager. A provider that yields the wrong type throws ClassCastException before anything
        // is constructed.
        return create((ApiSelector) this.apiResolverProvider.get(), (ReceiptsApi) this.offlineReceiptsRepositoryProvider.get(), (ServiceReceiptsApi) this.offlineReceiptsCacheProvider.get(), (OfflineReportApi) this.offlineShiftsRepositoryProvider.get(), (ProductCatalogApi) this.rensaTroRepositoryProvider.get(), (OfflineShiftApi) this.offlineServicesProvider.get(), (AuthorizationProvider) this.authorizationProviderSource.get(), (SchedulersProvider) this.schedulersProvider.get(), (PropertiesDataManager) this.propertiesDataManagerProvider.get(), (ConfigurationDataManager) this.configurationDataManagerProvider.get(), (ReportingApi) this.offlineReceiptsConfigProvider.get());
    }
}
