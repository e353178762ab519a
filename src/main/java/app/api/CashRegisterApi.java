/*
 * Declares the register's operations: receipts and fiscal receipts, orders, the cart, online and
 * offline shifts, the goods and group catalog, reports, prepayments, login and register
 * configuration. Results arrive through RxJava. A Single carries one value or an error, and a
 * Completable carries only success or an error. getReportTextUrl, like getTicket, returns a plain
 * String. The interface holds no state and fixes no call order. Offline variants (goOffline,
 * openOfflineShift, closeOfflineShift, createOfflineSelsaBex) sit beside their online
 * counterparts.
 */
package app.api;

import com.fennerex.application.domain.models.DateRange;
import com.fennerex.application.domain.models.Period;
import com.fennerex.application.domain.models.authorization.LoginCredentials;
import com.fennerex.application.domain.models.cart.CartGood;
import com.fennerex.application.domain.models.offlineshift.ShiftRequest;
import com.fennerex.application.domain.models.order.OrderReceiptDraft;
import com.fennerex.application.domain.models.prepayment.PrePaymentFilter;
import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptFilter;
import com.fennerex.application.domain.models.receipt.SelsaBexDraft;
import com.fennerex.application.domain.models.receipt.offline.OfflineSelsaBexDraft;
import com.fennerex.application.domain.models.shift.CloseShiftRequest;
import com.fennerex.common.datatypes.ProductCount;

import java.util.Date;
import com.fennerex.application.domain.models.ListResponse;
import com.fennerex.application.domain.models.acquiring.AcquiringTerminal;
import com.fennerex.application.domain.models.authorization.Token;
import com.fennerex.application.domain.models.cart.Cart;
import com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo;
import com.fennerex.application.domain.models.cashregister.RemoteDetailedCashRegisterInfo;
import com.fennerex.application.domain.models.file.download.RemoteFileParameters;
import com.fennerex.application.domain.models.group.Group;
import com.fennerex.application.domain.models.iban.IbanInfo;
import com.fennerex.application.domain.models.invoice.FiscalizedInvoiceInformation;
import com.fennerex.application.domain.models.invoice.InvoiceInformation;
import com.fennerex.application.domain.models.order.Order;
import com.fennerex.application.domain.models.organization.OrganizationSettings;
import com.fennerex.application.domain.models.prepayment.PrePaymentRelation;
import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch;
import com.fennerex.application.domain.models.product.Product;
import com.fennerex.application.domain.models.reports.CommonReport;
import com.fennerex.application.domain.models.shift.Shift;
import com.fennerex.application.domain.models.tax.Tax;
import com.fennerex.application.domain.models.user.User;
import com.fennerex.application.domain.models.welmelor.WelmeLorResponse;
import app.terminal.Terminal;
import java.util.List;

import params.GoOfflineParams;
import io.reactivex.Completable;
import io.reactivex.Single;
/**
 * Register operations. Most return Single or Completable, but getDeviceId and getTicket return a
 * String, so their value is ready when the call returns.
 */
public interface CashRegisterApi {
    /**
     * Page-based: page and pageSize select a slice of the receipts that match filter.
     */
    Single<List<Receipt>> fetchReceipts(int page, int pageSize, ReceiptFilter filter);

    /**
     * statuses is an array of status strings, range is a DateRange, and isProductOnly is passed
     * through as a flag.
     */
    Single<List<Order>> fetchOrders(String[] statuses, boolean isProductOnly, DateRange range, int page, int pageSize);

    Single<Receipt> fetchReceipt(String receiptId);

    /**
     * Mind the order: here page and pageSize come before barcode, but in getGroups they come last.
     * sortField and sortOrder are plain strings.
     */
    Single<ListResponse<Product>> getGoods(String parent, String search, boolean isRecursive, int page, int pageSize, String barcode, String sortField, String sortOrder);

    /**
     * quantity is a String, not a number, and paging comes last, unlike getGoods.
     */
    Single<ListResponse<Group>> getGroups(String parent, boolean isRecursive, String quantity, String barcode, String sortField, String sortOrder, int page, int pageSize);

    /**
     * Every argument, including amount, is a String, so callers format the amount themselves.
     */
    Single<WelmeLorResponse> createWelmeLorTransaction(String terminalId, String reference, String amount, String operation, String description);

    Single<Token> login(LoginCredentials loginCredentials);

    Single<Shift> fetchActiveShift();

    Single<String> getTextLogoUrl();

    Completable clearCart();

    /**
     * A Completable signals only completion or error and carries no cart; getProducts yields the
     * Cart itself.
     */
    Completable getCartState();

    /**
     * Yields a list of receipts, not one, for the prepayment that relationId names.
     */
    Single<List<Receipt>> returnPrePayment(ReceiptDraft receipt, String relationId);

    Completable removeFromCart(String goodId);

    Single<Receipt> createSelsaBex(SelsaBexDraft selsaBex);

    Completable loadCart(String invoiceId);

    Single<User> getCurrentUser();

    Single<OrganizationSettings> fetchOrganizationSettings();

    Single<Receipt> printReceipt(Receipt receipt);

    Single<String> fetchReceiptAsString(String receiptId);

    Single<String> updateOrder(String innum, String number);

    /**
     * Returns FiscalizedInvoiceInformation, whereas getDraft returns plain InvoiceInformation.
     */
    Single<FiscalizedInvoiceInformation> printDraft(ReceiptDraft receipt);

    /**
     * Adds by good id and ProductCount; addToCart takes a whole CartGood instead.
     */
    Completable addCartGood(String goodId, ProductCount count);

    Completable goOffline(GoOfflineParams goOfflineModel);

    Single<Shift> openOfflineShift(ShiftRequest shift);

    /**
     * Takes the same SelsaBexDraft type as createSelsaBex; the offline form uses
     * OfflineSelsaBexDraft.
     */
    Single<Receipt> createCashWithdrawalReceipt(SelsaBexDraft selsaBex);

    Single<Cart> getProducts();

    Single<Order> cancelOrder(String orderId);

    Single<List<Tax>> getSettings();

    Single<RemoteCashRegisterInfo> getConfiguration();

    Completable addToCart(CartGood good);

    Single<CommonReport> generateXReport();

    /**
     * Opens a shift from a license key, whereas openOfflineShift takes a ShiftRequest and
     * closeShift takes a CloseShiftRequest.
     */
    Single<Shift> openShift(String licenseKey);

    Single<Receipt> validateReceipt(ReceiptDraft receiptDraft);

    Single<Product> findProductWithBarcode(String barcode);

    Single<Order> getOrder(String orderId);

    /**
     * Unlike fetchFiscalReceipt, this yields a list and takes a page but no pageSize; isStrict is
     * passed through.
     */
    Single<List<Receipt>> filterFiscalReceipts(String fiscalNumberPart, int page, Date fromDate, Date toDate, boolean isStrict);

    Single<List<AcquiringTerminal>> getCustomers();

    Single<Receipt> createReceipt(ReceiptDraft receipt);

    Single<InvoiceInformation> getDraft(String invoiceId);

    Single<PrePaymentRelation> getPrePayment(String relationId);

    Single<RemoteFileParameters> getReceiptFile(String receiptId);

    Single<String> getReportText(String reportId);

    Single<Receipt> createOfflineSelsaBex(OfflineSelsaBexDraft selsaBex);

    Single<OrderReceiptDraft> submitOrder(OrderReceiptDraft order);

    Single<Shift> closeOfflineShift(ShiftRequest shift);

    Single<Shift> closeShift(CloseShiftRequest closeShiftRequest);

    /**
     * Combines a text search, a PrePaymentFilter, a date window and paging.
     */
    Single<ListResponse<PrePaymentRelationSearch>> searchPrePayments(String search, PrePaymentFilter filter, Date fromDate, Date toDate, int page, int pageSize);

    /**
     * Reports availability as a Boolean for the given license key.
     */
    Single<Boolean> checkIsCreateReceiptsAvailable(String licenseKey);

    Single<List<Terminal>> getOpenShift();

    /**
     * Synchronous: returns the URL string directly, while getReportText delivers the text through
     * a Single.
     */
    String getReportTextUrl(String reportId);

    Completable goOnline();

    Completable getSession();

    /**
     * Keyed by fiscalNumber and paged; the items are RemoteDetailedCashRegisterInfo.
     */
    Single<ListResponse<RemoteDetailedCashRegisterInfo>> getShiftReceipts(String fiscalNumber, int page, int pageSize);

    Single<Shift> fetchShift(String shiftId);

    /**
     * Returns the same WelmeLorResponse type as createWelmeLorTransaction.
     */
    Single<WelmeLorResponse> updateCustomer(String licenseKey, String terminalId);

    Single<Receipt> fetchFiscalReceipt(String fiscalNumber, Date fromDate, Date toDate, boolean isStrict);

    String getTicket(String receiptId);

    Single<List<CommonReport>> fetchReports(Period period, int page, int pageSize);

    /**
     * Takes a relationId, like getPrePayment and returnPrePayment, together with the draft.
     */
    Single<Receipt> updateReceipt(String relationId, ReceiptDraft receiptDraft);

    Single<List<IbanInfo>> getIbans();
}
