package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.ShiftTest.dialogView;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaContainerFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;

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
        click(cabinet, R.id.sellButton);
        waitFor("the sell screen", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null);
        click(cabinet, R.id.addProductsButton);
        // The goods selector shows its onboarding the first time; skipping it leads to the server's goods.
        waitFor("the onboarding", () -> fragment(cabinet, NorsaLiaOnboardingFragment.class) != null);
        ((app.ui.binding.NorsaLiaOnboardingBinding) androidx.databinding.DataBindingUtil.findBinding(
                fragment(cabinet, NorsaLiaOnboardingFragment.class).getView())).secondButton.performClick();
        waitFor("the goods list", () -> cabinet.findViewById(R.id.productsRecyclerView) != null);
        RecyclerView goods = cabinet.findViewById(R.id.productsRecyclerView);
        waitFor("the goods", () -> goods.getChildCount() == 2);
        // A tapped good asks for its price; each confirmed one joins the selection.
        for (int row = 0; row < 2; row++) {
            goods.getChildAt(row).performClick();
            AppDriver.idle();
            ((EditText) dialogView(cabinet, R.id.priceEditText)).setText(row == 0 ? "125.50" : "48");
            dialogView(cabinet, R.id.okButton).performClick();
            AppDriver.idle();
        }
        fragment(cabinet, NorsaLiaContainerFragment.class).getView().findViewById(R.id.totalWrapper).performClick();
        waitFor("the receipt's goods", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 2);
        assertTrue(AppDriver.texts(cabinet.getWindow().getDecorView()).contains("Total 173.50"));

        click(cabinet, R.id.receiptButton);
        waitFor("the payment screen", () -> opens(cabinet, PaymentReceiptActivity.class));
        Activity payment = open(PaymentReceiptActivity.class, opened(cabinet));
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null);
        ViewGroup ways = (ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0);
        waitFor("the payment ways", () -> ways.getChildCount() > 0);
        String cash = payment.getString(R.string.receipt_payment_payment_way_cash);
        for (int i = 0; i < ways.getChildCount(); i++) {
            View way = ways.getChildAt(i);
            if (AppDriver.texts(way).contains(cash)) way.performClick();
        }
        click(payment, R.id.continueButton);
        // 200.00 handed over for the 173.50 due.
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        ((EditText) payment.findViewById(R.id.edit_text_amount)).setText("200");
        AppDriver.idle();
        assertTrue(AppDriver.texts(payment.getWindow().getDecorView()).contains("26.50"));
        click(payment, R.id.confirmButton);
        waitFor("the processing screen", () -> opens(payment, ProcessReceiptActivity.class));
        Activity process = open(ProcessReceiptActivity.class, opened(payment));
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(process));
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("SALE No. 1"));
        String text = AppDriver.texts(AppDriver.show(receipt).getWindow().getDecorView());
        assertTrue(text, text.matches("(?s).*Coffee beans 250 g +125\\.50\n.*Green tea 100 g +48\\.00\n.*SUM +173\\.50\n.*Cash +200\\.00\nChange +26\\.50\n.*"));
        process.finish();
        payment.finish();
        AppDriver.idle();

        // The shift counted the sale: 100.00 + 200.00 taken - 26.50 given back.
        click(cabinet, R.id.xReportButton);
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(cabinet));
        waitFor("the report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains("X REPORT No. 1"));
        String x = AppDriver.texts(report.getWindow().getDecorView());
        assertTrue(x, x.matches("(?s).*Sales \\(1\\) +173\\.50\n.*Sale receipts +1\n.*Cash balance +273\\.50.*"));
    }
}
