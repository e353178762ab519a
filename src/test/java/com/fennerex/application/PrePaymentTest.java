/*
 * Robolectric tests that drive the cabinet's pre-payment screens end to end, from the list to a
 * relation's info, then to a cash post-payment or a refund. Each test checks the requests the
 * server received and the shift's X-report text. The openRelation helper runs openPrePayments,
 * then openListed, and returns the activity showing the chosen relation. StandInApplication.server
 * is a static shared by both tests and is stopped after each.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SellTest.fragment;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.ShiftTest.dialogView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fennerex.application.ui.screens.cabinet.prepayments.PrePaymentsContainerActivity;
import com.fennerex.application.ui.screens.cabinet.prepayments.info.PrePaymentInfoFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** The cabinet's pre-payments: one found and paid in full, another refunded, against the server stand-in's seeded relations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class PrePaymentTest {

    /**
     * Runs after every test, including failed ones, so each test ends with the shared static
     * server stopped.
     */
    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** Opens the cabinet's pre-payments, with today's relations listed. */
    static Activity openPrePayments(Activity cabinet) {
        click(cabinet, R.id.prePaymentsButton);
        // The container only exists once the cabinet has started it, so the wait for the start
        // must come before open.
        waitFor("the pre-payments screen", () -> opens(cabinet, PrePaymentsContainerActivity.class));
        Activity container = open(PrePaymentsContainerActivity.class, opened(cabinet));
        // PP-0001 is used as the sign that the list has loaded, so any relation listed with it can
        // be looked up by callers right away.
        waitFor("the pre-payments", () -> AppDriver.texts(container.findViewById(R.id.recycler_pre_payments)).contains("PP-0001"));
        return container;
    }

    /** Opens the cabinet's pre-payments, finds this relation in today's list and opens its info. */
    static Activity openRelation(Activity cabinet, String relationId) {
        return openListed(openPrePayments(cabinet), relationId);
    }

    /**
     * Finds the row showing this relation in the list, clicks it and returns the container once
     * its info fragment shows the same id.
     */
    static Activity openListed(Activity container, String relationId) {
        ViewGroup list = container.findViewById(R.id.recycler_pre_payments);
        waitFor("the listed pre-payment", () -> AppDriver.texts(list).contains(relationId));
        // Only the rows currently laid out are searched, and there is no break, so every matching
        // row is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(relationId)) list.getChildAt(i).performClick();
        }
        // Lets the click handlers and fragment transaction run before polling for the fragment.
        AppDriver.idle();
        // The null check comes first because the fragment is not attached until the transaction
        // has run.
        waitFor("the pre-payment", () -> fragment(container, PrePaymentInfoFragment.class) != null
                && AppDriver.texts(fragment(container, PrePaymentInfoFragment.class).getView()).contains(relationId));
        return AppDriver.show(container);
    }

    @Test
    public void aPrePaymentIsFoundAndPaidInFullAfterWhichItCanNoLongerBeCompleted() {
        Activity cabinet = ShiftTest.openShift();
        Activity container = openRelation(cabinet, "PP-0001");
        // 100.00 of 251.00 was paid before: the post-payment asks for the 151.00 left.
        click(container, R.id.button_make_post_payment);
        waitFor("the amount", () -> container.findViewById(R.id.edit_text_amount) != null);
        ((EditText) container.findViewById(R.id.edit_text_amount)).setText("151");
        click(container, R.id.button_continue);
        // The drawer is empty, so 152.00 in cash is refused as it can't give the 1.00 change (not click(): the
        // snackbar's 2.75 s could run out within its ten idle seconds).
        Activity payment = ReceiptsTest.enterCashPayment(container, "152");
        payment.findViewById(R.id.confirmButton).performClick();
        waitFor("the change refusal", () -> PaymentTest.shows(payment, payment.getString(R.string.receipt_payment_cash_change_error)));
        // Retyping exactly 151 means no change is due, so the empty drawer no longer blocks the
        // payment.
        PaymentTest.type(payment.findViewById(R.id.edit_text_amount), "151");
        Activity process = ReceiptsTest.confirmPayment(payment);
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        // The post-payment must have been posted under the register for relation PP-0001.
        assertTrue(StandInApplication.server.requests().contains("POST /prepayment-receipts/PP-0001 " + REGISTER));

        // Paid in full, it is the only one the "paid" filter leaves in the list, and it offers no post-payment any more.
        Activity paid = openPrePayments(cabinet);
        // Opens a dialog whose paid option sets the list filter.
        paid.findViewById(R.id.first_image).performClick();
        AppDriver.idle();
        dialogView(paid, R.id.radio_button_paid).performClick();
        // Both conditions are needed: PP-0002 gone proves the filter ran, and PP-0001 present
        // proves it kept the paid one.
        waitFor("the paid ones", () -> !AppDriver.texts(paid.findViewById(R.id.recycler_pre_payments)).contains("PP-0002")
                && AppDriver.texts(paid.findViewById(R.id.recycler_pre_payments)).contains("PP-0001"));
        Activity again = openListed(paid, "PP-0001");
        View info = fragment(again, PrePaymentInfoFragment.class).getView();
        assertTrue(AppDriver.texts(info).contains(again.getString(R.string.pre_payment_status_full_paid)));
        // isShown is false both when the button is hidden and when an ancestor is hidden.
        assertFalse(info.findViewById(R.id.button_make_post_payment).isShown());
        // Its receipts, the post-payment first, open in the receipt view; the seeded pre-payment shows its text.
        androidx.recyclerview.widget.RecyclerView receipts = info.findViewById(R.id.recycler_related_receipts);
        // Two rows are expected: the earlier 100.00 receipt and the 151.00 post-payment just made.
        waitFor("its receipts", () -> receipts.getChildCount() == 2);
        receipts.getChildAt(0).performClick();
        waitFor("the receipt view", () -> opens(again, DisplaySingleReceiptActivity.class));
        // The first receipt view is taken off the stack before the second row is clicked, so the
        // next wait sees a new opening.
        opened(again);
        receipts.getChildAt(1).performClick();
        waitFor("the seeded receipt's view", () -> opens(again, DisplaySingleReceiptActivity.class));
        ReceiptDraftTest.screenShowing(open(DisplaySingleReceiptActivity.class, opened(again)), "4000000001-7");
        String x = ShiftTest.xReportText(cabinet);
        // The sales count is 1 at 151.00, so the refused 152 attempt left no sale. The (?s) flag
        // lets .* match across lines.
        assertTrue(x, x.matches("(?s).*Sales \\(1\\) +151\\.00\n.*Sale receipts +1\n.*"));
    }

    @Test
    public void aRefundReturnsEachPrePaymentReceiptShowsThemTogetherAndCountsThemInTheShift() {
        // Restarts with the first cash register given a cash_balance, so the drawer can pay out
        // the refund in cash.
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject().addProperty("cash_balance", 10000));
        Activity cabinet = ShiftTest.openShift();
        Activity container = openRelation(cabinet, "PP-0002");
        // The second image in the info view opens the dialog that offers the return receipt.
        fragment(container, PrePaymentInfoFragment.class).getView().findViewById(R.id.second_image).performClick();
        AppDriver.idle();
        dialogView(container, R.id.layout_return_receipt).performClick();
        // The refund is sent as a POST to the relation's return path under this register.
        waitFor("the refund", () -> StandInApplication.server.requests().contains("POST /prepayment-receipts/PP-0002/return " + REGISTER));
        // Its two pre-payment receipts (30.00 and 20.00) are paid back by two return receipts, shown together.
        waitFor("the receipts", () -> opens(container, DisplayMultipleReceiptsActivity.class));
        // The return receipts open together in one multiple-receipts view.
        AppDriver.show(open(DisplayMultipleReceiptsActivity.class, opened(container)));
        String x = ShiftTest.xReportText(cabinet);
        // 30.00 + 20.00 gives Returns (2) at 50.00 and two return receipts, and the drawer is left
        // with a cash balance of 50.00.
        assertTrue(x, x.matches("(?s).*Returns \\(2\\) +50\\.00\n.*Return receipts +2\n.*Cash balance +50\\.00.*"));
    }
}
