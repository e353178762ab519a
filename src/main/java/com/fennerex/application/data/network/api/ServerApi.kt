/*
 * Implements CashRegisterApi against the cash-register server through a Retrofit service, mostly
 * by forwarding each call to one service method and returning its Rx Single or Completable
 * unchanged. Calls whose responses carry receipt, shift or report serials also raise the matching
 * counters in offlineSerialNumbersDataManager to one above the highest serial seen. Receipts from
 * searches, fetches and sales pass through normalizeReceipt, which copies tax codes into each
 * good. Fetched and newly created receipts are then saved to shiftReceiptsRepository, whose cache
 * is cleared when a shift is opened or closed. A few members only build URL strings from apiUrl
 * and make no request.
 */
package com.fennerex.application.data.network.api

import android.content.Context
import app.api.CashRegisterApi
import com.fennerex.application.data.network.api.CashRegisterApi as ServerApiService
import app.offline.api.ProductCatalogApi
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.OfflineSerialNumbersDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.authorization.LoginCredentials
import com.fennerex.application.domain.models.cart.CartGood
import com.fennerex.application.domain.models.file.FileType
import com.fennerex.application.domain.models.file.download.RemoteFileParameters
import com.fennerex.application.domain.models.iban.toDomainModel
import com.fennerex.application.domain.models.offlineshift.ShiftRequest
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderCall
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.organization.OrganizationSettings
import com.fennerex.application.domain.models.organization.toDomainModel
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.VerifyRequest
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.CloseShiftRequest
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.TransactionType
import com.fennerex.application.domain.models.welmelor.WelmeLorRequest
import com.fennerex.application.exceptions.NoItemFoundException
import com.fennerex.application.exceptions.ProductWithBarcodeNotFoundException
import com.fennerex.common.datatypes.ProductCount
import com.fennerex.common.formatter.DateDisplayFormat.REQUEST_DATETIME_FORMAT
import app.config.AppConfig
import app.formatting.formatDate
import app.formatting.formatDateWith
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.logDebug
import logging.logException
import params.GoOfflineParams
import retrofit2.Retrofit
import app.shift.ShiftReceiptsRepository
import java.util.Date
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.acquiring.AcquiringTerminal
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.application.domain.models.cart.Cart
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo
import com.fennerex.application.domain.models.cashregister.RemoteDetailedCashRegisterInfo
import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.models.iban.IbanInfo
import com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation
import com.fennerex.application.domain.models.invoice.InvoiceInformation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.domain.models.welmelor.WelmeLorResponse
import app.terminal.Terminal

/**
 * apiUrl is joined directly with relative paths such as receipts/ and reports/, so it must end
 * with a path separator for the built addresses to be valid. retrofit is used only once, to create
 * service. configurationDataManager is read only by openShift.
 */
class ServerApi(
        retrofit: Retrofit,
        private val apiUrl: String,
        private val offlineSerialNumbersDataManager: OfflineSerialNumbersDataManager,
        private val authorizationProvider: AuthorizationProvider,
        private val propertiesDataManager: PropertiesDataManager,
        private val context: Context,
        private val offlineApiReceipts: OfflineApiReceipts,
        private val shiftReceiptsRepository: ShiftReceiptsRepository,
        private val rensaTroRepository: ProductCatalogApi,
        private val configurationDataManager: ConfigurationDataManager) : CashRegisterApi {

    companion object

    /**
     * Retrofit proxy that performs the server requests. It is imported under the alias
     * ServerApiService because the interface this class implements has the same simple name.
     */
    private val service = retrofit.create(ServerApiService::class.java)

    override fun getConfiguration(): Single<RemoteCashRegisterInfo> {
        return service.getCashRegisterInfo()
    }

    override fun getShiftReceipts(fiscalNumber: String,
                                  page: Int,
                                  pageSize: Int): Single<ListResponse<RemoteDetailedCashRegisterInfo>> {
        return service.getCashRegisters(fiscalNumber, offset = page, limit = pageSize)
    }

    override fun getCartState(): Completable {
        return service.syncOrders()
    }

    override fun addToCart(good: CartGood): Completable {
        return service.updateCartGood(good)
    }

    override fun getTicket(receiptId: String): String {
        // Builds the PDF address locally with no request. For receiptId 42 the result is apiUrl
        // followed by receipts/42/pdf, the same string that emitReceiptPdf produces.
        return "${apiUrl}receipts/${receiptId}/pdf"
    }

    override fun submitOrder(order: OrderReceiptDraft): Single<OrderReceiptDraft> {
        return service.editOrder(order)
    }

    override fun getProducts(): Single<Cart> {
        return service.getCart()
    }

    override fun updateOrder(innum: String, number: String): Single<String> {
        return service.callTelephony(OrderCall(innum, number))
    }

    override fun addCartGood(goodId: String, count: ProductCount): Completable {
        // Only the numeric value inside the ProductCount is sent.
        return service.changeCartGoodQuantity(goodId, count.value)
    }

    override fun getSession(): Completable {
        return service.closeCart()
    }

    override fun cancelOrder(orderId: String): Single<Order> {
        return service.closeOrder(orderId)
    }

    override fun loadCart(invoiceId: String): Completable {
        return service.deleteInvoice(invoiceId)
    }

    override fun checkIsCreateReceiptsAvailable(licenseKey: String): Single<Boolean> {
        // Sends a default VerifyRequest and resolves to the response's receiptVerifyStatus. A
        // failed request fails the Single instead of yielding false.
        return service.verifyReceipt(VerifyRequest()).flatMap { Single.just(it.receiptVerifyStatus) }
    }

    override fun fetchOrders(statuses: Array<String>,
                             isProductOnly: Boolean,
                             range: DateRange?,
                             page: Int,
                             pageSize: Int): Single<List<Order>> {
        // A null range, or a null end of it, leaves the matching date null, and it is passed on as
        // is. Dates that are set are formatted with REQUEST_DATETIME_FORMAT.
        val fromDate = range?.fromDate?.formatDateWith(REQUEST_DATETIME_FORMAT)
        val toDate = range?.toDate?.formatDateWith(REQUEST_DATETIME_FORMAT)
        // Only the page's results are returned, and the other ListResponse fields are dropped.
        return service.getOrders(statuses, isProductOnly, fromDate, toDate, page, pageSize)
                .map { it.results }
    }

    override fun openShift(licenseKey: String): Single<Shift> {
        // The mode is checked once, when openShift is called, not when the returned Single is
        // subscribed. A shift opened later in offline mode therefore still goes to the server.
        return if (configurationDataManager.isOfflineMode) {
            Single.error(IllegalStateException("Online shift cannot be opened from offline mode"))
        } else {
            service.openShiftWithLicense(licenseKey).flatMap {
                // A shift with no initial transaction counts as serial 0, so a receipt counter of
                // 0 becomes 1. Otherwise a counter of 5 against an initial serial of 7 becomes 8,
                // and a counter of 9 is left alone. Unlike closeShift, the transaction type is not
                // checked here.
                if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= (it.initialTransaction?.serial ?: 0)) {
                    offlineSerialNumbersDataManager.setReceiptSerialNumber((it.initialTransaction?.serial ?: 0) + 1)
                }
                // Same rule for the shift counter: a counter at or below the shift serial becomes
                // serial plus one.
                if (offlineSerialNumbersDataManager.getShiftSerialNumber() <= (it.serial)) {
                    offlineSerialNumbersDataManager.setShiftSerialNumber((it.serial) + 1)
                }
                Single.just<Shift>(it)
            }.flatMap {
                // Runs only on success and only after the counters are updated. Receipts cached
                // for the previous shift are dropped.
                shiftReceiptsRepository.cache().clear()
                Single.just<Shift>(it)
            }
        }
    }

    override fun getGroups(parent: String?, isRecursive: Boolean, quantity: String?, barcode: String?, sortField: String?, sortOrder: String?, page: Int, pageSize: Int): Single<ListResponse<Group>> {
        return service.getGroups(parent, isRecursive, quantity, barcode, sortField, sortOrder, page, pageSize)
    }

    override fun getGoods(parent: String?, search: String?, isRecursive: Boolean, page: Int, pageSize: Int, barcode: String?, sortField: String?, sortOrder: String?): Single<ListResponse<Product>> {
        // The trailing true is always sent as the last search flag.
        return service.searchProducts(parent, search, isRecursive, page, pageSize, barcode, sortField, sortOrder, true)
    }

    override fun fetchFiscalReceipt(fiscalNumber: String,
                                    fromDate: Date,
                                    toDate: Date,
                                    isStrict: Boolean): Single<Receipt> {

        val fromDateString = fromDate.formatDateWith(REQUEST_DATETIME_FORMAT)
        val toDateString = toDate.formatDateWith(REQUEST_DATETIME_FORMAT)

        // Asks for at most one match and keeps it only if its fiscalCode equals fiscalNumber
        // exactly. An empty page or a partial match throws NoItemFoundException inside map, which
        // RxJava turns into an error of the returned Single.
        return service.searchReceiptsByFiscalNumber(
                fiscalNumber,
                limit = 1,
                fromDate = fromDateString,
                toDate = toDateString,
                selfReceipts = isStrict
        )
                .map { it.results }
                .map { list ->
                    list.firstOrNull {
                        it.fiscalCode == fiscalNumber
                    } ?: throw NoItemFoundException()
                }
                .map { normalizeReceipt(it) }
    }

    override fun filterFiscalReceipts(fiscalNumberPart: String,
                                      page: Int,
                                      fromDate: Date,
                                      toDate: Date,
                                      isStrict: Boolean): Single<List<Receipt>> {

        val fromDateString = fromDate.formatDateWith(REQUEST_DATETIME_FORMAT)
        val toDateString = toDate.formatDateWith(REQUEST_DATETIME_FORMAT)

        return service.searchReceiptsByFiscalNumber(
                fiscalNumberPart,
                limit = page,
                fromDate = fromDateString,
                toDate = toDateString,
                selfReceipts = isStrict
        )
                .map { it.results }
                .map { list -> list.map { normalizeReceipt(it) } }
    }

    override fun getSettings(): Single<List<Tax>> {
        return service.getTaxes()
    }

    override fun findProductWithBarcode(barcode: String): Single<Product> {
        // Children are requested with the product, and only the first result is used. An empty
        // list becomes a ProductWithBarcodeNotFoundException error that carries the barcode.
        return service.getProductsByBarcode(
                barcode = barcode,
                loadChildren = true)
                .map { it.results }
                .map {
                    if (it.isEmpty()) {
                        throw ProductWithBarcodeNotFoundException("Barcode = $barcode")
                    }
                    return@map it[0]
                }
    }

    override fun removeFromCart(goodId: String): Completable {
        return service.removeCartGood(goodId)
    }

    override fun getCustomers(): Single<List<AcquiringTerminal>> {
        return service.getAcquiringTerminals()
    }

    override fun fetchReceipt(receiptId: String): Single<Receipt> {
        return service.getReceipt(receiptId)
                // keep the local receipt counter above the last serial known to the server
                .flatMap {
                    // Example: a local counter of 10 and a receipt serial of 10 set the counter to
                    // 11, while a counter of 12 stays.
                    if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= it.serial) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber(it.serial + 1)
                    }
                    Single.just<Receipt>(it)
                }
                .map { normalizeReceipt(it) }
                .flatMap {
                    // Only receipts whose transaction has a non-empty offlineId trigger
                    // saveProductCatalog. It is called with the fiscal code and the current user
                    // id, each replaced by an empty string when null. blockingGet waits for it
                    // inside the flatMap, so the chain stalls on the subscribing thread until it
                    // finishes. A non-null result goes to logException, and the receipt is emitted
                    // whatever that result is.
                    if ((it.transaction?.offlineId?.length ?: 0) > 0) {
                        rensaTroRepository.saveProductCatalog(it.fiscalCode ?: "",
                                authorizationProvider.getCurrentUserId() ?: "")
                                .blockingGet()
                                ?.logException()
                    }
                    Single.just<Receipt>(it)
                }
                .flatMap { shiftReceiptsRepository.save(it).andThen(Single.just<Receipt>(it)) }
    }

    override fun getOrder(orderId: String): Single<Order> {
        return service.getOrder(orderId)
    }

    override fun fetchOrganizationSettings(): Single<OrganizationSettings> {
        return service.getOrganizationSettings().map { it.toDomainModel() }
    }

    override fun fetchReceipts(page: Int,
                               pageSize: Int,
                               filter: ReceiptFilter): Single<List<Receipt>> {
        // Builds the free-form query map: the dates only when a period is set, fiscal_code only
        // when a fiscal number is set, and self_receipts always.
        val params = HashMap<String, Any>()
        filter.period?.let {
            params["from_date"] = it.startDate.formatDate(REQUEST_DATETIME_FORMAT)
            params["to_date"] = it.endDate.formatDate(REQUEST_DATETIME_FORMAT)
        }
        filter.fiscalNumber?.let {
            params["fiscal_code"] = it
        }
        params["self_receipts"] = filter.isSelfReceipts
        return service.searchReceipts(
                offset = page,
                limit = pageSize,
                filters = params
        ).flatMap {
            // Returns the highest serial on this page, or -1 for an empty page so that a
            // non-negative counter is never changed. It is evaluated again inside the if. Example:
            // a counter of 5 with serials 3 and 7 gives 7, so the counter becomes 8.
            fun newFoundReceiptSerialNumber(): Long {
                return if (it.results.isNotEmpty()) {
                    it.results.maxOf { it.serial }
                } else {
                    -1L
                }
            }
            if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= newFoundReceiptSerialNumber()) {
                offlineSerialNumbersDataManager.setReceiptSerialNumber(newFoundReceiptSerialNumber() + 1)
            }
            // Counters are updated before the receipts are normalized. The fetched receipts are
            // not saved to the shift repository.
            Single.just(it)
        }.map { it.results }.map { it.map { normalizeReceipt(it) } }
    }

    override fun clearCart(): Completable {
        return service.clearCart()
    }

    override fun getTextLogoUrl(): Single<String> {
        // No request is made, and the Single emits the built address immediately.
        return Single.just("${apiUrl}organization/text_logo.png")
    }

    override fun getPrePayment(relationId: String): Single<PrePaymentRelation> {
        return service.getPrePaymentRelation(relationId)
    }

    override fun returnPrePayment(receipt: ReceiptDraft,
                                  relationId: String): Single<List<Receipt>> {
        return service.returnPrePayment(relationId, receipt)
    }

    override fun updateCustomer(licenseKey: String,
                                terminalId: String): Single<WelmeLorResponse> {
        return service.createWelmeLorConnectionIntent(licenseKey, terminalId)
    }

    /**
     * The request takes description before operation, the reverse of this method's parameter
     * order, so the positional arguments follow the WelmeLorRequest constructor and not this
     * signature.
     */
    override fun createWelmeLorTransaction(terminalId: String,
                                            reference: String?,
                                            amount: String,
                                            operation: String,
                                            description: String?): Single<WelmeLorResponse> {
        // The last WelmeLorRequest field is always true.
        return service.getWelmeLorSessionToken(terminalId, WelmeLorRequest(reference, amount, description, operation, true))
    }

    override fun validateReceipt(receiptDraft: ReceiptDraft): Single<Receipt> {
        return service.createPrePayment(receiptDraft)
    }

    override fun updateReceipt(relationId: String,
                               receiptDraft: ReceiptDraft): Single<Receipt> {
        return service.completePrePayment(relationId, receiptDraft)
    }

    override fun getDraft(invoiceId: String): Single<InvoiceInformation> {
        return service.getInvoice(invoiceId)
    }

    override fun fetchReceiptAsString(receiptId: String): Single<String> {
        // Print width comes from the global AppConfig settings at call time. On any error from the
        // server request, the printed form is taken from offlineApiReceipts for the same id, and
        // that source's result or error is what the caller sees.
        val width = AppConfig.settings().printWidth()
        return service.getReceiptText(receiptId, width)
                .onErrorResumeNext {
                    offlineApiReceipts.getReceiptPrintform(receiptId)
                }

    }

    override fun printDraft(receipt: ReceiptDraft): Single<FiscalizedInvoiceInformation> {
        return service.fiscalizeInvoice(receipt)
    }

    override fun createSelsaBex(selsaBex: SelsaBexDraft): Single<Receipt> {
        return service.sellService(selsaBex).flatMap {
            // Same counter rule as createReceipt: a returned serial at or above the local counter
            // moves the counter to serial plus one. The normalized receipt is then saved before it
            // is emitted.
            if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= it.serial) {
                offlineSerialNumbersDataManager.setReceiptSerialNumber(it.serial + 1)
            }
            Single.just<Receipt>(it)
        }.map { normalizeReceipt(it) }
                .flatMap { shiftReceiptsRepository.save(it).andThen(Single.just<Receipt>(it)) }
    }

    override fun createCashWithdrawalReceipt(selsaBex: SelsaBexDraft): Single<Receipt> {
        // Handled exactly like createSelsaBex, except that the request goes to the withdrawCash
        // endpoint.
        return service.withdrawCash(selsaBex).flatMap {
            if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= it.serial) {
                offlineSerialNumbersDataManager.setReceiptSerialNumber(it.serial + 1)
            }
            Single.just<Receipt>(it)
        }.map { normalizeReceipt(it) }
                .flatMap { shiftReceiptsRepository.save(it).andThen(Single.just<Receipt>(it)) }
    }

    override fun closeOfflineShift(shift: ShiftRequest): Single<Shift> {
        // Unlike closeShift, no serial counter is updated here. Only the shift receipt cache is
        // cleared, on success.
        return service.closeShift(shift)
                .flatMap {
                    shiftReceiptsRepository.cache().clear()
                    Single.just<Shift>(it)
                }
    }

    override fun printReceipt(receipt: Receipt): Single<Receipt> {
        // Sends an already built Receipt as it is. No counter update, normalization or local save
        // happens.
        return service.sellOfflineReceipt(receipt)
    }

    override fun createReceipt(receipt: ReceiptDraft): Single<Receipt> {
        return service.sellReceipt(
                receipt
        ).flatMap {
            // Example: a local counter of 3 and a returned serial of 3 move the counter to 4. The
            // bump happens before the receipt is normalized and saved.
            if (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= it.serial) {
                offlineSerialNumbersDataManager.setReceiptSerialNumber(it.serial + 1)
            }
            Single.just<Receipt>(it)
        }.map { normalizeReceipt(it) }
                .flatMap { shiftReceiptsRepository.save(it).andThen(Single.just<Receipt>(it)) }
    }

    override fun createOfflineSelsaBex(selsaBex: OfflineSelsaBexDraft): Single<Receipt> {
        // The response is normalized, but it is neither saved to the shift repository nor used to
        // update counters.
        return service.sellOfflineService(
                selsaBex
        ).map { normalizeReceipt(it) }
    }

    override fun getCurrentUser(): Single<User> {
        return service.getCurrentUser()
    }

    override fun getOpenShift(): Single<List<Terminal>> {
        return service.getWelmeLorTerminals()
    }

    override fun closeShift(closeShiftRequest: CloseShiftRequest): Single<Shift> {
        return service.closeShiftWithDetails(closeShiftRequest)
                // keep the local report, shift and receipt counters above the serials known to the server
                .flatMap {
                    // A missing zReport counts as serial 0, so a report counter of 0 becomes 1 and
                    // any higher counter stays.
                    if (offlineSerialNumbersDataManager.getReportSerialNumber() <= (it.zReport?.serial ?: 0)) {
                        offlineSerialNumbersDataManager.setReportSerialNumber((it.zReport?.serial ?: 0) + 1)
                    }

                    if (offlineSerialNumbersDataManager.getShiftSerialNumber() <= (it.serial)) {
                        offlineSerialNumbersDataManager.setShiftSerialNumber((it.serial) + 1)
                    }
                    // The receipt counter moves only for an initial or closing transaction of type
                    // RECEIPT. The closing check runs after the initial one, so it compares
                    // against the possibly raised value: counter 2, initial serial 5 and closing
                    // serial 8 end at 9.
                    if ((it.initialTransaction?.type == TransactionType.RECEIPT) &&
                            (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= (it.initialTransaction?.serial ?: 0))) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.initialTransaction?.serial ?: 0) + 1)
                    }
                    if ((it.closingTransaction?.type == TransactionType.RECEIPT) &&
                            (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= (it.closingTransaction?.serial
                                    ?: 0))) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.closingTransaction?.serial
                                ?: 0) + 1)
                    }

                    Single.just<Shift>(it)
                }.flatMap {
                    // The cache is cleared only after all counters are updated and only when the
                    // close succeeded.
                    shiftReceiptsRepository.cache().clear()
                    Single.just<Shift>(it)
                }
    }

    override fun openOfflineShift(shift: ShiftRequest): Single<Shift> {
        // Only the receipt cache is cleared, and no serials are read from the response.
        return service.openShift(shift)
                .flatMap {
                    shiftReceiptsRepository.cache().clear()
                    Single.just<Shift>(it)
                }
    }

    override fun fetchActiveShift(): Single<Shift> {
        return service.getCurrentShift()
                .flatMap<Shift> {
                    if (offlineSerialNumbersDataManager.getShiftSerialNumber() <= (it.serial)) {
                        offlineSerialNumbersDataManager.setShiftSerialNumber((it.serial) + 1)
                    }

                    if ((it.initialTransaction?.type == TransactionType.RECEIPT) && (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= (it.initialTransaction?.serial
                                    ?: 0))) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.initialTransaction?.serial
                                ?: 0) + 1)
                    }

                    if ((it.closingTransaction?.type == TransactionType.RECEIPT) && (offlineSerialNumbersDataManager.getReceiptSerialNumber() <= (it.closingTransaction?.serial
                                    ?: 0))) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.closingTransaction?.serial
                                ?: 0) + 1)
                    }
                    Single.just<Shift>(it)
                }
    }

    override fun searchPrePayments(search: String,
                                   filter: PrePaymentFilter?,
                                   fromDate: Date,
                                   toDate: Date,
                                   page: Int,
                                   pageSize: Int): Single<ListResponse<PrePaymentRelationSearch>> {
        val fromDateString = fromDate.formatDateWith(REQUEST_DATETIME_FORMAT)
        val toDateString = toDate.formatDateWith(REQUEST_DATETIME_FORMAT)

        // Sends the filter's status, or null when there is no filter. The literal true is always
        // sent in the fifth position.
        return service.searchPrePaymentRelations(search,
                filter?.status,
                fromDateString,
                toDateString,
                true,
                page,
                pageSize)
    }

    override fun fetchShift(shiftId: String): Single<Shift> {
        return service.getShift(shiftId)
                .flatMap {
                    if (offlineSerialNumbersDataManager.getShiftSerialNumber() <= (it.serial)) {
                        offlineSerialNumbersDataManager.setShiftSerialNumber((it.serial) + 1)
                    }

                    // Whenever a transaction is of type RECEIPT, the receipt counter is set to its
                    // serial plus one, with a missing serial counting as 0. The closing
                    // transaction is applied after the initial one.
                    if (it.initialTransaction?.type == TransactionType.RECEIPT) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.initialTransaction?.serial
                                ?: 0) + 1)
                    }

                    if (it.closingTransaction?.type == TransactionType.RECEIPT) {
                        offlineSerialNumbersDataManager.setReceiptSerialNumber((it.closingTransaction?.serial
                                ?: 0) + 1)
                    }
                    Single.just<Shift>(it)
                }
    }

    override fun generateXReport(): Single<CommonReport> {
        return service.createReport()
                .flatMap {
                    // Example: a report counter of 4 and a new X report with serial 4 move the
                    // counter to 5, while a counter of 6 stays.
                    if (offlineSerialNumbersDataManager.getReportSerialNumber() <= it.serial) {
                        offlineSerialNumbersDataManager.setReportSerialNumber(it.serial + 1)
                    }
                    Single.just<CommonReport>(it)
                }
    }

    override fun fetchReports(period: Period, page: Int, pageSize: Int): Single<List<CommonReport>> {
        val fromDateString = period.startDate.formatDate(REQUEST_DATETIME_FORMAT)
        val toDateString = period.endDate.formatDate(REQUEST_DATETIME_FORMAT)
        val request = service.searchReports(
                fromDate = fromDateString,
                toDate = toDateString,
                offset = page,
                limit = pageSize
        )
                // keep the local report counter above the last serial known to the server
                .flatMap {
                    // Gives the highest report serial on the page: the serial of a single result,
                    // the maximum of several, or 0 when the page is empty, in which case a counter
                    // of 0 still becomes 1. Example: a counter of 10 and serials 4 and 12 set it
                    // to 13. A null from the single-result branch is treated as 0 below.
                    fun newFoundReportSerialNumber(): Long? {
                        return if (it.results.size == 1) {
                            it.results.firstOrNull()?.serial
                        } else if (it.results.isNotEmpty()) {
                            it.results.maxOf { it.serial }
                        } else {
                            0L
                        }
                    }
                    if (offlineSerialNumbersDataManager.getReportSerialNumber() <= (newFoundReportSerialNumber() ?: 0)) {
                        offlineSerialNumbersDataManager.setReportSerialNumber((newFoundReportSerialNumber()
                                ?: 0) + 1)
                    }
                    Single.just(it)
                }
        // Only the results are emitted, after the counter update has run.
        return request.map { it.results }
    }

    override fun getReportText(reportId: String): Single<String> {
        // The width is read from AppConfig at call time, as for receipt text. Unlike
        // fetchReceiptAsString, there is no offline fallback on error.
        val width = AppConfig.settings().printWidth()
        return service.getReportText(reportId, width)
    }

    override fun getReportTextUrl(reportId: String): String {
        // Built locally without a request, like getTicket.
        return "${apiUrl}reports/${reportId}/text"
    }

    override fun goOnline(): Completable {
        // Logged when goOnline is called, not when the returned Completable is subscribed.
        logDebug("goOnline")
        return service.goOnline()
    }

    override fun goOffline(goOfflineModel: GoOfflineParams): Completable {
        return service.goOffline(goOfflineModel)
    }

    override fun getIbans(): Single<List<IbanInfo>> {
        return service.getIbans().map { list -> list.map { info -> info.toDomainModel() } }
    }

    override fun getReceiptFile(receiptId: String): Single<RemoteFileParameters> {
        // The emitter receives the PDF address synchronously on each subscription. No network
        // request or file download happens here.
        return Single.create { emitter ->
            emitReceiptPdf(receiptNumber = receiptId, emitter = emitter)
        }
    }

    override fun login(loginCredentials: LoginCredentials): Single<Token> {
        return service.signIn(loginCredentials)
    }

    /**
     * Applied to receipts from searches, fetchReceipt and the sell and withdraw calls. Prepayment
     * responses and printReceipt's response are returned as the server sends them.
     */
    private fun normalizeReceipt(receipt: Receipt) = receipt.withTaxCodes()

    // Copies the codes of each item's taxes into the item's good
    private fun Receipt.withTaxCodes(): Receipt {
        // A null taxes list gives the good a null tax. Otherwise the good's tax holds the codes in
        // the order of the item's taxes, so taxes coded A and B give tax = [A, B].
        val goods = this.goods.map {
            val withCodes = it.taxes?.map { it.code }
            return@map it.copy(good = it.good.copy(tax = withCodes))
        }
        return this.copy(goods = goods)
    }

    private fun emitReceiptPdf(receiptNumber: String,
                               emitter: SingleEmitter<RemoteFileParameters>) {
        // Same address format as getTicket, and the type is always reported as Pdf.
        val url = "${apiUrl}receipts/${receiptNumber}/pdf"

        emitter.onSuccess(RemoteFileParameters(url = url, type = FileType.Pdf))
    }
}
