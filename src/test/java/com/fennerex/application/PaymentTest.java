package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.ShiftTest.dialogView;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity;
import com.fennerex.application.ui.widgets.QrCodeView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ua.in.checkbox.R;

/** Each way of paying a sale, from the payment screen through to the done receipt, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class PaymentTest {
    /**
     * Package under which installTapToPhoneApp installs the tap-to-phone app; tapToPhone
     * recognises the app's launch by it, and the store intent the declined test expects carries it
     * in its data.
     */
    static final String TAP_TO_PHONE = "by.iba.welmelor";
    /** The payment screen's controller, for the intents other apps bring it. */
    static ActivityController<PaymentReceiptActivity> paymentController;

    /**
     * Runs after every test; server is a static of StandInApplication, so stopping it here keeps
     * one test's server from outliving that test.
     */
    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** The seed's first register (the bound one). */
    static JsonObject register(JsonObject seed) {
        // Gson's get returns the element itself, so seed-change lambdas that call addProperty on
        // the result change the seed the server restarts with; an empty cash_registers array makes
        // get(0) throw.
        return seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject();
    }

    /** With the changed seed and an open shift, a draft of one "Coffee beans 250 g" at 125.50 on the payment screen. */
    static Activity paymentScreen(Consumer<JsonObject> seedChange) {
        // seedChange edits the seed before the restart; tests that keep the seed as it is pass an
        // empty lambda.
        StandInApplication.restartWithSeed(seedChange);
        Activity cabinet = ShiftTest.openShift();
        // The first good of the selector is entered at 125.50. That sum is what the receipt
        // regexes check, and what the balances read back in minor units: 125.50 reads as 12550.
        ReceiptDraftTest.pick(cabinet, ReceiptDraftTest.selector(ReceiptDraftTest.openSellScreen(cabinet), 2), 0, "125.50");
        ReceiptDraftTest.toReceipt(cabinet, 1);
        click(cabinet, R.id.receiptButton);
        // Robolectric only records the activity the receipt button starts, so the test waits for
        // that intent and builds the payment activity from it below.
        waitFor("the payment screen", () -> opens(cabinet, PaymentReceiptActivity.class));
        // setup() takes the activity through create, start and resume. The controller is kept
        // static so a test can later hand this screen a new intent, as the tap-to-phone app's
        // answer.
        paymentController = Robolectric.buildActivity(PaymentReceiptActivity.class, opened(cabinet)).setup();
        Activity payment = AppDriver.show(paymentController.get());
        // ways reads the selector's first child, so both the selector and at least one row of its
        // list must exist before any helper touches them.
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null
                && ways(payment).getChildCount() > 0);
        return payment;
    }

    static ViewGroup ways(Activity payment) {
        // The ways list is the first child of the selector view; both casts need those views to be
        // ViewGroups.
        return (ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0);
    }

    /** The names of the ways the payment screen offers. */
    static String wayNames(Activity payment) {
        return AppDriver.texts(ways(payment));
    }

    /** Picks the named way. */
    static void select(Activity payment, int way) {
        // way is a string resource id; its text in the screen's locale is the row label clickRow
        // looks for.
        clickRow(ways(payment), payment.getString(way));
    }

    /** Picks the named way and goes on. */
    static void pay(Activity payment, int way) {
        select(payment, way);
        click(payment, R.id.continueButton);
    }

    /** Clicks the row of the list that shows this text. */
    static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The text has to be a whole line of the row's dump, followed either by a newline or
            // by the dump's end. So picking Card does not click a row whose line only begins with
            // it, as one reading Card payment.
            if (AppDriver.texts(row).contains("\n  " + text + "\n") || AppDriver.texts(row).endsWith("\n  " + text)) {
                row.performClick();
                // Idling lets the click's handlers run before the caller looks at the screen.
                AppDriver.idle();
                return;
            }
        }
        // The message carries every row's text, so a missing or renamed label can be read straight
        // from the failure.
        throw new AssertionError("no row " + text + " in" + AppDriver.texts(list));
    }

    /** Whether the screen shows the text, in its views, a dialog or a toast. */
    static boolean shows(Activity activity, String text) {
        // Four places are searched in turn. String.valueOf turns a missing toast into the text
        // null, so contains still works. Since && binds before ||, the last check needs a latest
        // dialog that is non-null, showing and holding the text.
        return AppDriver.texts(activity.getWindow().getDecorView()).contains(text)
                || AppDriver.dialogViews(activity).stream().anyMatch(view -> AppDriver.texts(view).contains(text))
                || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text)
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The customer's bank pays the invoice whose page it was shown (the stand-in's bank call, not the app's). */
    static int bankPays(String pageUrl) {
        try {
            // The page URL is the one the app shows, a QR's data or a link's text; a POST to its
            // /pay path plays the bank paying that invoice.
            HttpURLConnection call = (HttpURLConnection) new URL(pageUrl + "/pay").openConnection();
            call.setRequestMethod("POST");
            // getResponseCode hands back an error status such as 400 as a number rather than
            // throwing, which the cancelled-invoice test relies on.
            return call.getResponseCode();
        } catch (IOException e) {
            // Wrapped unchecked so callers need no throws clause; a failed connection fails the
            // test.
            throw new UncheckedIOException(e);
        }
    }

    /** The shift's balance as the stand-in counts it, read by another device of the cashier. */
    static JsonObject shiftBalance() {
        // Signs in again from the other device on each call and reads the balance object of
        // cashier/shift. Its values are in minor units, so 50.00 of cash reads as 5000.
        return StandInApplication.callFromAnotherDevice("GET", "cashier/shift", StandInApplication.signInFromAnotherDevice(), null)
                .getAsJsonObject().getAsJsonObject("balance");
    }

    /** The tap-to-phone app, installed on this device as its launcher activity. */
    static void installTapToPhoneApp() {
        // The launcher component is the package name plus .MainActivity; the declined test clears
        // this same component's filter when it uninstalls the app.
        ComponentName launcher = new ComponentName(TAP_TO_PHONE, TAP_TO_PHONE + ".MainActivity");
        ShadowPackageManager packages = shadowOf(SessionTest.app().getPackageManager());
        // The activity is registered first and a MAIN/LAUNCHER filter is then added for it, so a
        // query for the package's launcher activity finds it.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
    }

    /** Pays by card on the phone: the terminal is fetched, the pay button asks a session token and starts the tap-to-phone app. */
    static Intent tapToPhone(Activity payment) {
        waitFor("the terminal", () -> payment.findViewById(R.id.welmeLorButton) != null && payment.findViewById(R.id.welmeLorButton).isEnabled());
        // The seed gives one terminal, so the choice spinner stays hidden; a second terminal would
        // make this assert fail.
        assertFalse("one terminal: no list to choose from", payment.findViewById(R.id.terminalsSpinner).isShown());
        click(payment, R.id.welmeLorButton);
        // Other intents the screen started (such as permission requests) are passed over.
        Intent[] launch = new Intent[1];
        // The array lets the lambda hand back the intent it found, since a lambda can only capture
        // effectively final locals.
        waitFor("the tap-to-phone app or the store", () -> {
            // Each poll pops started activities in order, so the intents before the wanted one are
            // used up. The condition reads as a component in the tap-to-phone package, or else any
            // ACTION_VIEW intent, which is the store page once the app is gone.
            for (Intent next; (next = shadowOf(payment).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && TAP_TO_PHONE.equals(next.getComponent().getPackageName()) || Intent.ACTION_VIEW.equals(next.getAction())) {
                    launch[0] = next;
                    return true;
                }
            }
            return false;
        });
        return launch[0];
    }

    /** The tap-to-phone app's answer for an approved payment: status 0 and its receipt with the card data. */
    static Intent approved() {
        // status is a string extra, 0 here. The card_mask is printed as the Card 516874******1234
        // line the tests match, and rrn as the RRN line.
        return new Intent().putExtra("status", "0").putExtra("receipt",
                "{\"card_mask\":\"516874******1234\",\"rrn\":\"612345678901\",\"auth_code\":\"X1Y2Z3\",\"bank_owner\":\"Test Bank\"}");
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        // Idling after setText lets listeners on the field run before the next step reads or
        // clicks anything.
        AppDriver.idle();
    }

    /** The processing screen the activity opened, then the done receipt's text. */
    static String doneReceipt(Activity from) {
        // Used where the flow passes a processing screen first; receiptText serves screens that
        // open the done receipt themselves, as in the QR invoice test.
        return receiptText(ReceiptsTest.processingScreen(from));
    }

    /** The text of the done receipt the screen opened. */
    static String receiptText(Activity from) {
        return ReceiptDraftTest.screenShowing(ReceiptsTest.doneReceipt(from), "Fiscal code");
    }

    /**
     * The name typed on the other-payment screen becomes the payment line, checked after the SUM
     * line; (?s) lets .* span newlines in each regex.
     */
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

    @Test
    public void aCardPaidOnATerminalIsFiscalisedWithTheSlipDataTheFormAccepts() {
        Activity payment = paymentScreen(seed -> { });
        select(payment, R.string.receipt_payment_payment_way_card);
        click(payment, R.id.add_epz_info_button);
        waitFor("the slip form", () -> payment.findViewById(R.id.codeEditText) != null);
        // The card number is printed without its spaces: 4111 11** **** 1111 comes out as
        // 411111******1111, which the regex below matches with \*{6}.
        type(payment.findViewById(R.id.cardEditText), "4111 11** **** 1111");
        type(payment.findViewById(R.id.codeEditText), "12");
        type(payment.findViewById(R.id.rrnEditText), "000123456789");
        type(payment.findViewById(R.id.terminalEditText), "T-01");
        type(payment.findViewById(R.id.bankEditText), "Test Bank");
        // An auth code is six characters: the form stays with its error.
        click(payment, R.id.saveButton);
        assertTrue(((TextInputLayout) payment.findViewById(R.id.codeInputLayout)).getError() != null);
        type(payment.findViewById(R.id.codeEditText), "A1B2C3");
        click(payment, R.id.saveButton);
        // After a good save the slip form closes and the ways screen with its continue button is
        // back.
        waitFor("the payment ways", () -> payment.findViewById(R.id.continueButton) != null);
        click(payment, R.id.continueButton);
        String text = doneReceipt(payment);
        assertTrue(text, text.matches("(?s).*Card +125\\.50\nCard 411111\\*{6}1111\n +RRN 000123456789\n.*"));
    }

    @Test
    public void theWaysShownFollowTheCashiersPermissionsAndTheRegistersFlags() {
        Activity payment = paymentScreen(seed -> {
            // The path leads to the first cashier's permissions; card and other payments are
            // switched off there, while the register's IBAN flag is switched on.
            JsonObject permissions = seed.getAsJsonArray("cashiers").get(0).getAsJsonObject()
                    .getAsJsonObject("profile").getAsJsonObject("permissions");
            permissions.addProperty("card_payment", false);
            permissions.addProperty("other_payment", false);
            register(seed).addProperty("has_iban_acquiring", true);
        });
        // Mixed needs two ways of the three; QR and internet acquiring are off on this register.
        String names = wayNames(payment);
        assertTrue(names, names.contains("Cash") && names.contains("IBAN"));
        // These are substring checks on the joined names, so no hidden label may appear inside a
        // shown one.
        for (String hidden : new String[]{"Card", "Other", "Several ways", "QR", "Internet"}) assertFalse(names, names.contains(hidden));
    }

    @Test
    public void aCashierWhoseCertificateHasEndedIsToldTheyCannotPay() {
        // certificate_end is set to a moment already past, so paying is refused on the device
        // before any sale request.
        Activity payment = paymentScreen(seed -> seed.getAsJsonArray("cashiers").get(0).getAsJsonObject()
                .getAsJsonObject("profile").addProperty("certificate_end", "2020-01-01T00:00:00Z"));
        pay(payment, R.string.receipt_payment_payment_way_cash);
        waitFor("the refusal", () -> shows(payment, payment.getString(R.string.receipt_payment_cashier_error)));
        // Request log entries start with method and path, so startsWith with POST /receipts/sell
        // finds any sale attempt.
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /receipts/sell")));
    }

    @Test
    public void withTheShiftClosedElsewhereTheScreenOffersToOpenOne() {
        Activity payment = paymentScreen(seed -> { });
        // The other device signs in on its own and closes the shift on the server, while this
        // screen was opened with the shift open.
        String token = StandInApplication.signInFromAnotherDevice();
        StandInApplication.callFromAnotherDevice("POST", "shifts/close", token, "{\"skip_client_name_check\":true}");
        pay(payment, R.string.receipt_payment_payment_way_cash);
        waitFor("the offer", () -> shows(payment, payment.getString(R.string.receipt_payment_no_open_shift_error)));
        assertTrue(shows(payment, payment.getString(R.string.receipt_payment_open_shift_button)));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /receipts/sell")));
    }

    @Test
    public void theCustomersContactsAndNoteReachTheReceipt() {
        Activity payment = paymentScreen(seed -> { });
        payment.findViewById(R.id.noAdditionalInfoWrapper).findViewById(R.id.layout_no_info).performClick();
        waitFor("the contacts form", () -> payment.findViewById(R.id.button_save) != null);
        type(payment.findViewById(R.id.deliveryEmailEditText), "buyer@example.com");
        type(((TextInputLayout) payment.findViewById(R.id.commentInputLayout)).getEditText(), "Thank you!");
        click(payment, R.id.button_save);
        // Saving the contacts returns to the ways screen; its rows are waited for again before pay
        // reads them.
        waitFor("the payment ways", () -> payment.findViewById(R.id.continueButton) != null && ways(payment).getChildCount() > 0);
        pay(payment, R.string.receipt_payment_payment_way_cash);
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        type(payment.findViewById(R.id.edit_text_amount), "125.50");
        click(payment, R.id.confirmButton);
        String text = doneReceipt(payment);
        // The note comes first, then the e-mail line, in this order on the receipt.
        assertTrue(text, text.matches("(?s).*Thank you!\n.*Sent to +buyer@example\\.com\n.*"));
    }

    @Test
    public void aPrePaymentTakesPartOfTheSumAndKeepsTheRelation() {
        Activity payment = paymentScreen(seed -> { });
        click(payment, R.id.layout_pre_payment_wrapper);
        waitFor("the amount form", () -> payment.findViewById(R.id.button_continue) != null);
        // 50 of the 125.50 is paid now: the receipt shows SUM 50.00, and the shift's cash_sales
        // reads 5000, which is 50.00 in minor units.
        type(payment.findViewById(R.id.edit_text_amount), "50");
        click(payment, R.id.button_continue);
        waitFor("the payment ways", () -> payment.findViewById(R.id.continueButton) != null && ways(payment).getChildCount() > 0);
        pay(payment, R.string.receipt_payment_payment_way_cash);
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        type(payment.findViewById(R.id.edit_text_amount), "50");
        click(payment, R.id.confirmButton);
        String text = doneReceipt(payment);
        assertTrue(text, text.matches("(?s).*SUM +50\\.00\n.*Cash +50\\.00\n.*"));
        // The log entry ends with the register the request came from, so the prepayment went
        // through this register.
        assertTrue(StandInApplication.server.requests().contains("POST /prepayment-receipts " + SessionTest.REGISTER));
        assertEquals(5000, shiftBalance().get("cash_sales").getAsLong());
    }

    @Test
    public void aPrePaymentOutsideItsBoundsIsRefused() {
        Activity payment = paymentScreen(seed -> { });
        click(payment, R.id.layout_pre_payment_wrapper);
        waitFor("the amount form", () -> payment.findViewById(R.id.button_continue) != null);
        // Above the receipt's sum the form refuses it.
        type(payment.findViewById(R.id.edit_text_amount), "200");
        click(payment, R.id.button_continue);
        assertTrue(((TextInputLayout) payment.findViewById(R.id.input_layout_amount)).getError() != null);
        // Within the sum but leaving less than 0.10 to pay later, the payment screen refuses it.
        type(payment.findViewById(R.id.edit_text_amount), "125.45");
        click(payment, R.id.button_continue);
        waitFor("the payment ways", () -> payment.findViewById(R.id.continueButton) != null && ways(payment).getChildCount() > 0);
        pay(payment, R.string.receipt_payment_payment_way_cash);
        // 125.45 would leave 0.05 to pay later. The refusal shows 125.40, which is the 125.50 sum
        // less 0.10.
        waitFor("the refusal", () -> shows(payment, "125.40"));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /prepayment-receipts")));
    }

    @Test
    public void aBankTransferToTheChosenIbanShowsItsQrAndIsFiscalised() {
        // has_iban_acquiring switches the IBAN way on for the register.
        Activity payment = paymentScreen(seed -> register(seed).addProperty("has_iban_acquiring", true));
        pay(payment, R.string.receipt_payment_payment_way_iban);
        waitFor("the first IBAN", () -> payment.findViewById(R.id.text_iban) != null
                && AppDriver.text(payment, R.id.text_iban).toString().equals("UA213223130000026007233566001"));
        click(payment, R.id.text_change_recipient);
        // The IBAN list is a dialog, so dialogView reaches its RecyclerView and clickRow picks the
        // row by the IBAN's text.
        clickRow((RecyclerView) dialogView(payment, R.id.recycler_ibans), "UA903052992990004149123456789");
        waitFor("the chosen IBAN", () -> AppDriver.text(payment, R.id.text_iban).toString().equals("UA903052992990004149123456789"));
        click(payment, R.id.layout_generate_qr_code);
        waitFor("the QR", () -> payment.findViewById(R.id.layout_qr_code).isShown());
        // The QR's data is checked by its prefix only.
        assertTrue(((QrCodeView) payment.findViewById(R.id.qr_code)).getData().startsWith("https://bank.gov.ua/qr/"));
        // The paid checkbox is ticked before the paid button is pressed.
        click(payment, R.id.checkbox_paid);
        click(payment, R.id.button_paid);
        String text = doneReceipt(payment);
        // The receipt names the IBAN way in its own words, with the full 125.50.
        assertTrue(text, text.matches("(?s).*За реквізитами \\(IBAN\\) +125\\.50\n.*"));
    }

    @Test
    public void aQrInvoicePaidByTheBankEndsInTheReceipt() {
        Activity payment = paymentScreen(seed -> register(seed).addProperty("has_qr_acquiring", true));
        pay(payment, R.string.receipt_payment_payment_way_online);
        // The QR's data appears once the invoice exists; it is the page URL bankPays posts to.
        waitFor("the QR", () -> payment.findViewById(R.id.qr_code) != null && ((QrCodeView) payment.findViewById(R.id.qr_code)).getData() != null);
        assertEquals(200, bankPays(((QrCodeView) payment.findViewById(R.id.qr_code)).getData()));
        // After the bank pays, the screen opens the done receipt itself, so receiptText reads it
        // with no processing screen. The 12550 below shows the QR payment counted in card_sales.
        String text = receiptText(payment);
        assertTrue(text, text.matches("(?s).*SUM +125\\.50\n.*125\\.50\n.*"));
        assertEquals(12550, shiftBalance().get("card_sales").getAsLong());
    }

    @Test
    public void inOfflineModeQrAcquiringIsRefused() {
        Activity payment = paymentScreen(seed -> register(seed).addProperty("has_qr_acquiring", true));
        // Offline mode is set after the screen opened, so the refusal comes when the way is
        // chosen, and no invoice is posted.
        SessionTest.app().configurationDataManager.setOfflineMode(true);
        pay(payment, R.string.receipt_payment_payment_way_online);
        waitFor("the refusal", () -> shows(payment, payment.getString(R.string.offline_unsupported_operation_message)));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /invoices")));
    }

    @Test
    public void aCancelledInternetInvoiceIsDeletedAndTheBankCanNoLongerPayIt() {
        Activity payment = paymentScreen(seed -> register(seed).addProperty("has_internet_acquiring", true));
        pay(payment, R.string.receipt_payment_payment_way_internet);
        waitFor("the payment link", () -> payment.findViewById(R.id.text_link) != null && AppDriver.text(payment, R.id.text_link).length() > 0);
        // The link's text is the invoice page that bankPays later tries to pay.
        String page = AppDriver.text(payment, R.id.text_link).toString();
        click(payment, R.id.button_cancel);
        java.util.ArrayList<View> yes = new java.util.ArrayList<>();
        // Cancelling asks for confirmation; the positive button is found in the latest dialog by
        // its text and clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes,
                payment.getString(R.string.payment_online_cancel_dialog_positive_button), View.FIND_VIEWS_WITH_TEXT);
        yes.get(0).performClick();
        waitFor("the deletion", () -> StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("DELETE /invoices/")));
        // With the invoice deleted, the bank's payment is answered 400. No GET /receipts/ request
        // means no receipt was fetched for it.
        assertEquals(400, bankPays(page));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("GET /receipts/")));
    }

    @Test
    public void aMixedPaymentRunsEachPartAndMakesOneReceipt() {
        Activity payment = paymentScreen(seed -> { });
        // The card part is paid on the phone, so the app is installed before the parts run.
        installTapToPhoneApp();
        pay(payment, R.string.receipt_payment_payment_way_multiple);
        waitFor("the parts screen", () -> payment.findViewById(R.id.addButton) != null);
        // 50 in cash and 75.50 by card make up the full 125.50.
        addPart(payment, R.string.receipt_payment_payment_way_cash, "50", null);
        addPart(payment, R.string.receipt_payment_payment_way_card, "75.50", null);
        click(payment, R.id.confirmButton);
        waitFor("the parts' processing", () -> opens(payment, TerminalPrideTorProcessActivity.class));
        // The parts run in their own activity, built from the intent the payment screen started.
        Activity parts = open(TerminalPrideTorProcessActivity.class, opened(payment));
        // The cash part comes first and asks for its amount.
        waitFor("the cash part", () -> parts.findViewById(R.id.edit_text_amount) != null);
        type(parts.findViewById(R.id.edit_text_amount), "50");
        click(parts, R.id.confirmButton);
        // The card part is paid on the phone; the tap-to-phone app answers the launch with its result.
        Intent launch = tapToPhone(parts);
        // Here the app's answer comes back as the result of its launch, while the single card
        // payment gets it through the screen's newIntent.
        shadowOf(parts).receiveResult(launch, Activity.RESULT_OK, approved());
        String text = doneReceipt(parts);
        assertTrue(text, text.matches("(?s).*SUM +125\\.50\nCash +50\\.00\nCard +75\\.50\nCard 516874\\*{6}1234\n.*"));
    }

    @Test
    public void aMixedPaymentOfTwoPartsUnderOneNameAsksForEachAndMakesOneReceipt() {
        Activity payment = paymentScreen(seed -> { });
        pay(payment, R.string.receipt_payment_payment_way_multiple);
        waitFor("the parts screen", () -> payment.findViewById(R.id.addButton) != null);
        addPart(payment, R.string.receipt_payment_payment_way_other, "50", "Voucher");
        addPart(payment, R.string.receipt_payment_payment_way_other, "75.50", "Voucher");
        click(payment, R.id.confirmButton);
        waitFor("the parts' processing", () -> opens(payment, TerminalPrideTorProcessActivity.class));
        Activity parts = open(TerminalPrideTorProcessActivity.class, opened(payment));
        // The array holds the last part's name field for the lambda. A part counts as shown only
        // when its field is another view than the previous one, so the same step is not confirmed
        // twice.
        View[] paid = {null};
        for (int part = 0; part < 2; part++) {
            // Each part has its own step, the second one once the first is paid.
            waitFor("the step of part " + part, () -> parts.findViewById(R.id.paymentTypeNameEditText) != null && parts.findViewById(R.id.paymentTypeNameEditText) != paid[0]);
            paid[0] = parts.findViewById(R.id.paymentTypeNameEditText);
            click(parts, R.id.confirmButton);
        }
        String text = doneReceipt(parts);
        // Both parts keep their own lines under the one name, in order, after the SUM line.
        assertTrue(text, text.matches("(?s).*SUM +125\\.50\nVoucher +50\\.00\nVoucher +75\\.50\n.*"));
    }

    /** Adds a part of a mixed payment through the way picker and the part's dialog. */
    private static void addPart(Activity payment, int way, String amount, String name) {
        // The dialog has its own addButton with the same id as the screen's, so dialogView is used
        // to reach the dialog's one. A null name skips the name field.
        click(payment, R.id.addButton);
        clickRow((RecyclerView) dialogView(payment, R.id.menuRecyclerView), payment.getString(way));
        type(dialogView(payment, R.id.amountEditText), amount);
        if (name != null) type(dialogView(payment, R.id.nameEditText), name);
        dialogView(payment, R.id.addButton).performClick();
        AppDriver.idle();
    }

    @Test
    public void aTapToPhonePaymentApprovedByThePhonesAppIsFiscalisedWithItsCardData() {
        Activity payment = paymentScreen(seed -> { });
        installTapToPhoneApp();
        pay(payment, R.string.receipt_payment_payment_way_card);
        Intent launch = tapToPhone(payment);
        // The launch names the tap-to-phone package and carries a non-empty token. The app asked
        // the server for that token for terminal T2P-0001 from this register.
        assertEquals(TAP_TO_PHONE, launch.getComponent().getPackageName());
        assertFalse(launch.getStringExtra("token").isEmpty());
        assertTrue(StandInApplication.server.requests().contains("POST /tap2phone/get_session_token/T2P-0001 " + SessionTest.REGISTER));
        // The app approves and brings the cashier's screen back with its receipt.
        paymentController.newIntent(approved());
        String text = doneReceipt(payment);
        assertTrue(text, text.matches("(?s).*Card +125\\.50\nCard 516874\\*{6}1234\n +RRN 612345678901\n.*"));
    }

    @Test
    public void aDeclinedTapToPhonePaymentShowsItsErrorAndWithoutTheAppTheStoreOpens() {
        Activity payment = paymentScreen(seed -> { });
        installTapToPhoneApp();
        pay(payment, R.string.receipt_payment_payment_way_card);
        tapToPhone(payment);
        // The device's Firebase set-up (on a phone from the build's google-services config), where the app logs terminal errors.
        if (FirebaseApp.getApps(SessionTest.app()).isEmpty()) {
            // initializeApp under the default name fails once an app exists, hence the check.
            FirebaseApp.initializeApp(SessionTest.app(), new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0").setApiKey("none").setProjectId("cash-register").build());
        }
        // Status 1005 brings the screen's error message, and no sale is posted.
        paymentController.newIntent(new Intent().putExtra("status", "1005"));
        waitFor("the error", () -> shows(payment, payment.getString(R.string.welmelor_error)));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /receipts/sell")));
        // The app is uninstalled: its launcher goes with it.
        ShadowPackageManager packages = shadowOf(SessionTest.app().getPackageManager());
        // Both the filter and the package go, undoing what installTapToPhoneApp added.
        packages.clearIntentFilterForActivity(new ComponentName(TAP_TO_PHONE, TAP_TO_PHONE + ".MainActivity"));
        packages.removePackage(TAP_TO_PHONE);
        // With no app, the same button leads to the store: an ACTION_VIEW intent whose data names
        // TAP_TO_PHONE.
        Intent store = tapToPhone(payment);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + TAP_TO_PHONE, store.getDataString());
    }
}
