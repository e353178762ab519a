/*
 * Serves the cash register API from on-device sources so the app can keep working without a
 * server. A handful of calls go to local sources for the profile, shifts, receipts, products and
 * taxes; every other call returns an unsupported result from OfflineErrors. Creating a receipt or
 * a SelsaBex document, and opening a shift, each run as an ordered chain. The chain stores the
 * result, records a report through the ReportingApi stamped with the current user id, and only
 * then emits the result. The active shift from the shift source supplies the shift id for new
 * receipts. Several lookups ignore some of their filter arguments and use only the key their local
 * source accepts.
 */
package com.fennerex.application.data.network.offline

import app.api.CashRegisterApi
import app.offline.api.ReportingApi
import app.offline.factories.OfflineErrors
import app.offline.factories.TaxesSource

import com.fennerex.application.data.network.offline.source.OfflineApiProducts
import com.fennerex.application.data.network.offline.source.OfflineApiProfile
import com.fennerex.application.data.network.offline.source.OfflineApiReceipts
import com.fennerex.application.data.network.offline.source.OfflineApiShift
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.DateRange
import com.fennerex.application.domain.models.Period
import com.fennerex.application.domain.models.authorization.LoginCredentials
import com.fennerex.application.domain.models.cart.CartGood
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo
import com.fennerex.application.domain.models.cashregister.toDomainModel
import com.fennerex.application.domain.models.offlineshift.ShiftRequest
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptFilter
import com.fennerex.application.domain.models.receipt.ReceiptStatus
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft
import com.fennerex.application.domain.models.receipt.toDomainReceipt
import com.fennerex.application.domain.models.shift.CloseShiftRequest
import com.fennerex.common.datatypes.ProductCount

import app.shift.ShiftReceiptsRepository

import params.GoOfflineParams

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.filterNotNull

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date
import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.acquiring.AcquiringTerminal
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.application.domain.models.cart.Cart
import com.fennerex.application.domain.models.cashregister.RemoteDetailedCashRegisterInfo
import com.fennerex.application.domain.models.file.download.RemoteFileParameters
import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.models.iban.IbanInfo
import com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation
import com.fennerex.application.domain.models.invoice.InvoiceInformation
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.welmelor.WelmeLorResponse
import app.terminal.Terminal

/**
 * The reporting dependency receives every report written by the create and open chains. The
 * authorization provider is read on each such call, so the user id reflects whoever is signed in
 * at that moment, not at construction.
 */
class OfflineApi(
    private val profileApi: OfflineApiProfile,
    private val shiftApi: OfflineApiShift,
    private val receiptApi: OfflineApiReceipts,
    private val taxesApi: TaxesSource,
    private val productsApi: OfflineApiProducts,
    private val shiftReceiptsDataManager: ShiftReceiptsRepository,
    private val transactionsRepository: ReportingApi,
    private val authorizationProvider: AuthorizationProvider
) : CashRegisterApi {

    /**
     * Leaving offline mode is not handled here; the call yields OfflineErrors' unsupported
     * Completable with no local side effects.
     */
    override fun goOnline(): Completable = OfflineErrors.INSTANCE.unsupportedCompletable()

    /**
     * The date range and textSearch flag are ignored; the receipt is looked up by fiscalNumber
     * alone.
     */
    override fun fetchFiscalReceipt(
        fiscalNumber: String,
        fromDate: Date,
        toDate: Date,
        textSearch: Boolean
    ) = receiptApi.findReceiptBy(fiscalNumber)

    /**
     * Returns the unsupported result no matter which statuses, range or page are passed.
     */
    override fun fetchOrders(
        statuses: Array<String>,
        applyStatusFilter: Boolean,
        range: DateRange?,
        page: Int,
        totalCount: Int
    ) = OfflineErrors.INSTANCE.unsupportedSingle<List<Order>>()

    override fun getOrder(orderId: String) = OfflineErrors.INSTANCE.unsupportedSingle<Order>()

    /**
     * The Maybe from the barcode lookup is turned into a Single, so a barcode with no local
     * product reaches the caller as an error rather than an empty result.
     */
    override fun findProductWithBarcode(barcode: String) = productsApi.findProductByBarcode(barcode).toSingle()

    /**
     * No ticket is available offline, so the result is always null.
     */
    override fun getTicket(receiptId: String): String? = null

    override fun getTextLogoUrl() =
        OfflineErrors.INSTANCE.unsupportedSingle<String>()

    override fun getGroups(sno: String?, flag: Boolean, orderUID: String?,
                      paymentType: String?, data: String?, phrase: String?,
                      num: Int, paidAmount: Int
    ) =
        OfflineErrors.INSTANCE.unsupportedSingle<ListResponse<Group>>()

    /**
     * The settings stream may hold nulls, so they are filtered out before taking the first value.
     * If the stream ends without ever holding a non-null value, firstOrError signals
     * NoSuchElementException.
     */
    override fun fetchOrganizationSettings() =
        productsApi.getOrganizationSettings().filterNotNull().asObservable().firstOrError()

    /**
     * The printable report text comes from the local receipt source by report id.
     */
    override fun getReportText(reportId: String) = receiptApi.getReportPrintform(reportId)

    override fun getOpenShift() =
        OfflineErrors.INSTANCE.unsupportedSingle<List<Terminal>>()

    /**
     * Period, offset and len are not used; the unsupported result is returned for every call.
     */
    override fun fetchReports(period: Period, offset: Int, len: Int) =
        OfflineErrors.INSTANCE.unsupportedSingle<List<CommonReport>>()

    override fun printReceipt(receipt: Receipt) = OfflineErrors.INSTANCE.unsupportedSingle<Receipt>()

    /**
     * email and emailExact are dropped. The remaining arguments are handed over in a different
     * order (id, phone, beginDate, endDate, offset, timePeriod), so changes to either signature
     * must keep this mapping aligned.
     */
    override fun getGoods(
        id: String?,
        email: String?,
        emailExact: Boolean,
        timePeriod: Int,
        offset: Int,
        phone: String?,
        beginDate: String?,
        endDate: String?
    ) = productsApi.getProducts(id, phone, beginDate, endDate, offset, timePeriod)

    /**
     * The license key is not checked; receipt creation is always reported as available.
     */
    override fun checkIsCreateReceiptsAvailable(licenseKey: String) = Single.just(true)

    /**
     * Settings are served by the local taxes source.
     */
    override fun getSettings() =
        taxesApi.loadTaxes()

    override fun fetchReceipt(receiptId: String) = receiptApi.getReceipt(receiptId)

    /**
     * shiftId is ignored: any id resolves to the current active shift, the same source
     * fetchActiveShift uses.
     */
    override fun fetchShift(shiftId: String) = shiftApi.activeShift

    override fun getProducts() =
        OfflineErrors.INSTANCE.unsupportedSingle<Cart>()

    override fun addCartGood(goodId: String, count: ProductCount) = OfflineErrors.INSTANCE.unsupportedCompletable()

    /**
     * Signing in needs the server, so no token can be issued here.
     */
    override fun login(loginCredentials: LoginCredentials) = OfflineErrors.INSTANCE.unsupportedSingle<Token>()

    override fun getReceiptFile(receiptId: String) = OfflineErrors.INSTANCE.unsupportedSingle<RemoteFileParameters>()

    override fun returnPrePayment(receipt: ReceiptDraft, relationId: String) = OfflineErrors.INSTANCE.unsupportedSingle<List<Receipt>>()

    override fun createWelmeLorTransaction(
        terminalId: String,
        sno: String?,
        amount: String,
        operation: String,
        email: String?
    ) =
        OfflineErrors.INSTANCE.unsupportedSingle<WelmeLorResponse>()

    /**
     * Only fiscalNumberPart is used, passed as a whole number to findReceiptBy. The single found
     * receipt is wrapped in a one-element list, so the result never holds more than one receipt.
     * paymentType, the dates and flag have no effect.
     */
    override fun filterFiscalReceipts(fiscalNumberPart: String, paymentType: Int, fromDate: Date, toDate: Date, flag: Boolean) =
        receiptApi.findReceiptBy(fiscalNumberPart).flatMap { Single.just(listOf(it)) }

    override fun searchPrePayments(
        search: String,
        filter: PrePaymentFilter?,
        fromDate: Date,
        toDate: Date,
        page: Int,
        totalCount: Int
    ) =
        OfflineErrors.INSTANCE.unsupportedSingle<ListResponse<PrePaymentRelationSearch>>()

    /**
     * The chain runs in a fixed order: the active shift supplies the id for the new receipt, then
     * the receipt is stored with the shift's receipts, then a report is recorded, and only then is
     * product stock reduced. An error at any step stops the steps after it, and the steps already
     * finished are not undone here. The report gets the receipt with status
     * OfflineCreated, while the caller gets the receipt as created. If no user is signed in, the
     * report is saved with an empty user id. Goods without a goodId are skipped, and so are
     * products that findProductById does not find. For example, stock 3 with 5 sold is saved as 0,
     * and stock 5 with 2 sold is saved as 3. A product whose count is null keeps a null count.
     */
    override fun createReceipt(receipt: ReceiptDraft): Single<Receipt> =
        shiftApi.activeShift
            .flatMap { receiptApi.createReceipt(receipt.toDomainReceipt(it.id)) }
            .flatMap { rec ->
                shiftReceiptsDataManager.save(rec)
                    .andThen(Single.just(rec))
            }
            .flatMap { rec ->
                transactionsRepository.saveReceiptReport(
                    rec,
                    authorizationProvider.getCurrentUserId().orEmpty(),
                    ReceiptStatus.OfflineCreated
                ).andThen(Single.just(rec))
            }
            .flatMap { rec ->
                // Decrease the stock of every sold product, never below zero
                Observable.fromIterable(rec.goods.filter { it.goodId != null })
                    .flatMapMaybe { receiptItem ->
                        productsApi.findProductById(receiptItem.goodId!!)
                            .map { product -> product to receiptItem.count.value }
                    }
                    .flatMapCompletable { (product, count) ->
                        productsApi.saveProduct(
                            product!!.copy(count = product.count?.minus(count.toLong())?.coerceAtLeast(0))
                        )
                    }
                    .andThen(Single.just(rec))
            }

    /**
     * Prepayment relations are not kept locally, so this returns the unsupported result.
     */
    override fun getPrePayment(relationId: String) =
        OfflineErrors.INSTANCE.unsupportedSingle<PrePaymentRelation>()

    override fun getDraft(invoiceId: String) = OfflineErrors.INSTANCE.unsupportedSingle<InvoiceInformation>()

    override fun updateCustomer(licenseKey: String, terminalId: String) = OfflineErrors.INSTANCE.unsupportedSingle<WelmeLorResponse>()

    override fun clearCart() = OfflineErrors.INSTANCE.unsupportedCompletable()

    /**
     * The current user is read from the local profile source.
     */
    override fun getCurrentUser() = profileApi.getProfile()

    override fun cancelOrder(orderId: String) = OfflineErrors.INSTANCE.unsupportedSingle<Order>()

    override fun getCartState() = OfflineErrors.INSTANCE.unsupportedCompletable()

    override fun submitOrder(order: OrderReceiptDraft) = OfflineErrors.INSTANCE.unsupportedSingle<OrderReceiptDraft>()

    /**
     * The receipt's printable text comes from the local receipt source.
     */
    override fun fetchReceiptAsString(receiptId: String) = receiptApi.getReceiptPrintform(receiptId)

    /**
     * The chain runs as create, then save with the shift's receipts, then record a report, then
     * emit. Unlike createReceipt, no active shift is looked up and no stock is changed. The report
     * carries the receipt's own status instead of OfflineCreated. A failure in the save stops the
     * report from being written, and nothing already stored is undone.
     */
    override fun createSelsaBex(selsaBex: SelsaBexDraft): Single<Receipt> =
        receiptApi.createSelsaBex(selsaBex)
            .flatMap { rec ->
                shiftReceiptsDataManager.save(rec)
                    .andThen(
                        transactionsRepository.saveReceiptReport(
                            rec,
                            authorizationProvider.getCurrentUserId().orEmpty(),
                            rec.status
                        )
                    )
                    .andThen(Single.just(rec))
            }

    override fun updateOrder(innum: String, number: String) = OfflineErrors.INSTANCE.unsupportedSingle<String>()

    override fun loadCart(invoiceId: String) = OfflineErrors.INSTANCE.unsupportedCompletable()

    override fun getReportTextUrl(reportId: String): String? = null

    /**
     * An empty license key short-circuits to the unsupported result without touching the shift
     * source.
     */
    override fun openShift(licenseKey: String) =
        if (licenseKey.isNotEmpty()) {
            shiftApi.openOfflineShift()
                .flatMap {
                    // The shift is emitted only after its report is saved. The report is marked
                    // OfflineCreated and uses an empty user id when nobody is signed in. A failed
                    // save turns the whole call into an error even though the shift is already
                    // open.
                    transactionsRepository
                        .saveShiftReport(
                            it,
                            authorizationProvider.getCurrentUserId().orEmpty(),
                            ReceiptStatus.OfflineCreated
                        )
                        .andThen(Single.just(it))
                }
        }
        else OfflineErrors.INSTANCE.unsupportedSingle<Shift>()

    /**
     * Receipt lists with offsets and filters are not served locally.
     */
    override fun fetchReceipts(
        reportDateOffset: Int,
        reportDateLimit: Int,
        filter: ReceiptFilter
    ) = OfflineErrors.INSTANCE.unsupportedSingle<List<Receipt>>()

    override fun getCustomers() = OfflineErrors.INSTANCE.unsupportedSingle<List<AcquiringTerminal>>()

    /**
     * Returns the same active-shift source that fetchShift and createReceipt use.
     */
    override fun fetchActiveShift() =
        shiftApi.activeShift

    override fun removeFromCart(goodId: String) = OfflineErrors.INSTANCE.unsupportedCompletable()

    override fun getSession() = OfflineErrors.INSTANCE.unsupportedCompletable()

    override fun printDraft(receipt: ReceiptDraft) = OfflineErrors.INSTANCE.unsupportedSingle<FiscalizedInvoiceInformation>()

    /**
     * This draft type is accepted by createSelsaBex, but the cash-withdrawal variant is not
     * handled offline.
     */
    override fun createCashWithdrawalReceipt(selsaBex: SelsaBexDraft) = OfflineErrors.INSTANCE.unsupportedSingle<Receipt>()

    override fun validateReceipt(receiptDraft: ReceiptDraft) = OfflineErrors.INSTANCE.unsupportedSingle<Receipt>()

    /**
     * Returns the unsupported result; offline SelsaBex creation goes through createSelsaBex
     * instead.
     */
    override fun createOfflineSelsaBex(selsaBex: OfflineSelsaBexDraft) = OfflineErrors.INSTANCE.unsupportedSingle<Receipt>()

    /**
     * The ShiftRequest form is unsupported; opening a shift locally goes through openShift with a
     * non-empty license key.
     */
    override fun openOfflineShift(shift: ShiftRequest) = OfflineErrors.INSTANCE.unsupportedSingle<Shift>()

    /**
     * The request argument is ignored. Unlike openShift, no report is recorded when the shift is
     * closed.
     */
    override fun closeShift(closeShiftRequest: CloseShiftRequest) = shiftApi.closeOfflineShift()

    override fun getShiftReceipts(fiscalNumber: String, paymentType: Int, maxTotal: Int) =
        OfflineErrors.INSTANCE.unsupportedSingle<ListResponse<RemoteDetailedCashRegisterInfo>>()

    /**
     * The ShiftRequest form of closing is unsupported; closeShift is the path that closes the
     * local shift.
     */
    override fun closeOfflineShift(shift: ShiftRequest) = OfflineErrors.INSTANCE.unsupportedSingle<Shift>()

    override fun getIbans() =
        OfflineErrors.INSTANCE.unsupportedSingle<List<IbanInfo>>()

    /**
     * The X report is produced by the local receipt source.
     */
    override fun generateXReport() = receiptApi.createXReport()

    /**
     * Receipts cannot be updated offline; relationId and the draft are not used.
     */
    override fun updateReceipt(relationId: String, receiptDraft: ReceiptDraft) = OfflineErrors.INSTANCE.unsupportedSingle<Receipt>()

    override fun addToCart(good: CartGood) = OfflineErrors.INSTANCE.unsupportedCompletable()

    /**
     * Local cash register info is mapped to the domain model before it is emitted.
     */
    override fun getConfiguration(): Single<RemoteCashRegisterInfo> =
        receiptApi.getCashRegisterInfo().map { it.toDomainModel() }

    /**
     * The offline parameters are not read; the call yields the unsupported Completable.
     */
    override fun goOffline(goOfflineModel: GoOfflineParams) = OfflineErrors.INSTANCE.unsupportedCompletable()
}
