package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SellTest.fragment;
import static com.fennerex.application.ShiftTest.dialogView;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaContainerFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** Each way of paying a sale, from the payment screen through to the done receipt, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class PaymentTest {

    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** The seed's first register (the bound one). */
    static JsonObject register(JsonObject seed) {
        return seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject();
    }

    /** With the changed seed and an open shift, a draft of one "Coffee beans 250 g" at 125.50 on the payment screen. */
    static Activity paymentScreen(Consumer<JsonObject> seedChange) {
        StandInApplication.restartWithSeed(seedChange);
        Activity cabinet = ShiftTest.openShift();
        click(cabinet, R.id.sellButton);
        waitFor("the sell screen", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null);
        click(cabinet, R.id.addProductsButton);
        waitFor("the onboarding", () -> fragment(cabinet, NorsaLiaOnboardingFragment.class) != null);
        ((app.ui.binding.NorsaLiaOnboardingBinding) androidx.databinding.DataBindingUtil.findBinding(
                fragment(cabinet, NorsaLiaOnboardingFragment.class).getView())).secondButton.performClick();
        waitFor("the goods list", () -> cabinet.findViewById(R.id.productsRecyclerView) != null);
        RecyclerView goods = cabinet.findViewById(R.id.productsRecyclerView);
        waitFor("the goods", () -> goods.getChildCount() == 2);
        goods.getChildAt(0).performClick();
        AppDriver.idle();
        ((EditText) dialogView(cabinet, R.id.priceEditText)).setText("125.50");
        dialogView(cabinet, R.id.okButton).performClick();
        AppDriver.idle();
        fragment(cabinet, NorsaLiaContainerFragment.class).getView().findViewById(R.id.totalWrapper).performClick();
        waitFor("the receipt's goods", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 1);
        click(cabinet, R.id.receiptButton);
        waitFor("the payment screen", () -> opens(cabinet, PaymentReceiptActivity.class));
        Activity payment = open(PaymentReceiptActivity.class, opened(cabinet));
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null
                && ways(payment).getChildCount() > 0);
        return payment;
    }

    static ViewGroup ways(Activity payment) {
        return (ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0);
    }

    /** The names of the ways the payment screen offers. */
    static String wayNames(Activity payment) {
        return AppDriver.texts(ways(payment));
    }

    /** Picks the named way and goes on. */
    static void pay(Activity payment, int way) {
        String name = payment.getString(way);
        ViewGroup ways = ways(payment);
        for (int i = 0; i < ways.getChildCount(); i++) {
            View row = ways.getChildAt(i);
            if (AppDriver.texts(row).equals("\n  " + name)) row.performClick();
        }
        click(payment, R.id.continueButton);
    }

    /** The processing screen the activity opened, then the done receipt's text. */
    static String doneReceipt(Activity from) {
        waitFor("the processing screen", () -> opens(from, ProcessReceiptActivity.class));
        Activity process = open(ProcessReceiptActivity.class, opened(from));
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(process));
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("Fiscal code"));
        return AppDriver.texts(receipt.getWindow().getDecorView());
    }

    @Test
    public void anOtherNonCashPaymentIsFiscalisedUnderItsName() {
        Activity payment = paymentScreen(seed -> { });
        pay(payment, R.string.receipt_payment_payment_way_other);
        waitFor("the other-payment screen", () -> payment.findViewById(R.id.paymentTypeNameEditText) != null);
        ((EditText) payment.findViewById(R.id.paymentTypeNameEditText)).setText("Voucher");
        click(payment, R.id.confirmButton);
        String text = doneReceipt(payment);
        assertTrue(text, text.matches("(?s).*SUM +125\\.50\n.*Voucher +125\\.50\n.*"));
    }
}
