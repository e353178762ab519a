package app.offline.factories;

import com.fennerex.application.data.network.offline.source.OfflineApiShift;
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import app.offline.api.CashRegisterApi;
import app.offline.api.OfflineReportApi;
import app.offline.api.OfflineShiftApi;
import app.offline.api.ProductCatalogApi;
import app.offline.api.ReceiptApi;
import app.offline.api.ReceiptsApi;
import app.offline.api.ReportingApi;
import app.offline.api.ServiceReceiptsApi;
import app.offline.api.ShiftApi;
import app.offline.api.TaxesApi;

import sc.b_2;

import tn.c_2;

import yo.a_2;

/**
 * Builds an OfflineApiShift from thirteen holders. Adding or removing a dependency means changing
 * the fields, constructor, get(), create() and createShift() together.
 */
public final class ShiftApiFactory implements c_2 {
    private final a_2<ShiftApi> shiftApiProvider;
    private final a_2<b_2> serviceApiProvider;
    private final a_2<AuthorizationProvider> authProvider;
    private final a_2<OfflineShiftApi> offlineShiftApiProvider;
    private final a_2<CashRegisterApi> cashRegisterApiProvider;
    private final a_2<ProductCatalogApi> productCatalogApiProvider;
    private final a_2<OfflineReportApi> offlineReportApiProvider;
    private final a_2<ReceiptsApi> receiptsApiProvider;
    private final a_2<ServiceReceiptsApi> serviceReceiptsApiProvider;
    private final a_2<TaxesApi> taxesApiProvider;
    private final a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider;
    private final a_2<ReceiptApi> receiptApiProvider;
    private final a_2<ReportingApi> reportingApiProvider;

    /**
     * ShiftApi and ReceiptApi, and ReceiptsApi and ReportingApi, have near-identical names. Every
     * type here is distinct, though, so a misplaced argument fails to compile instead of silently
     * swapping instances.
     */
    public ShiftApiFactory(a_2<ShiftApi> shiftApiProvider, a_2<b_2> serviceApiProvider, a_2<AuthorizationProvider> authProvider, a_2<OfflineShiftApi> offlineShiftApiProvider, a_2<CashRegisterApi> cashRegisterApiProvider, a_2<ProductCatalogApi> productCatalogApiProvider, a_2<OfflineReportApi> offlineReportApiProvider, a_2<ReceiptsApi> receiptsApiProvider, a_2<ServiceReceiptsApi> serviceReceiptsApiProvider, a_2<TaxesApi> taxesApiProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, a_2<ReceiptApi> receiptApiProvider, a_2<ReportingApi> reportingApiProvider) {
        this.shiftApiProvider = shiftApiProvider;
        this.serviceApiProvider = serviceApiProvider;
        this.authProvider = authProvider;
        this.offlineShiftApiProvider = offlineShiftApiProvider;
        this.cashRegisterApiProvider = cashRegisterApiProvider;
        this.productCatalogApiProvider = productCatalogApiProvider;
        this.offlineReportApiProvider = offlineReportApiProvider;
        this.receiptsApiProvider = receiptsApiProvider;
        this.serviceReceiptsApiProvider = serviceReceiptsApiProvider;
        this.taxesApiProvider = taxesApiProvider;
        this.serialNumbersManagerProvider = serialNumbersManagerProvider;
        this.receiptApiProvider = receiptApiProvider;
        this.reportingApiProvider = reportingApiProvider;
    }

    @Override
    public OfflineApiShift get() {
        // Every holder is read on each call, in createShift order, so nothing is fetched when the
        // factory itself is built.
        return createShift(shiftApiProvider.get(), serviceApiProvider.get(), authProvider.get(), offlineShiftApiProvider.get(), cashRegisterApiProvider.get(), productCatalogApiProvider.get(), offlineReportApiProvider.get(), receiptsApiProvider.get(), serviceReceiptsApiProvider.get(), taxesApiProvider.get(), serialNumbersManagerProvider.get(), receiptApiProvider.get(), reportingApiProvider.get());
    }

    /**
     * Static entry equivalent to the constructor. It adds no checks of its own.
     */
    public static ShiftApiFactory create(a_2<ShiftApi> shiftApiProvider, a_2<b_2> serviceApiProvider, a_2<AuthorizationProvider> authProvider, a_2<OfflineShiftApi> offlineShiftApiProvider, a_2<CashRegisterApi> cashRegisterApiProvider, a_2<ProductCatalogApi> productCatalogApiProvider, a_2<OfflineReportApi> offlineReportApiProvider, a_2<ReceiptsApi> receiptsApiProvider, a_2<ServiceReceiptsApi> serviceReceiptsApiProvider, a_2<TaxesApi> taxesApiProvider, a_2<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, a_2<ReceiptApi> receiptApiProvider, a_2<ReportingApi> reportingApiProvider) {
        return new ShiftApiFactory(shiftApiProvider, serviceApiProvider, authProvider, offlineShiftApiProvider, cashRegisterApiProvider, productCatalogApiProvider, offlineReportApiProvider, receiptsApiProvider, serviceReceiptsApiProvider, taxesApiProvider, serialNumbersManagerProvider, receiptApiProvider, reportingApiProvider);
    }

    /**
     * Argument order mirrors the OfflineApiShift constructor one to one. Keep both lists in step
     * when either changes.
     */
    public static OfflineApiShift createShift(ShiftApi shiftApi, b_2 serviceApi, AuthorizationProvider authorizationProvider, OfflineShiftApi offlineShiftApi, CashRegisterApi cashRegisterApi, ProductCatalogApi productCatalogApi, OfflineReportApi offlineReportApi, ReceiptsApi receiptsApi, ServiceReceiptsApi serviceReceiptsApi, TaxesApi taxesApi, OfflineSerialNumbersDataManager offlineSerialNumbersDataManager, ReceiptApi receiptApi, ReportingApi reportingApi) {
        return new OfflineApiShift(shiftApi, serviceApi, authorizationProvider, offlineShiftApi, cashRegisterApi, productCatalogApi, offlineReportApi, receiptsApi, serviceReceiptsApi, taxesApi, offlineSerialNumbersDataManager, receiptApi, reportingApi);
    }
}
