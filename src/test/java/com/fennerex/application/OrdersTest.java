/*
 * Tests the cabinet's orders screens against the HTTP server: the list with its kept filter and
 * sync, the call to a client, editing an order, selling it and closing it without a receipt.
 * allowOrders restarts the server with a seed that grants the cashier the orders permission, and
 * accepts a further change to the seed for the case under test. It must run before sign-in, since
 * the cabinet only shows its orders entry for that permission. openOrders and openOrder walk from
 * the cabinet to the list and to its first order. The other helpers are reused by other tests:
 * shows checks a message as the latest toast or as any visible text. Each test then checks the
 * server's request log and the text on screen.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.SessionTest.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import com.fennerex.application.ui.screens.cabinet.orders.OrdersActivity;
import com.fennerex.application.ui.screens.cabinet.orders.order.OrderActivity;
import com.fennerex.application.ui.screens.cabinet.orders.order.edit.EditOrderReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ua.in.checkbox.R;

/** The cabinet's orders: the list with its filters and sync, and one order edited, called and sold, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class OrdersTest {
    /**
     * Id of the seeded first order, used to reopen that order directly after it has been sold.
     */
    static final String ORDER = "5e0d3a10-0000-4000-8000-0000000000b1";

    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** Lets the seeded cashier work with orders (the cabinet shows its orders entry only then). */
    static void allowOrders() {
        // Passes a change that does nothing, leaving only the permission set.
        allowOrders(seed -> { });
    }

    /** allowOrders with the test's own change to the seed besides. */
    static void allowOrders(java.util.function.Consumer<com.google.gson.JsonObject> change) {
        StandInApplication.restartWithSeed(seed -> {
            // The permission is set before the caller's change runs, so that change can still
            // override it.
            seed.getAsJsonArray("cashiers").get(0).getAsJsonObject().getAsJsonObject("profile").getAsJsonObject("permissions").addProperty("orders", true);
            change.accept(seed);
        });
    }

    /** Opens the orders from the cabinet's entry and waits for the list to be asked for. */
    static Activity openOrders(Activity cabinet) {
        // Precondition: the entry is visible only when allowOrders ran before sign-in.
        assertTrue(cabinet.findViewById(R.id.ordersButton).getVisibility() == View.VISIBLE);
        click(cabinet, R.id.ordersButton);
        waitFor("the orders screen", () -> opens(cabinet, OrdersActivity.class));
        Activity orders = open(OrdersActivity.class, opened(cabinet));
        // A row containing "#" means at least one order has been shown.
        waitFor("the orders", () -> rows(orders).contains("#"));
        return orders;
    }

    /** Opens the first listed order (1001) from the cabinet's orders. */
    static Activity openOrder(Activity cabinet) {
        Activity orders = openOrders(cabinet);
        ((RecyclerView) orders.findViewById(R.id.ordersRecyclerView)).getChildAt(0).performClick();
        waitFor("the order screen", () -> opens(orders, OrderActivity.class));
        Activity order = open(OrderActivity.class, opened(orders));
        // Waits until the seeded client's name appears, which shows the order has loaded.
        waitFor("the order", () -> AppDriver.texts(order.getWindow().getDecorView()).contains("Olena Petrenko"));
        return AppDriver.show(order);
    }

    static String rows(Activity orders) {
        return AppDriver.texts(orders.findViewById(R.id.ordersRecyclerView));
    }

    /** The message the screen shows, as a toast or a snackbar. */
    static boolean shows(Activity activity, String message) {
        // When no toast has been shown, String.valueOf turns the null into "null", so the check
        // falls through to the view search.
        return message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())) || holds(activity.getWindow().getDecorView(), message);
    }

    /**
     * Searches depth-first for a TextView whose text equals the message, and stops at the first
     * match.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition makes a leaf view end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void pendingOrdersAreListedWithTheirDeliveryAndSyncBringsTheIntegrationsOrders() {
        allowOrders();
        // Saving the register's license key and serving the service bindings gives the sync a
        // register to send for.
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity orders = openOrders(SessionTest.signIn());
        // Opening the list must have fetched it from the server.
        assertTrue(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("GET /orders")));
        // The kept filter is "pending": the done order 1002 is left out, and 1003 is still in the integration.
        String listed = rows(orders);
        // The message shows the listed rows when a check fails.
        assertTrue(listed, listed.contains("#1001") && listed.contains("₴ 299.00") && listed.contains("Ring twice"));
        assertFalse(listed, listed.contains("#1002") || listed.contains("#1003"));

        ((View) orders.findViewById(R.id.second_image)).performClick();
        waitFor("the sync", () -> StandInApplication.server.requests().contains("POST /orders/sync " + REGISTER));
        // The order that was only in the integration shows up once the sync has run.
        waitFor("the synced order", () -> rows(orders).contains("#1003"));
    }

    @Test
    public void withNoRegisterBoundSyncShowsTheNoLicenceMessageAndSendsNothing() {
        allowOrders();
        // No license key is saved here, which is the case this test covers.
        Activity orders = openOrders(SessionTest.signIn());
        ((View) orders.findViewById(R.id.second_image)).performClick();
        String message = orders.getString(R.string.error_no_license_key);
        waitFor("the message", () -> shows(orders, message));
        // The message must come without any sync request reaching the server.
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /orders/sync")));
    }

    @Test
    public void aCallTheTelephonyRefusesOpensThePhoneDialerWithTheClientsNumber() {
        // The order names no operator line, so the shop's telephony can't make the call.
        allowOrders(seed -> seed.getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("receipt_draft").remove("cashier_name"));
        Activity order = openOrder(SessionTest.signIn());
        click(order, R.id.button_call);
        // Waits until the next started activity is a dial intent and not some other screen.
        waitFor("the dialer", () -> shadowOf(order).peekNextStartedActivity() != null
                && Intent.ACTION_DIAL.equals(shadowOf(order).peekNextStartedActivity().getAction()));
        // The number must reach the dialer as a tel: URI with its plus sign percent-encoded.
        assertTrue(String.valueOf(shadowOf(order).peekNextStartedActivity().getData()).equals("tel:%2B380501234567"));
    }

    @Test
    public void aCountOfOneGivenOnTheEditScreenKeepsThePosition() {
        allowOrders();
        Activity order = openOrder(ShiftTest.openShift());
        click(order, R.id.order_edit_title);
        waitFor("the edit screen", () -> opens(order, EditOrderReceiptActivity.class));
        Activity edit = open(EditOrderReceiptActivity.class, opened(order));
        RecyclerView goods = edit.findViewById(R.id.fenmeTroRecyclerView);
        // Both of the order's goods must be listed before one is edited.
        waitFor("the order's goods", () -> goods.getChildCount() == 2);
        // The coffee's two units become one.
        ReceiptDraftTest.row(goods, "Coffee beans 250 g").performClick();
        AppDriver.idle();
        // The tapped row opens a dialog whose edit button leads to the count field.
        ShiftTest.dialogView(edit, R.id.button_edit).performClick();
        AppDriver.idle();
        ((android.widget.EditText) ShiftTest.dialogView(edit, R.id.countEditText)).setText("1");
        ShiftTest.dialogView(edit, R.id.okButton).performClick();
        AppDriver.idle();
        // The count of 1 keeps the row, so two rows remain and the total becomes 173.50.
        waitFor("the coffee's one unit", () -> goods.getChildCount() == 2 && AppDriver.texts(edit.getWindow().getDecorView()).contains("173.50"));
    }

    @Test
    public void anOrderIsEditedCalledAndSoldThroughThePaymentScreenAndCountedInTheShift() {
        allowOrders();
        Activity cabinet = ShiftTest.openShift();
        Activity order = openOrder(cabinet);

        // Edit: the tea is taken out of the order's goods on the edit screen, and the order saved to the shop's integration.
        click(order, R.id.order_edit_title);
        waitFor("the edit screen", () -> opens(order, EditOrderReceiptActivity.class));
        // The intent is kept so that the edit screen's result can be handed back to the order
        // screen below.
        Intent editing = opened(order);
        Activity edit = open(EditOrderReceiptActivity.class, editing);
        RecyclerView goods = edit.findViewById(R.id.fenmeTroRecyclerView);
        waitFor("the order's goods", () -> goods.getChildCount() == 2);
        for (int i = 0; i < goods.getChildCount(); i++) {
            // Clicks the row labelled as the tea, wherever it sits in the list.
            if (AppDriver.texts(goods.getChildAt(i)).contains("Green tea")) goods.getChildAt(i).performClick();
        }
        AppDriver.idle();
        ShiftTest.dialogView(edit, R.id.button_delete).performClick();
        AppDriver.idle();
        // With the tea removed, the edit screen's total is 251.00.
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).contains("251.00"));
        click(edit, R.id.saveButton);
        // Saving sends the edit to the integration for the bound register.
        waitFor("the edit request", () -> StandInApplication.server.requests().contains("POST /orders/integration/edit-order " + REGISTER));
        waitFor("the edited order", edit::isFinishing);
        // Robolectric does not pass results between activities built apart, so the edit screen's
        // result code and intent are delivered to the order screen by hand.
        shadowOf(order).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppDriver.idle();

        // Call: the shop's telephony calls the client's phone.
        // (Clicked without idling, which would let the looper's clock run past the message's time on screen.)
        order.findViewById(R.id.button_call).performClick();
        String called = order.getString(R.string.order_phone_call_success);
        // Success is shown by the call message appearing as a toast or on screen.
        waitFor("the call message", () -> shows(order, called));
        assertTrue(StandInApplication.server.requests().contains("POST /telephony/call " + REGISTER));

        // Sell: the payment screen takes cash for the edited order's 251.00, and the sale names the order.
        waitFor("the edited order", () -> AppDriver.texts(order.getWindow().getDecorView()).contains("₴ 251.00"));
        click(order, R.id.confirmButton);
        // Pays 251 in cash through the payment screen and returns the processing screen.
        Activity process = ReceiptsTest.pay(order, "251");
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        assertTrue(StandInApplication.server.requests().contains("POST /receipts/sell " + REGISTER));

        // The order is done now, and the shift counted the sale.
        Activity done = open(OrderActivity.class, OrderActivity.IntentFactory.createIntent(cabinet, ORDER));
        String doneText = done.getString(R.string.orders_status_done);
        waitFor("the done order", () -> AppDriver.texts(done.getWindow().getDecorView()).contains(doneText));
        String x = ShiftTest.xReportText(cabinet);
        // The server's X report counts one sale of 251.00, the edited total.
        assertTrue(x, x.matches("(?s).*Sales \\(1\\) +251\\.00\n.*Sale receipts +1\n.*"));
    }

    @Test
    public void aPaidOrderIsSoldStraightAwayAsACardPaymentWithoutThePaymentScreen() {
        // Marks the first seeded order as paid, so confirming goes straight to processing.
        allowOrders(seed -> seed.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("is_paid", true));
        Activity cabinet = ShiftTest.openShift();
        Activity order = openOrder(cabinet);
        click(order, R.id.confirmButton);
        Activity process = ReceiptsTest.processingScreen(order);
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        String x = ShiftTest.xReportText(cabinet);
        // The sale of 299.00 appears under the cashless section of the X report.
        assertTrue(x, x.matches("(?s).*CASHLESS\n +Sales \\(1\\) +299\\.00\n.*Sale receipts +1\n.*"));
    }

    @Test
    public void anOrderNotToFiscaliseIsClosedFromItsScreenWithoutAReceipt() {
        // Marks the first seeded order as one not to fiscalise, so confirming closes it without a
        // receipt.
        allowOrders(seed -> seed.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("not_fiscalize", true));
        Activity order = openOrder(SessionTest.signIn());
        click(order, R.id.confirmButton);
        String doneText = order.getString(R.string.orders_status_done);
        waitFor("the closed order", () -> AppDriver.texts(order.getWindow().getDecorView()).contains(doneText));
        assertTrue(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("PATCH /orders/close")));
        // Closing the order must not send any sale receipt.
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /receipts/sell")));
    }
}
