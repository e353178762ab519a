/*
 * Serves the cash-register API from bundled demo data. Groups, orders, products, reports, receipts
 * and taxes are loaded through DemoDataSource by resource name, then filtered, paged or picked in
 * memory. Single objects such as the shift, token and profile are loaded the same way. Calls with
 * no demo behaviour pass through to the data source's unsupported helpers, and a few return fixed
 * values. The only mutable state is the cached shift, which the open, close and receipt-creation
 * calls read and write. Created receipts are copies of existing demo receipts and are never
 * stored.
 */
package com.fennerex.application.data.network.demo

import app.api.CashRegisterApi
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.ResponseMeta
import com.fennerex.application.domain.models.authorization.LoginCredentials
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.application.domain.models.cart.CartGood
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo
import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.models.offlineshift.ShiftRequest
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.ReceiptType
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.CloseShiftRequest
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.user.User
import com.fennerex.application.exceptions.NoItemFoundException
import com.fennerex.application.exceptions.ProductWithBarcodeNotFoundException
import com.fennerex.common.datatypes.ProductCount
import app.demo.DemoDataSource
import json.ResolvedType
import params.GoOfflineParams
import app.bundle.DateUtils
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import com.fennerex.application.domain.models.acquiring.AcquiringTerminal
import com.fennerex.application.domain.models.cart.Cart
import com.fennerex.application.domain.models.cashregister.RemoteDetailedCashRegisterInfo
import com.fennerex.application.domain.models.file.download.RemoteFileParameters
import com.fennerex.application.domain.models.iban.IbanInfo
import com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation
import com.fennerex.application.domain.models.invoice.InvoiceInformation
import com.fennerex.application.domain.models.organization.OrganizationSettings
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.domain.models.welmelor.WelmeLorResponse
import app.terminal.Terminal

class DemoApi(demoDataSource: DemoDataSource) : CashRegisterApi {

    /**
     * Every load and file read goes through this one data source. The instance keeps no copies, so
     * each call loads the data again.
     */
    private val dataSource = demoDataSource

    /**
     * The anonymous TypeToken subclass keeps the full generic type List<Group> for Gson, which a
     * plain class literal would lose to erasure. The same pattern is used for every list resource
     * here.
     */
    private fun loadGroups() = dataSource
        .loadWithTypeWrapper<List<Group>>("groups", ResolvedType(object : com.google.gson.reflect.TypeToken<List<Group>>() {}))

    private fun loadOrders() = dataSource
        .loadWithTypeWrapper<List<Order>>("orders", ResolvedType(object : com.google.gson.reflect.TypeToken<List<Order>>() {}))

    private fun loadProducts() = dataSource
        .loadWithTypeWrapper<List<Product>>("products", ResolvedType(object : com.google.gson.reflect.TypeToken<List<Product>>() {}))

    /**
     * Both generateXReport and fetchReports read this "reports_all" list. generateXReport relies
     * on it holding non-Z reports.
     */
    private fun loadReports() = dataSource
        .loadWithTypeWrapper<List<CommonReport>>("reports_all", ResolvedType(object : com.google.gson.reflect.TypeToken<List<CommonReport>>() {}))

    /**
     * This field is shared by all shift calls. It is null until openShift, openOfflineShift,
     * closeShift or closeOfflineShift stores a shift. While it is set, getActiveShift returns it
     * unchanged, so a closed shift stays closed across later opens until clearCurrentShift runs.
     */
    private var currentShift: Shift? = null

    /**
     * Clears current shift status if any
     */
    fun clearCurrentShift() {
        // After this, the next getActiveShift loads the demo shift again with openedAt set to the
        // current time.
        currentShift = null
    }

    // Uses the cached shift if present, otherwise loads the demo shift stamped with the current time
    private fun getActiveShift() = currentShift
        ?.let { shift -> Single.just(shift) }
        ?: dataSource.loadClass("shift", Shift::class.java)
            .map { shift ->
                shift.copy(openedAt = DateUtils.normalizeDate(Calendar.getInstance().time))
            }

    /**
     * Every receipt lookup, paging call and creation call uses this list, ordered by ascending
     * fiscalDate. Because of that, "first match" in those methods means the earliest-dated match.
     */
    private fun getAllReceipts() = dataSource
        .loadWithTypeWrapper<List<Receipt>>("receipts", ResolvedType(object : com.google.gson.reflect.TypeToken<List<Receipt>>() {}))
        .map {
            // Kotlin's compareValues treats null as smaller than any value, so receipts without a
            // fiscalDate sort to the front.
            it.sortedWith(Comparator { receipt1, receipt2 ->
                compareValues(receipt1.fiscalDate, receipt2.fiscalDate)
            })
        }

    override fun addCartGood(goodId: String, count: ProductCount): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun addToCart(good: CartGood): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun cancelOrder(orderId: String): Single<Order> {
        return dataSource.unsupportedSingle()
    }

    override fun findProductWithBarcode(barcode: String): Single<Product> {
        // The barcode must match exactly, ignoring case, and a null product barcode is compared as
        // an empty string. If nothing matches, the exception thrown inside map turns into the
        // Single's error.
        return loadProducts().map { list ->
            list.find { item ->
                (item.barcode ?: "").equals(barcode, ignoreCase = true)
            } ?: throw ProductWithBarcodeNotFoundException()
        }
    }

    override fun clearCart(): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun closeShift(closeShiftRequest: CloseShiftRequest): Single<Shift> {
        // The request is ignored. The shift, cached or freshly loaded, is stored with status
        // CLOSED, so createReceipt and checkIsCreateReceiptsAvailable fail until clearCurrentShift
        // runs.
        return getActiveShift().map { shift ->
            currentShift = shift.copy(status = ShiftStatus.CLOSED)
            // This is non-null because it was assigned on the line above in the same lambda.
            currentShift!!
        }
    }

    override fun createWelmeLorTransaction(terminalId: String, reference: String?, amount: String, operation: String, description: String?): Single<WelmeLorResponse> {
        return dataSource.unsupportedSingle()
    }

    override fun getGroups(search: String?, isActive: Boolean, parentId: String?, sortField: String?, sortOrder: String?, type: String?, limit: Int, page: Int): Single<ListResponse<Group>> {
        // Only search and limit are used. The other filters and the page are ignored, and the meta
        // is always ResponseMeta(20, 0) whatever the list size.
        return loadGroups()
            .map { list ->
                if (!search.isNullOrBlank())
                    // The match is on the whole name, ignoring case, not on a substring. With
                    // limit 5 and 12 matching groups, the response holds the first 5.
                    list.filter { item -> item.name.equals(search, ignoreCase = true) }
                else list
            }
            .map { list ->
                ListResponse(ResponseMeta(20, 0), list.take(limit))
            }
    }

    override fun fetchReceiptAsString(receiptId: String): Single<String> {
        // For example, receiptId "42" reads "receipt_printform_42.txt".
        return readTextFile("receipt_printform_$receiptId.txt")
    }

    override fun fetchReceipt(receiptId: String): Single<Receipt> {
        // This takes the first receipt whose id is equal, in fiscalDate order. If none matches,
        // indexing the empty list throws and the Single errors.
        return getAllReceipts().map { receipts ->
            receipts.filter {
                it.id == receiptId
            }[0]
        }
    }

    override fun goOffline(goOfflineModel: GoOfflineParams): io.reactivex.Completable {
        // This completes at once. No offline state is kept here.
        return io.reactivex.Completable.complete()
    }

    override fun getCartState(): io.reactivex.Completable {
        // This completes after a fixed 2000 ms delay and carries no cart data.
        return io.reactivex.Completable.complete().delay(2000L, TimeUnit.MILLISECONDS)
    }

    override fun removeFromCart(invoiceId: String): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun getIbans(): Single<List<IbanInfo>> {
        return dataSource.unsupportedSingle()
    }

    override fun getConfiguration(): Single<RemoteCashRegisterInfo> {
        // The type argument is inferred from the return type. The TypeToken still supplies the
        // concrete RemoteCashRegisterInfo type for deserialization.
        return dataSource
            .loadWithTypeWrapper("cash_register_info", ResolvedType(object : com.google.gson.reflect.TypeToken<RemoteCashRegisterInfo>() {}))
    }

    override fun fetchOrganizationSettings(): Single<OrganizationSettings> {
        return dataSource.unsupportedSingle()
    }

    override fun getCustomers(): Single<List<AcquiringTerminal>> {
        return dataSource.unsupportedSingle()
    }

    override fun getReportTextUrl(reportId: String): String? {
        // No URL exists in demo mode. Callers get null here rather than an error.
        return null
    }

    override fun getDraft(receiptId: String): Single<InvoiceInformation> {
        return dataSource.unsupportedSingle()
    }

    override fun goOnline(): io.reactivex.Completable = io.reactivex.Completable.complete()

    override fun getOpenShift(): Single<List<Terminal>> {
        return dataSource.unsupportedSingle()
    }

    override fun checkIsCreateReceiptsAvailable(licenseKey: String): Single<Boolean> {
        // This reads the same shift as createReceipt. It fails only when the cached or loaded
        // shift has status CLOSED, and any other status yields true. The licenseKey is ignored.
        return getActiveShift().flatMap { shift ->
            if (shift.status == ShiftStatus.CLOSED) {
                // A plain Throwable with a fixed user-facing message. It is the same as the one
                // createReceipt emits.
                Single.error(Throwable("Зміна закрита, відкрийте будь ласка зміну"))
            } else {
                Single.just(true)
            }
        }
    }

    override fun openShift(licenseKey: String): Single<Shift> {
        // This caches whatever getActiveShift returns without changing its status. A fresh load
        // gets stored with its current openedAt, while an already cached shift, even a closed one,
        // is returned as it is.
        return getActiveShift()
            .map { shift ->
                currentShift = shift
                shift
            }
    }

    override fun fetchActiveShift(): Single<Shift> {
        // The cache is checked when this method is called, not on subscription. On a miss it
        // blocks on getActiveShift right away and wraps the result, without storing it in
        // currentShift.
        return currentShift?.let { Single.just(it) }
            ?: Single.just(getActiveShift().blockingGet())
    }

    override fun getPrePayment(invoiceId: String): Single<PrePaymentRelation> {
        return dataSource.unsupportedSingle()
    }

    override fun filterFiscalReceipts(fiscalNumberPart: String, limit: Int, fromDate: Date, toDate: Date, isOrderReceipt: Boolean): Single<List<Receipt>> {
        // fromDate, toDate and isOrderReceipt are ignored. The limit is applied after filtering,
        // so limit 3 keeps the three earliest-dated matches.
        return getAllReceipts()
            .map { receipts ->
                receipts.filter {
                    // Only Sell receipts count. A receipt with a null fiscalCode never matches,
                    // and the search part may occur anywhere in the code.
                    it.type == ReceiptType.Sell
                            && (it.fiscalCode?.contains(fiscalNumberPart) ?: false)
                }
            }
            .map { receipts ->
                receipts.take(limit)
            }
    }

    override fun getProducts(): Single<Cart> {
        return dataSource.unsupportedSingle()
    }

    override fun getOrder(orderId: String): Single<Order> {
        // Returns the first order with an equal id. If none matches, NoItemFoundException becomes
        // the Single's error.
        return loadOrders().map { list ->
            list.firstOrNull {
                it.id == orderId
            } ?: throw NoItemFoundException()
        }
    }

    override fun fetchFiscalReceipt(fiscalNumber: String, fromDate: Date, toDate: Date, isOrderReceipt: Boolean): Single<Receipt> {
        // The fiscal code must be fully equal, and the earliest-dated receipt wins if several
        // share it. The date range and isOrderReceipt are not applied.
        return getAllReceipts().map { receipts ->
            receipts.firstOrNull {
                it.fiscalCode == fiscalNumber
            } ?: throw NoItemFoundException()
        }
    }

    override fun fetchOrders(statuses: Array<String>, search: Boolean, range: DateRange?, limit: Int, offset: Int): Single<List<Order>> {
        // Only offset and limit are used. For example, offset 10 and limit 5 return orders 10 to
        // 14 in file order, and an offset past the end gives an empty list.
        return loadOrders().map { list ->
            list.drop(offset).take(limit)
        }
    }

    override fun fetchReceipts(search: Int, switchReceipts: Int, filter: ReceiptFilter): Single<List<Receipt>> {
        // Here switchReceipts acts as the offset and search as the count. For example,
        // switchReceipts 20 and search 10 return positions 20 to 29 of the date-sorted list.
        return getAllReceipts().map { list ->
            list.drop(switchReceipts).take(search)
        }
    }

    override fun fetchReports(period: Period, search: Int, switchOrders: Int): Single<List<CommonReport>> {
        // Here switchOrders is the offset and search the count. The period is ignored.
        return loadReports().map { reports ->
            reports.drop(switchOrders).take(search)
        }
    }

    override fun getSession(): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun getSettings(): Single<List<Tax>> {
        // This returns the "taxes" resource as it is, with no filtering.
        return dataSource
            .loadWithTypeWrapper("taxes", ResolvedType(object : com.google.gson.reflect.TypeToken<List<Tax>>() {}))
    }

    override fun getReportText(reportId: String): Single<String> {
        // For example, reportId "7" reads "report_7.txt" through the same line-ending handling as
        // receipt print forms.
        return readTextFile("report_$reportId.txt")
    }

    override fun getShiftReceipts(fiscalNumber: String, page: Int, limit: Int): Single<ListResponse<RemoteDetailedCashRegisterInfo>> {
        return dataSource.unsupportedSingle()
    }

    override fun getTextLogoUrl(): Single<String> {
        return dataSource.unsupportedSingle()
    }

    override fun generateXReport(): Single<CommonReport> {
        // Waits one second, then picks the first report in file order whose isZReport is false.
        return loadReports()
            .delay(1L, TimeUnit.SECONDS)
            .map { reports ->
                reports.firstOrNull {
                    !it.isZReport
                }
            }
    }

    override fun getTicket(receiptId: String): String? {
        return null
    }

    override fun login(loginCredentials: LoginCredentials): Single<Token> {
        // The credentials are ignored, and the same bundled token is returned for any login.
        return dataSource.loadClass("token", Token::class.java, false)
    }

    override fun getReceiptFile(relationId: String): Single<RemoteFileParameters> {
        return dataSource.unsupportedSingle()
    }

    override fun loadCart(goodId: String): io.reactivex.Completable {
        return dataSource.unsupportedCompletable()
    }

    override fun openOfflineShift(shift: ShiftRequest): Single<Shift> {
        // This behaves exactly like openShift. The request's contents are ignored.
        return getActiveShift().map { shift ->
            currentShift = shift
            shift
        }
    }

    override fun getCurrentUser(): Single<User> {
        // This returns the bundled "profile" user regardless of who logged in.
        return dataSource.loadClass("profile", User::class.java)
    }

    override fun printDraft(receipt: ReceiptDraft): Single<FiscalizedInvoiceInformation> {
        return dataSource.unsupportedSingle()
    }

    override fun printReceipt(receipt: Receipt): Single<Receipt> {
        return dataSource.unsupportedSingle()
    }

    override fun createCashWithdrawalReceipt(selsaBex: SelsaBexDraft): Single<Receipt> {
        return dataSource.unsupportedSingle()
    }

    override fun createOfflineSelsaBex(selsaBex: OfflineSelsaBexDraft): Single<Receipt> {
        return dataSource.unsupportedSingle()
    }

    override fun createReceipt(receipt: ReceiptDraft): Single<Receipt> {
        // The order of steps is: check the shift is not closed, then load receipts, then pick a
        // template. The receipts load only starts after the shift check succeeds, so a closed
        // shift skips it.
        return getActiveShift()
            .flatMap { shift ->
                if (shift.status == ShiftStatus.CLOSED) {
                    Single.error(Throwable("Зміна закрита, відкрийте будь ласка зміну"))
                } else {
                    Single.just(shift)
                }
            }
            .flatMap { getAllReceipts() }
            .map { receipts ->
                val type = if (receipt.isReturn) ReceiptType.Return else ReceiptType.Sell
                // This picks the earliest-dated stored receipt whose type matches the draft's
                // return flag and whose first payment type matches the draft's first payment. The
                // draft must have a non-null, non-empty payments list, and each stored receipt
                // checked must have at least one payment.
                receipts.filter {
                    // If no receipt matches, the [0] on the empty filtered list throws and the
                    // Single errors. The returned copy differs from the template only in _status.
                    it.type == type && it.payments[0].type == receipt.payments!![0].type
                }[0].copy(
                    _status = ReceiptStatus.Created
                )
            }
    }

    override fun searchPrePayments(search: String, filter: PrePaymentFilter?, fromDate: Date, toDate: Date, page: Int, size: Int): Single<ListResponse<PrePaymentRelationSearch>> {
        return dataSource.unsupportedSingle()
    }

    override fun getGoods(search: String?, group: String?, type: Boolean, size: Int, page: Int, onSuccess: String?, onFailure: String?, receiptId: String?): Single<ListResponse<Product>> {
        // Only search and size are used. The group, type, page and callback arguments are ignored,
        // and the meta is always ResponseMeta(20, 0).
        return loadProducts()
            .map { list ->
                if (!search.isNullOrBlank())
                    // A product matches when its name, code or barcode equals the search exactly,
                    // ignoring case. Null code or barcode values are compared as empty strings.
                    list.filter { item ->
                        item.name.equals(search, ignoreCase = true)
                                || (item.code ?: "").equals(search, ignoreCase = true)
                                || (item.barcode ?: "").equals(search, ignoreCase = true)
                    }
                else list
            }.map { list ->
                ListResponse(ResponseMeta(20, 0), list.take(size))
            }
    }

    override fun submitOrder(order: OrderReceiptDraft): Single<OrderReceiptDraft> {
        // The draft is echoed back unchanged. Nothing is stored.
        return Single.just(order)
    }

    override fun fetchShift(shiftId: String): Single<Shift> {
        // The shiftId is ignored. This returns the cached shift, or a freshly loaded one without
        // caching it.
        return getActiveShift()
    }

    override fun returnPrePayment(receipt: ReceiptDraft, relationId: String): Single<List<Receipt>> {
        return dataSource.unsupportedSingle()
    }

    override fun createSelsaBex(selsaBex: SelsaBexDraft): Single<Receipt> {
        // No shift check happens here, unlike createReceipt. The template is the earliest-dated
        // receipt of the chosen service type, copied with status Created. If none exists, the
        // Single errors.
        return getAllReceipts().map {
            // A positive value, such as 100, gives ServiceIn. Zero or a negative value, such as
            // -50, gives ServiceOut.
            val type = if (selsaBex.payment.value > 0)
                ReceiptType.ServiceIn
            else
                ReceiptType.ServiceOut
            it.filter { receipt ->
                receipt.type == type
            }[0].copy(_status = ReceiptStatus.Created)
        }
    }

    override fun closeOfflineShift(shiftRequest: ShiftRequest): Single<Shift> {
        // This caches the shift but does not set its status to CLOSED, unlike closeShift.
        return getActiveShift().map { shift ->
            currentShift = shift
            shift
        }
    }

    override fun updateOrder(innum: String, number: String): Single<String> {
        return dataSource.unsupportedSingle()
    }

    override fun updateCustomer(licenseKey: String, terminalId: String): Single<WelmeLorResponse> {
        return dataSource.unsupportedSingle()
    }

    override fun updateReceipt(relationId: String, receiptDraft: ReceiptDraft): Single<Receipt> {
        return dataSource.unsupportedSingle()
    }

    override fun validateReceipt(receiptDraft: ReceiptDraft): Single<Receipt> {
        return dataSource.unsupportedSingle()
    }

    // Reads a bundled text file and normalizes its line endings
    private fun readTextFile(fileName: String): Single<String> {
        // The file is read only when the Single is subscribed. If readFile returns null, the
        // NullPointerException from !! is thrown inside create and delivered as the Single's
        // error.
        return Single.create<String> { emitter ->
            val text = dataSource.readFile(fileName)!!.replace("\r\n", "\n")
            // Only CRLF pairs are normalized. For example, "a\r\nb" becomes "a\nb", and a lone
            // "\r" is left in place.
            emitter.onSuccess(text)
        }
    }
}
