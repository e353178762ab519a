/*
 * Dagger factory for OfflineApiShift, which needs thirteen dependencies: shift, offline-shift,
 * cash-register, catalog, report, receipt, service-receipt, tax and reporting storage APIs,
 * authorization, a serial-number manager and a SchedulersProvider. The constructor only stores
 * Provider handles. get resolves each one and passes the results through createShift into the
 * OfflineApiShift constructor. Because every step passes arguments by position, the constructor,
 * create, get and createShift must keep the same order.
 */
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

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ShiftApiFactory implements Factory {
    /**
     * Fields are declared in the constructor's parameter order, which get, create and createShift
     * repeat.
     */
    private final Provider<ShiftApi> shiftApiProvider;
    /**
     * Supplies a SchedulersProvider, not an API, and is passed as the second argument.
     */
    private final Provider<SchedulersProvider> serviceApiProvider;
    private final Provider<AuthorizationProvider> authProvider;
    private final Provider<OfflineShiftApi> offlineShiftApiProvider;
    private final Provider<CashRegisterApi> cashRegisterApiProvider;
    private final Provider<ProductCatalogApi> productCatalogApiProvider;
    private final Provider<OfflineReportApi> offlineReportApiProvider;
    /**
     * ReceiptsApi and ReceiptApi are different interfaces whose names differ by one letter; this
     * one is the eighth argument and receiptApiProvider is the twelfth.
     */
    private final Provider<ReceiptsApi> receiptsApiProvider;
    private final Provider<ServiceReceiptsApi> serviceReceiptsApiProvider;
    private final Provider<TaxesApi> taxesApiProvider;
    private final Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider;
    private final Provider<ReceiptApi> receiptApiProvider;
    private final Provider<ReportingApi> reportingApiProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public ShiftApiFactory(Provider<ShiftApi> shiftApiProvider, Provider<SchedulersProvider> serviceApiProvider, Provider<AuthorizationProvider> authProvider, Provider<OfflineShiftApi> offlineShiftApiProvider, Provider<CashRegisterApi> cashRegisterApiProvider, Provider<ProductCatalogApi> productCatalogApiProvider, Provider<OfflineReportApi> offlineReportApiProvider, Provider<ReceiptsApi> receiptsApiProvider, Provider<ServiceReceiptsApi> serviceReceiptsApiProvider, Provider<TaxesApi> taxesApiProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, Provider<ReceiptApi> receiptApiProvider, Provider<ReportingApi> reportingApiProvider) {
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
        // Each call reads all thirteen providers once and constructs a new OfflineApiShift;
        // whether the dependencies are shared between calls is up to the providers themselves.
        return createShift(shiftApiProvider.get(), serviceApiProvider.get(), authProvider.get(), offlineShiftApiProvider.get(), cashRegisterApiProvider.get(), productCatalogApiProvider.get(), offlineReportApiProvider.get(), receiptsApiProvider.get(), serviceReceiptsApiProvider.get(), taxesApiProvider.get(), serialNumbersManagerProvider.get(), receiptApiProvider.get(), reportingApiProvider.get());
    }

    /**
     * Takes the same arguments in the same order as the constructor and only wraps them in a new
     * factory.
     */
    public static ShiftApiFactory create(Provider<ShiftApi> shiftApiProvider, Provider<SchedulersProvider> serviceApiProvider, Provider<AuthorizationProvider> authProvider, Provider<OfflineShiftApi> offlineShiftApiProvider, Provider<CashRegisterApi> cashRegisterApiProvider, Provider<ProductCatalogApi> productCatalogApiProvider, Provider<OfflineReportApi> offlineReportApiProvider, Provider<ReceiptsApi> receiptsApiProvider, Provider<ServiceReceiptsApi> serviceReceiptsApiProvider, Provider<TaxesApi> taxesApiProvider, Provider<OfflineSerialNumbersDataManager> serialNumbersManagerProvider, Provider<ReceiptApi> receiptApiProvider, Provider<ReportingApi> reportingApiProvider) {
        return new ShiftApiFactory(shiftApiProvider, serviceApiProvider, authProvider, offlineShiftApiProvider, cashRegisterApiProvider, productCatalogApiProvider, offlineReportApiProvider, receiptsApiProvider, serviceReceiptsApiProvider, taxesApiProvider, serialNumbersManagerProvider, receiptApiProvider, reportingApiProvider);
    }

    /**
     * Builds the shift source directly from ready objects, bypassing the providers. Arguments go
     * to OfflineApiShift in the order they arrive, so a new dependency must be added at the same
     * position here, in the constructor, in create and in get.
     */
    public static OfflineApiShift createShift(ShiftApi shiftApi, SchedulersProvider serviceApi, AuthorizationProvider authorizationProvider, OfflineShiftApi offlineShiftApi, CashRegisterApi cashRegisterApi, ProductCatalogApi productCatalogApi, OfflineReportApi offlineReportApi, ReceiptsApi receiptsApi, ServiceReceiptsApi serviceReceiptsApi, TaxesApi taxesApi, OfflineSerialNumbersDataManager offlineSerialNumbersDataManager, ReceiptApi receiptApi, ReportingApi reportingApi) {
        return new OfflineApiShift(shiftApi, serviceApi, authorizationProvider, offlineShiftApi, cashRegisterApi, productCatalogApi, offlineReportApi, receiptsApi, serviceReceiptsApi, taxesApi, offlineSerialNumbersDataManager, receiptApi, reportingApi);
    }
}
