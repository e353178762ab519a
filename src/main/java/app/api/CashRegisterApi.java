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
import zn.Completable;
import zn.u_2;

/**
 * Register operations. Most return u_2 or Completable, but getDeviceId and getTicket return a
 * String, so their value is ready when the call returns.
 */
public interface CashRegisterApi {
    u_2 getReceiptsPage(int page, int pageSize, ReceiptFilter filter);

    u_2 getReceiptsByFilter(String[] deviceNumbers, boolean onlyNotPrintedReceipts, DateRange dateRange, int page, int limit);

    u_2 getReceipt(String id);

    /**
     * Dates arrive as strings here, while getReceipts, getPrePayments and searchPrePayments take
     * Date objects; callers must supply the text form themselves.
     */
    u_2 searchReceipts(String deviceId, String token, boolean useProxy, int page, int size, String shiftId, String dateFrom, String dateTo);

    u_2 findRecords(String key, boolean flag, String first, String second, String third, String fourth, int page, int size);

    u_2 createCustomer(String token, String name, String surname, String payNumber, String phoneNumber);

    u_2 login(LoginCredentials login);

    u_2 getPaymentMethods();

    u_2 fetch();

    Completable clearCart();

    Completable getCartState();

    u_2 submitReceipt(ReceiptDraft draft, String id);

    Completable getCartStatus(String id);

    u_2 submitSelsaBex(SelsaBexDraft receiptDraft);

    Completable loadCart(String id);

    u_2 openShift();

    u_2 getCurrentShift();

    u_2 printReceipt(Receipt receipt);

    u_2 deleteDraft(String token);

    u_2 updateOrder(String id, String s);

    u_2 printDraft(ReceiptDraft draft);

    Completable addCartGood(String id, ProductCount productCount);

    Completable executeOperation(GoOfflineParams goOfflineParams);

    u_2 openOfflineShift(ShiftRequest openOfflineShiftPayload);

    u_2 printSelsaBex(SelsaBexDraft selsaBexDraft);

    u_2 getProducts();

    u_2 deleteOrder(String id);

    u_2 getSettings();

    u_2 getConfiguration();

    Completable addToCart(CartGood cartGood);

    u_2 getTerminal();

    u_2 getOrderStatus(String token);

    u_2 validateReceipt(ReceiptDraft receiptDraft);

    u_2 cancelReceipt(String token);

    u_2 getOrder(String token);

    /**
     * Takes a size but no page number, unlike searchPrePayments, which takes both.
     */
    u_2 getPrePayments(String deviceId, int size, Date dateFrom, Date dateTo, boolean onlyUnused);

    u_2 getCustomers();

    u_2 saveReceipt(ReceiptDraft draft);

    u_2 getDraft(String token);

    u_2 getPrePayment(String id);

    u_2 fetchById(String id);

    u_2 getOrderReceipt(String token);

    u_2 saveOfflineSelsaBex(OfflineSelsaBexDraft selsaBexDraft);

    u_2 submitOrder(OrderReceiptDraft draft);

    u_2 syncShift(ShiftRequest offlineShiftPayload);

    u_2 closeShift(CloseShiftRequest closeShiftRequest);

    u_2 searchPrePayments(String deviceId, PrePaymentFilter prePaymentFilter, Date dateFrom, Date dateTo, int page, int size);

    u_2 logout(String token);

    u_2 getCashDrawer();

    String getDeviceId(String token);

    Completable getOfflineStatus();

    Completable getSession();

    /**
     * Pages by offset and limit, unlike getReceiptsPage and searchReceipts, which take page
     * numbers.
     */
    u_2 getShiftReceipts(String string, int offset, int limit);

    u_2 getShift(String string);

    u_2 getShifts();

    u_2 updateCustomer(String id, String s);

    u_2 getReceipts(String deviceNumber, Date dateFrom, Date dateTo, boolean unpublishedOnly);

    String getTicket(String token);

    u_2 getReport(Period period, int from, int count);

    u_2 updateReceipt(String token, ReceiptDraft sourceDraft);
}
