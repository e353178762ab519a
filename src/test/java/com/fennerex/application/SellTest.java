package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import ua.in.checkbox.R;

/** A sale from the cabinet's sell entry, against the server stand-in (on a phone-sized screen, so the goods list gets rows). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class SellTest {

    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** The shown fragment of this type anywhere in the activity, or null. */
    static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        return AppDriver.fragments(activity).stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void twoGoodsPaidInCashAreSentShownAndCountedInTheXReport() {
        // The drawer holds 100.00, so it can give change.
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject().addProperty("cash_balance", 10000));
        Activity cabinet = ShiftTest.openShift();
        ReceiptDraftTest.twoSeededGoods(ReceiptDraftTest.openSellScreen(cabinet));
        assertTrue(AppDriver.texts(cabinet.getWindow().getDecorView()).contains("Total 173.50"));

        click(cabinet, R.id.receiptButton);
        // 200.00 handed over for the 173.50 due.
        Activity payment = ReceiptsTest.enterCashPayment(cabinet, "200");
        assertTrue(AppDriver.texts(payment.getWindow().getDecorView()).contains("26.50"));
        Activity receipt = ReceiptsTest.doneReceipt(ReceiptsTest.confirmPayment(payment));
        ReceiptDraftTest.screenShowing(receipt, "SALE No. 1");
        String text = AppDriver.texts(AppDriver.show(receipt).getWindow().getDecorView());
        assertTrue(text, text.matches("(?s).*Coffee beans 250 g +125\\.50\n.*Green tea 100 g +48\\.00\n.*SUM +173\\.50\n.*Cash +200\\.00\nChange +26\\.50\n.*"));
        AppDriver.idle();

        // The shift counted the sale: 100.00 + 200.00 taken - 26.50 given back.
        String x = ShiftTest.xReportText(cabinet);
        assertTrue(x, x.matches("(?s).*Sales \\(1\\) +173\\.50\n.*Sale receipts +1\n.*Cash balance +273\\.50.*"));
    }
}
