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
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** Issued receipts from the cabinet: the list, a receipt's view, returns and card cash withdrawals, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class ReceiptsTest {

    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** Sells the two seeded goods (173.50, paid in cash as is) from the cabinet, as SellTest does, and leaves the cabinet showing. */
    static void sell(Activity cabinet) {
        click(cabinet, R.id.sellButton);
        waitFor("the sell screen", () -> fragment(cabinet, NewStandardSellReceiptFragment.class) != null);
        click(cabinet, R.id.addProductsButton);
        waitFor("the onboarding", () -> fragment(cabinet, NorsaLiaOnboardingFragment.class) != null);
        ((app.ui.binding.NorsaLiaOnboardingBinding) androidx.databinding.DataBindingUtil.findBinding(
                fragment(cabinet, NorsaLiaOnboardingFragment.class).getView())).secondButton.performClick();
        waitFor("the goods list", () -> cabinet.findViewById(R.id.productsRecyclerView) != null);
        RecyclerView goods = cabinet.findViewById(R.id.productsRecyclerView);
        waitFor("the goods", () -> goods.getChildCount() == 2);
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
        click(cabinet, R.id.receiptButton);
        Activity receipt = pay(cabinet, "173.50");
        receipt.finish();
        AppDriver.idle();
    }

    /** Pays the draft the screen opened the payment for in cash and returns the done receipt's screen. */
    static Activity pay(Activity from, String cashAmount) {
        waitFor("the payment screen", () -> opens(from, PaymentReceiptActivity.class));
        Activity payment = open(PaymentReceiptActivity.class, opened(from));
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null);
        ViewGroup ways = (ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0);
        waitFor("the payment ways", () -> ways.getChildCount() > 0);
        String cash = payment.getString(R.string.receipt_payment_payment_way_cash);
        for (int i = 0; i < ways.getChildCount(); i++) {
            View way = ways.getChildAt(i);
            if (AppDriver.texts(way).contains(cash)) way.performClick();
        }
        click(payment, R.id.continueButton);
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        ((EditText) payment.findViewById(R.id.edit_text_amount)).setText(cashAmount);
        AppDriver.idle();
        click(payment, R.id.confirmButton);
        waitFor("the processing screen", () -> opens(payment, ProcessReceiptActivity.class));
        Activity process = open(ProcessReceiptActivity.class, opened(payment));
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(process));
        process.finish();
        payment.finish();
        return receipt;
    }

    /** The receipts list of the cabinet, once it shows this many rows. */
    static Activity receiptsList(Activity cabinet, int rows) {
        click(cabinet, R.id.receiptsButton);
        waitFor("the receipts screen", () -> opens(cabinet, ReceiptsActivity.class));
        Activity receipts = open(ReceiptsActivity.class, opened(cabinet));
        RecyclerView list = receipts.findViewById(R.id.receiptsRecyclerView);
        waitFor(rows + " receipts", () -> list.getChildCount() == rows);
        return receipts;
    }

    /** Opens the first receipt of the list and returns its screen once it shows this text. */
    static Activity openReceipt(Activity receipts, String text) {
        ((RecyclerView) receipts.findViewById(R.id.receiptsRecyclerView)).getChildAt(0).performClick();
        waitFor("the receipt screen", () -> opens(receipts, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(receipts));
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains(text));
        return receipt;
    }

    @Test
    public void theSaleIsListedAndOpensItsReceipt() {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet);
        Activity receipts = receiptsList(cabinet, 1);
        String row = AppDriver.texts(((RecyclerView) receipts.findViewById(R.id.receiptsRecyclerView)).getChildAt(0));
        assertTrue(row, row.contains("173.50"));
        openReceipt(receipts, "SALE No. 1");
    }
}
