/*
 * Dagger factory for OfflineApiReceipts, which needs thirteen dependencies: receipt, shift, tax,
 * catalog, report and service-receipt storage APIs, authorization, configuration, cash-register
 * and serial-number managers, and a SchedulersProvider. The constructor only stores Provider
 * handles. get resolves each one and passes the results through createReceipts into the
 * OfflineApiReceipts constructor. Because every step passes arguments by position, the
 * constructor, create, get and createReceipts must keep the same order.
 */
package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiReceipts;
import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.OfflineReportApi;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ReceiptApi;
import app.offline.api.ReceiptsApi;
import app.offline.api.ServiceReceiptsApi;
import app.offline.api.ShiftApi;
import app.offline.api.TaxesApi;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ReceiptsApiFactory implements Factory {
    /**
     * Fields are listed alphabetically; the order that matters is the constructor's parameter
     * order, which create, get and createReceipts all repeat.
     */
    private final Provider<AuthorizationProvider> authProvider;
    private final Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider;
    private final Provider<ConfigurationDataManager> configurationManagerProvider;
    private final Provider<OfflineReportApi> offlineReportApiProvider;
    /**
     * Has the same type as serviceReceiptsApiProvider, so the compiler cannot catch the two being
     * swapped; they differ only by position, tenth and seventh argument respectively.
     */
    private final Provider<ServiceReceiptsApi> offlineServiceReceiptsApiProvider;
    private final Provider<ProductCatalogApi> productCatalogApiProvider;
    private final Provider<ReceiptApi> receiptApiProvider;
    private final Provider<ReceiptsApi> receiptsApiProvider;
    private final Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider;
    /**
     * Supplies a SchedulersProvider, not an API, and is passed as the eleventh argument.
     */
    private final Provider<SchedulersProvider> serviceApiProvider;
    /**
     * Same type as offlineServiceReceiptsApiProvider; goes in as the seventh argument.
     */
    private final Provider<ServiceReceiptsApi> serviceReceiptsApiProvider;
    private final Provider<ShiftApi> shiftApiProvider;
    private final Provider<TaxesApi> taxesApiProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public ReceiptsApiFactory(Provider<ReceiptsApi> receiptsApiProvider, Provider<ProductCatalogApi> productCatalogApiProvider, Provider<AuthorizationProvider> authProvider, Provider<ConfigurationDataManager> configurationManagerProvider, Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider, Provider<ShiftApi> shiftApiProvider, Provider<ServiceReceiptsApi> serviceReceiptsApiProvider, Provider<OfflineReportApi> offlineReportApiProvider, Provider<TaxesApi> taxesApiProvider, Provider<ServiceReceiptsApi> offlineServiceReceiptsApiProvider, Provider<SchedulersProvider> serviceApiProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, Provider<ReceiptApi> receiptApiProvider) {
        this.receiptsApiProvider = receiptsApiProvider;
        this.productCatalogApiProvider = productCatalogApiProvider;
        this.authProvider = authProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.cashRegisterInfoManagerProvider = cashRegisterInfoManagerProvider;
        this.shiftApiProvider = shiftApiProvider;
        this.serviceReceiptsApiProvider = serviceReceiptsApiProvider;
        this.offlineReportApiProvider = offlineReportApiProvider;
        this.taxesApiProvider = taxesApiProvider;
        this.offlineServiceReceiptsApiProvider = offlineServiceReceiptsApiProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.serialNumbersManagerProvider = serialNumbersManagerProvider;
        this.receiptApiProvider = receiptApiProvider;
    }

    @Override
    public OfflineApiReceipts get() {
        // Each call reads all thirteen providers once and constructs a new OfflineApiReceipts;
        // whether the dependencies are shared between calls is up to the providers themselves.
        return createReceipts(this.receiptsApiProvider.get(), this.productCatalogApiProvider.get(), this.authProvider.get(), this.configurationManagerProvider.get(), this.cashRegisterInfoManagerProvider.get(), this.shiftApiProvider.get(), this.serviceReceiptsApiProvider.get(), this.offlineReportApiProvider.get(), this.taxesApiProvider.get(), this.offlineServiceReceiptsApiProvider.get(), this.serviceApiProvider.get(), this.serialNumbersManagerProvider.get(), this.receiptApiProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor and only wraps them in a new
     * factory.
     */
    public static ReceiptsApiFactory create(Provider<ReceiptsApi> receiptsApiProvider, Provider<ProductCatalogApi> productCatalogApiProvider, Provider<AuthorizationProvider> authProvider, Provider<ConfigurationDataManager> configurationManagerProvider, Provider<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider, Provider<ShiftApi> shiftApiProvider, Provider<ServiceReceiptsApi> serviceReceiptsApiProvider, Provider<OfflineReportApi> offlineReportApiProvider, Provider<TaxesApi> taxesApiProvider, Provider<ServiceReceiptsApi> offlineServiceReceiptsApiProvider, Provider<SchedulersProvider> serviceApiProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, Provider<ReceiptApi> receiptApiProvider) {
        return new ReceiptsApiFactory(receiptsApiProvider, productCatalogApiProvider, authProvider, configurationManagerProvider, cashRegisterInfoManagerProvider, shiftApiProvider, serviceReceiptsApiProvider, offlineReportApiProvider, taxesApiProvider, offlineServiceReceiptsApiProvider, serviceApiProvider, serialNumbersManagerProvider, receiptApiProvider);
    }

    /**
     * Builds the receipts source directly from ready objects, bypassing the providers. Arguments
     * go to OfflineApiReceipts in the same order they arrive, so a new dependency must be added at
     * the same position here, in the constructor, in create and in get.
     */
    public static OfflineApiReceipts createReceipts(ReceiptsApi receiptsApi, ProductCatalogApi productCatalogApi, AuthorizationProvider authorizationProvider, ConfigurationDataManager configurationDataManager, CashRegisterInfoDataManager cashRegisterInfoDataManager, ShiftApi shiftApi, ServiceReceiptsApi serviceReceiptsApi, OfflineReportApi offlineReportApi, TaxesApi taxesApi, ServiceReceiptsApi offlineServiceReceiptsApi, SchedulersProvider serviceApi, OfflineSerialNumbersDataManager offlineSerialNumbersDataManager, ReceiptApi receiptApi) {
        return new OfflineApiReceipts(receiptsApi, productCatalogApi, authorizationProvider, configurationDataManager, cashRegisterInfoDataManager, shiftApi, serviceReceiptsApi, offlineReportApi, taxesApi, offlineServiceReceiptsApi, serviceApi, offlineSerialNumbersDataManager, receiptApi);
    }
}
