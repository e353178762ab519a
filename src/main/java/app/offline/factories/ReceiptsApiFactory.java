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

import sc.b_2;

import tn.c_2;

import yo.a_2;

/**
 * Builds an OfflineApiReceipts from thirteen holders. Field order here differs from parameter
 * order, and only parameter order matters for wiring.
 */
public final class ReceiptsApiFactory implements c_2 {
    private final a_2<AuthorizationProvider> authProvider;
    private final a_2<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider;
    private final a_2<ConfigurationDataManager> configurationManagerProvider;
    private final a_2<OfflineReportApi> offlineReportApiProvider;
    private final a_2<ServiceReceiptsApi> offlineServiceReceiptsApiProvider;
    private final a_2<ProductCatalogApi> productCatalogApiProvider;
    private final a_2<ReceiptApi> receiptApiProvider;
    private final a_2<ReceiptsApi> receiptsApiProvider;
    private final a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider;
    private final a_2<b_2> serviceApiProvider;
    /**
     * Same type as offlineServiceReceiptsApiProvider. The compiler cannot tell the two apart, so
     * swapping them anywhere in this class still compiles and hands each instance to the other
     * slot.
     */
    private final a_2<ServiceReceiptsApi> serviceReceiptsApiProvider;
    private final a_2<ShiftApi> shiftApiProvider;
    private final a_2<TaxesApi> taxesApiProvider;

    /**
     * serviceReceiptsApiProvider comes seventh and offlineServiceReceiptsApiProvider tenth.
     * create() and createReceipts() use the same positions, and callers must pass the two
     * ServiceReceiptsApi holders in that order.
     */
    public ReceiptsApiFactory(a_2<ReceiptsApi> receiptsApiProvider, a_2<ProductCatalogApi> productCatalogApiProvider, a_2<AuthorizationProvider> authProvider, a_2<ConfigurationDataManager> configurationManagerProvider, a_2<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider, a_2<ShiftApi> shiftApiProvider, a_2<ServiceReceiptsApi> serviceReceiptsApiProvider, a_2<OfflineReportApi> offlineReportApiProvider, a_2<TaxesApi> taxesApiProvider, a_2<ServiceReceiptsApi> offlineServiceReceiptsApiProvider, a_2<b_2> serviceApiProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, a_2<ReceiptApi> receiptApiProvider) {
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
        // Each holder is read on every call, in createReceipts order. A second call reads all
        // thirteen again.
        return createReceipts(this.receiptsApiProvider.get(), this.productCatalogApiProvider.get(), this.authProvider.get(), this.configurationManagerProvider.get(), this.cashRegisterInfoManagerProvider.get(), this.shiftApiProvider.get(), this.serviceReceiptsApiProvider.get(), this.offlineReportApiProvider.get(), this.taxesApiProvider.get(), this.offlineServiceReceiptsApiProvider.get(), this.serviceApiProvider.get(), this.serialNumbersManagerProvider.get(), this.receiptApiProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, with identical parameter order.
     */
    public static ReceiptsApiFactory create(a_2<ReceiptsApi> receiptsApiProvider, a_2<ProductCatalogApi> productCatalogApiProvider, a_2<AuthorizationProvider> authProvider, a_2<ConfigurationDataManager> configurationManagerProvider, a_2<CashRegisterInfoDataManager> cashRegisterInfoManagerProvider, a_2<ShiftApi> shiftApiProvider, a_2<ServiceReceiptsApi> serviceReceiptsApiProvider, a_2<OfflineReportApi> offlineReportApiProvider, a_2<TaxesApi> taxesApiProvider, a_2<ServiceReceiptsApi> offlineServiceReceiptsApiProvider, a_2<b_2> serviceApiProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, a_2<ReceiptApi> receiptApiProvider) {
        return new ReceiptsApiFactory(receiptsApiProvider, productCatalogApiProvider, authProvider, configurationManagerProvider, cashRegisterInfoManagerProvider, shiftApiProvider, serviceReceiptsApiProvider, offlineReportApiProvider, taxesApiProvider, offlineServiceReceiptsApiProvider, serviceApiProvider, serialNumbersManagerProvider, receiptApiProvider);
    }

    /**
     * Positional mirror of the OfflineApiReceipts constructor. offlineServiceReceiptsApi goes
     * tenth, after taxesApi, not next to serviceReceiptsApi.
     */
    public static OfflineApiReceipts createReceipts(ReceiptsApi receiptsApi, ProductCatalogApi productCatalogApi, AuthorizationProvider authorizationProvider, ConfigurationDataManager configurationDataManager, CashRegisterInfoDataManager cashRegisterInfoDataManager, ShiftApi shiftApi, ServiceReceiptsApi serviceReceiptsApi, OfflineReportApi offlineReportApi, TaxesApi taxesApi, ServiceReceiptsApi offlineServiceReceiptsApi, b_2 serviceApi, OfflineSerialNumbersDataManager offlineSerialNumbersDataManager, ReceiptApi receiptApi) {
        return new OfflineApiReceipts(receiptsApi, productCatalogApi, authorizationProvider, configurationDataManager, cashRegisterInfoDataManager, shiftApi, serviceReceiptsApi, offlineReportApi, taxesApi, offlineServiceReceiptsApi, serviceApi, offlineSerialNumbersDataManager, receiptApi);
    }
}
