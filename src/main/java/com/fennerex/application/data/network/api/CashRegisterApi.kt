/*
 * Declares the Retrofit contract the app uses to reach its cash-register backend: cashier sign-in,
 * register status, catalogue lookup, shifts, receipts, prepayments, orders, cart, reports,
 * invoices and payment terminals. Retrofit builds the implementation at runtime. It joins each
 * relative path to the client's base URL and binds each annotated argument into a path segment,
 * query parameter, header or serialized body. Every call returns an RxJava Single or Completable,
 * so no request goes out until the result is subscribed, and each subscription sends a fresh
 * request. List endpoints page with limit and offset and wrap their items in ListResponse.
 */
package com.fennerex.application.data.network.api

import com.fennerex.application.domain.models.ListResponse
import com.fennerex.application.domain.models.acquiring.AcquiringTerminal
import com.fennerex.application.domain.models.authorization.LoginCredentials
import com.fennerex.application.domain.models.authorization.Token
import com.fennerex.application.domain.models.cart.Cart
import com.fennerex.application.domain.models.cart.CartGood
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo
import com.fennerex.application.domain.models.cashregister.RemoteDetailedCashRegisterInfo
import com.fennerex.application.domain.models.group.Group
import com.fennerex.application.domain.models.iban.RemoteIbanInfo
import com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation
import com.fennerex.application.domain.models.invoice.InvoiceInformation
import com.fennerex.application.domain.models.offlineshift.ShiftRequest
import com.fennerex.application.domain.models.order.Order
import com.fennerex.application.domain.models.order.OrderCall
import com.fennerex.application.domain.models.order.OrderReceiptDraft
import com.fennerex.application.domain.models.organization.RemoteOrganizationSettings
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch
import com.fennerex.application.domain.models.product.Product
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.VerifiedReceipt
import com.fennerex.application.domain.models.receipt.VerifyRequest
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.shift.CloseShiftRequest
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.welmelor.WelmeLorRequest
import com.fennerex.application.domain.models.welmelor.WelmeLorResponse
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.user.User
import app.terminal.Terminal
import params.GoOfflineParams
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The suppression only silences IDE spell checks on the unusual names and has no effect at
 * runtime.
 */
@Suppress("SpellCheckingInspection")
interface CashRegisterApi {

    @GET("cash-registers/info")
    fun getCashRegisterInfo(): Single<RemoteCashRegisterInfo>

    /**
     * Pages through the registers that match the fiscal number; for example, limit 20 with offset
     * 40 asks for the third page of twenty.
     */
    @GET("cash-registers")
    fun getCashRegisters(
        @Query("fiscal_number") fiscalNumber: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ListResponse<RemoteDetailedCashRegisterInfo>>

    /**
     * The params object is serialized as the request body, whereas goOnline posts with no body at
     * all.
     */
    @POST("cash-registers/go-offline")
    fun goOffline(@Body offlineModel: GoOfflineParams): Completable

    @POST("cash-registers/go-online")
    fun goOnline(): Completable

    /**
     * This is the only method carrying the fixed No-Authentication header; it is the call that
     * yields a Token.
     */
    @POST("cashier/signin")
    @Headers("No-Authentication: true")
    fun signIn(@Body loginCredentials: LoginCredentials): Single<Token>

    @GET("cashier/me")
    fun getCurrentUser(): Single<User>

    @GET("iban")
    fun getIbans(): Single<List<RemoteIbanInfo>>

    @GET("goods/organization/settings")
    fun getOrganizationSettings(): Single<RemoteOrganizationSettings>

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null filter, parent id or
     * sort string sends no such constraint. parentGroupsOnly is always sent as true or false.
     */
    @GET("goods/groups")
    fun getGroups(
        @Query("search") filter: String?,
        @Query("parent_groups_only") parentGroupsOnly: Boolean,
        @Query("parent_id") groupId: String?,
        @Query("order_by_name") nameSort: String?,
        @Query("order_by_created_at") createdAtSort: String?,
        @Query("order_by_updated_at") updatedAtSort: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ListResponse<Group>>

    /**
     * The same null rule applies as in getGroups, while withoutGroupOnly and loadChildren are
     * always sent. getProductsByBarcode hits the same goods path with only barcode and
     * load_children, so a barcode lookup still returns a ListResponse that may hold several
     * products.
     */
    @GET("goods")
    fun searchProducts(
        @Query("query") filter: String?,
        @Query("group_id") groupId: String?,
        @Query("without_group_only") withoutGroupOnly: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by_name") nameSort: String?,
        @Query("order_by_position") positionSort: String?,
        @Query("order_by_code") codeSort: String?,
        @Query("load_children") loadChildren: Boolean
    ): Single<ListResponse<Product>>

    @GET("goods")
    fun getProductsByBarcode(
        @Query("barcode") barcode: String,
        @Query("load_children") loadChildren: Boolean
    ): Single<ListResponse<Product>>

    @GET("shifts/{shiftId}")
    fun getShift(@Path("shiftId") shiftId: String): Single<Shift>

    @GET("cashier/shift")
    fun getCurrentShift(): Single<Shift>

    /**
     * closeShift and closeShiftWithDetails post to the same path and differ only in the body type
     * they serialize.
     */
    @POST("shifts/close")
    fun closeShift(@Body shiftRequest: ShiftRequest): Single<Shift>

    @POST("shifts/close")
    fun closeShiftWithDetails(@Body closeShiftRequest: CloseShiftRequest): Single<Shift>

    /**
     * openShift sends a ShiftRequest body. openShiftWithLicense posts to the same path with no
     * body and only an X-License-Key header, which Retrofit omits when the key is null.
     */
    @POST("shifts")
    fun openShift(@Body shiftRequest: ShiftRequest): Single<Shift>

    @POST("shifts")
    fun openShiftWithLicense(@Header("X-License-Key") licenseKey: String?): Single<Shift>

    @GET("tax")
    fun getTaxes(): Single<List<Tax>>

    @POST("receipts/sell")
    fun sellReceipt(@Body receipt: ReceiptDraft): Single<Receipt>

    /**
     * Unlike sellReceipt, which sends a ReceiptDraft, this posts an already built Receipt to the
     * offline path.
     */
    @POST("receipts/sell-offline")
    fun sellOfflineReceipt(@Body receipt: Receipt): Single<Receipt>

    @GET("prepayment-receipts/{relation_id}")
    fun getPrePaymentRelation(@Path("relation_id") relationId: String): Single<PrePaymentRelation>

    /**
     * The relation id fills the path and the draft becomes the body; returnPrePayment uses the
     * same pairing but answers with a list of receipts.
     */
    @POST("prepayment-receipts/{relation_id}")
    fun completePrePayment(
        @Path("relation_id") relationId: String,
        @Body receipt: ReceiptDraft
    ): Single<Receipt>

    @POST("prepayment-receipts")
    fun createPrePayment(@Body receipt: ReceiptDraft): Single<Receipt>

    /**
     * withdrawCash and sellService share a draft type but use different paths, and
     * sellOfflineService posts to the same path as sellService with the offline draft type.
     */
    @POST("receipts/cash-withdrawal")
    fun withdrawCash(@Body receipt: SelsaBexDraft): Single<Receipt>

    @POST("receipts/service")
    fun sellService(@Body receipt: SelsaBexDraft): Single<Receipt>

    @POST("receipts/service")
    fun sellOfflineService(@Body receipt: OfflineSelsaBexDraft): Single<Receipt>

    @POST("receipts/verify")
    fun verifyReceipt(@Body verifyRequest: VerifyRequest): Single<VerifiedReceipt>

    /**
     * search, fromDate and toDate are non-null and always sent, status is dropped when null, and
     * desc is always sent as true or false.
     */
    @GET("prepayment-receipts/search")
    fun searchPrePaymentRelations(
        @Query("search") search: String,
        @Query("status") status: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("desc") desc: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ListResponse<PrePaymentRelationSearch>>

    @POST("prepayment-receipts/{relation_id}/return")
    fun returnPrePayment(
        @Path("relation_id") relationId: String,
        @Body receiptDraft: ReceiptDraft
    ): Single<List<Receipt>>

    /**
     * Retrofit repeats the status parameter once per array element, so ["new","ready"] yields
     * status=new&status=ready and an empty array adds none. When a caller omits descending, Kotlin
     * fills in true before the call reaches Retrofit.
     */
    @GET("orders")
    fun getOrders(
        @Query("status") statuses: Array<String>,
        @Query("delivery_desc") deliveryDesc: Boolean,
        @Query("delivered_from_date") fromDate: String?,
        @Query("delivered_to_date") toDate: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("desc") descending: Boolean = true
    ): Single<ListResponse<Order>>

    @POST("orders/sync")
    fun syncOrders(): Completable

    @GET("orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Single<Order>

    /**
     * PATCH with the order id in the query string and no body.
     */
    @PATCH("orders/close")
    fun closeOrder(@Query("order_id") orderId: String): Single<Order>

    @POST("orders/integration/edit-order")
    fun editOrder(@Body order: OrderReceiptDraft): Single<OrderReceiptDraft>

    @GET("integration/cart")
    fun getCart(): Single<Cart>

    @PUT("integration/cart")
    fun updateCartGood(@Body good: CartGood): Completable

    @DELETE("integration/cart/{goodId}")
    fun removeCartGood(@Path("goodId") goodId: String): Completable

    @DELETE("integration/cart")
    fun clearCart(): Completable

    @POST("integration/cart/close")
    fun closeCart(): Completable

    /**
     * The new count travels as a query parameter on a POST that has no body.
     */
    @POST("integration/cart/{goodId}/quantity")
    fun changeCartGoodQuantity(@Path("goodId") goodId: String, @Query("count") count: Long): Completable

    @GET("receipts/{receiptId}")
    fun getReceipt(@Path("receiptId") receiptId: String): Single<Receipt>

    /**
     * The caller's charactersCount is sent as width; getReportText does the same for reports.
     */
    @GET("receipts/{receiptId}/text")
    fun getReceiptText(@Path("receiptId") receiptId: String, @Query("width") charactersCount: Int): Single<String>

    /**
     * desc=true is fixed in the path and sent alongside limit, offset and every filters entry,
     * whose values Retrofit converts to strings. JvmSuppressWildcards makes Retrofit see a plain
     * Map<String, Object> parameter type rather than a wildcard one.
     */
    @GET("receipts/search?desc=true")
    fun searchReceipts(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>
    ): Single<ListResponse<Receipt>>

    /**
     * Carries the same fixed desc=true as searchReceipts, and both dates are required.
     */
    @GET("reports/search?desc=true")
    fun searchReports(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<ListResponse<CommonReport>>

    @GET("reports/{reportId}/text")
    fun getReportText(@Path("reportId") reportId: String, @Query("width") charactersCount: Int): Single<String>

    @POST("reports")
    fun createReport(): Single<CommonReport>

    @POST("invoices/fiscalize")
    fun fiscalizeInvoice(@Body receipt: ReceiptDraft): Single<FiscalizedInvoiceInformation>

    @GET("invoices/{invoice_id}")
    fun getInvoice(@Path("invoice_id") invoiceId: String): Single<InvoiceInformation>

    /**
     * Shares the receipts/search path with searchReceipts but lacks the fixed desc flag. Null
     * dates are left out, and selfReceipts is always sent.
     */
    @GET("receipts/search")
    fun searchReceiptsByFiscalNumber(
        @Query("fiscal_code") fiscalNumberPart: String,
        @Query("limit") limit: Int,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
        @Query("self_receipts") selfReceipts: Boolean
    ): Single<ListResponse<Receipt>>

    @DELETE("invoices/{invoice_id}")
    fun deleteInvoice(@Path("invoice_id") invoiceId: String): Completable

    @GET("tap2phone/terminals")
    fun getWelmeLorTerminals(): Single<List<Terminal>>

    /**
     * The license key is non-null here, so the header is always sent, unlike in
     * openShiftWithLicense.
     */
    @PUT("tap2phone/connection_intent/{terminal_id}")
    fun createWelmeLorConnectionIntent(
        @Header("X-License-Key") licenseKey: String,
        @Path("terminal_id") terminalId: String
    ): Single<WelmeLorResponse>

    /**
     * Returns the same response type as the connection-intent call and is keyed by the same
     * terminal id in the path.
     */
    @POST("tap2phone/get_session_token/{terminal_id}")
    fun getWelmeLorSessionToken(
        @Path("terminal_id") terminalId: String,
        @Body request: WelmeLorRequest
    ): Single<WelmeLorResponse>

    /**
     * Differs from getWelmeLorTerminals in both path and element type.
     */
    @GET("terminals")
    fun getAcquiringTerminals(): Single<List<AcquiringTerminal>>

    /**
     * The response body is read back as a plain String rather than a model.
     */
    @POST("telephony/call")
    fun callTelephony(@Body call: OrderCall): Single<String>
}
