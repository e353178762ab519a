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

import params.GoOfflineParams;
import io.reactivex.Completable;
import io.reactivex.Single;
/**
 * Register operations. Most return Single or Completable, but getDeviceId and getTicket return a
 * String, so their value is ready when the call returns.
 */
public interface CashRegisterApi {
    Single getReceiptsPage(int page, int pageSize, ReceiptFilter filter);

    Single getReceiptsByFilter(String[] deviceNumbers, boolean onlyNotPrintedReceipts, DateRange dateRange, int page, int limit);

    Single getReceipt(String id);

    /**
     * Dates arrive as strings here, while getReceipts, getPrePayments and searchPrePayments take
     * Date objects; callers must supply the text form themselves.
     */
    Single searchReceipts(String deviceId, String token, boolean useProxy, int page, int size, String shiftId, String dateFrom, String dateTo);

    Single findRecords(String key, boolean flag, String first, String second, String third, String fourth, int page, int size);

    Single createCustomer(String token, String name, String surname, String payNumber, String phoneNumber);

    Single login(LoginCredentials login);

    Single getPaymentMethods();

    Single fetch();

    Completable clearCart();

    Completable getCartState();

    Single submitReceipt(ReceiptDraft draft, String id);

    Completable getCartStatus(String id);

    Single submitSelsaBex(SelsaBexDraft receiptDraft);

    Completable loadCart(String id);

    Single openShift();

    Single getCurrentShift();

    Single printReceipt(Receipt receipt);

    Single deleteDraft(String token);

    Single updateOrder(String id, String s);

    Single printDraft(ReceiptDraft draft);

    Completable addCartGood(String id, ProductCount productCount);

    Completable executeOperation(GoOfflineParams goOfflineParams);

    Single openOfflineShift(ShiftRequest openOfflineShiftPayload);

    Single printSelsaBex(SelsaBexDraft selsaBexDraft);

    Single getProducts();

    Single deleteOrder(String id);

    Single getSettings();

    Single getConfiguration();

    Completable addToCart(CartGood cartGood);

    Single getTerminal();

    Single getOrderStatus(String token);

    Single validateReceipt(ReceiptDraft receiptDraft);

    Single cancelReceipt(String token);

    Single getOrder(String token);

    /**
     * Takes a size but no page number, unlike searchPrePayments, which takes both.
     */
    Single getPrePayments(String deviceId, int size, Date dateFrom, Date dateTo, boolean onlyUnused);

    Single getCustomers();

    Single saveReceipt(ReceiptDraft draft);

    Single getDraft(String token);

    Single getPrePayment(String id);

    Single fetchById(String id);

    Single getOrderReceipt(String token);

    Single saveOfflineSelsaBex(OfflineSelsaBexDraft selsaBexDraft);

    Single submitOrder(OrderReceiptDraft draft);

    Single syncShift(ShiftRequest offlineShiftPayload);

    Single closeShift(CloseShiftRequest closeShiftRequest);

    Single searchPrePayments(String deviceId, PrePaymentFilter prePaymentFilter, Date dateFrom, Date dateTo, int page, int size);

    Single logout(String token);

    Single getCashDrawer();

    String getDeviceId(String token);

    Completable getOfflineStatus();

    Completable getSession();

    /**
     * Pages by offset and limit, unlike getReceiptsPage and searchReceipts, which take page
     * numbers.
     */
    Single getShiftReceipts(String string, int offset, int limit);

    Single getShift(String string);

    Single getShifts();

    Single updateCustomer(String id, String s);

    Single getReceipts(String deviceNumber, Date dateFrom, Date dateTo, boolean unpublishedOnly);

    String getTicket(String token);

    Single getReport(Period period, int from, int count);

    Single updateReceipt(String token, ReceiptDraft sourceDraft);
}
