package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SellTest.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.domain.models.receipt.Receipt;
import com.fennerex.application.ui.screens.cabinet.fkch4.Fkch4IssuanceActivity;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.multiple.DisplayMultipleReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.list.ReceiptsActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.returns.NewReturnReceiptFragment;
import com.fennerex.application.ui.screens.files.OpenFileActivity;
import com.fennerex.application.ui.screens.files.show.other.ShowAnyFileFragment;
import com.fennerex.application.ui.screens.files.show.pdf.ShowPdfFileFragment;
import com.fennerex.application.ui.widgets.barcode.CodeScannerView;
import com.fennerex.code_scanner.ui.CodeScannerActivity;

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

    /** Sells the two seeded goods (173.50, paid in cash as is) from the cabinet, as SellTest does; returns the done receipt's screen. */
    static Activity sell(Activity cabinet) {
        ReceiptDraftTest.twoSeededGoods(ReceiptDraftTest.openSellScreen(cabinet));
        click(cabinet, R.id.receiptButton);
        return doneReceipt(pay(cabinet, "173.50"));
    }

    /** Pays the draft the screen opened the payment for in cash and returns the processing screen. */
    static Activity pay(Activity from, String cashAmount) {
        return confirmPayment(enterCashPayment(from, cashAmount));
    }

    /** Opens the payment screen the screen opened for its draft, picks cash and types the amount handed over; returns the payment screen. */
    static Activity enterCashPayment(Activity from, String cashAmount) {
        waitFor("the payment screen", () -> opens(from, PaymentReceiptActivity.class));
        Activity payment = open(PaymentReceiptActivity.class, opened(from));
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null && PaymentTest.ways(payment).getChildCount() > 0);
        PaymentTest.pay(payment, R.string.receipt_payment_payment_way_cash);
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        PaymentTest.type(payment.findViewById(R.id.edit_text_amount), cashAmount);
        return payment;
    }

    /** Confirms the payment and returns the processing screen. */
    static Activity confirmPayment(Activity payment) {
        click(payment, R.id.confirmButton);
        Activity process = processingScreen(payment);
        payment.finish();
        return process;
    }

    /** Waits until the screen opens the processing screen and returns it. */
    static Activity processingScreen(Activity from) {
        waitFor("the processing screen", () -> opens(from, ProcessReceiptActivity.class));
        return open(ProcessReceiptActivity.class, opened(from));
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

    /**
     * Does the host's part of DownloadManager (Robolectric downloads nothing): fetches the app's one enqueued request
     * with its headers into its destination, marks it done and tells the app's observer of the download.
     */
    static void downloadAsTheHost() throws java.io.IOException {
        android.app.Application app = SessionTest.app();
        org.robolectric.shadows.ShadowDownloadManager downloads = org.robolectric.Shadows.shadowOf(
                (android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        waitFor("the download request", () -> downloads.getRequestCount() == 1);
        long id = 0;
        while (downloads.getRequest(id) == null) id++;
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = org.robolectric.Shadows.shadowOf(downloads.getRequest(id));
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(request.getUri().toString()).openConnection();
        for (android.util.Pair<String, String> header : request.getRequestHeaders()) call.setRequestProperty(header.first, header.second);
        byte[] body = call.getInputStream().readAllBytes();
        java.io.File file = new java.io.File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), body);
        request.setTotalSize(body.length);
        request.setBytesSoFar(body.length);
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        app.getContentResolver().notifyChange(android.net.Uri.parse("content://downloads/my_downloads/" + id), null);
    }

    /**
     * Opens the cabinet's return screen and scans this tax-office receipt link: the scanner's own scan callback gets
     * the text (the camera is the device's part) and the host hands its result back to the return screen.
     */
    static View scanForReturn(Activity cabinet, String fiscalCode) {
        click(cabinet, R.id.returnButton);
        waitFor("the return screen", () -> fragment(cabinet, NewReturnReceiptFragment.class) != null);
        View screen = fragment(cabinet, NewReturnReceiptFragment.class).getView();
        screen.findViewById(R.id.scanQrButton).performClick();
        AppDriver.idle();
        waitFor("the scanner", () -> opens(cabinet, CodeScannerActivity.class));
        android.content.Intent scan = opened(cabinet);
        Activity scanner = org.robolectric.Robolectric.buildActivity(CodeScannerActivity.class, scan).create().get();
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        ((CodeScannerView) scanner.findViewById(R.id.scannerView)).getOnCodeScanned()
                .invoke("https://cabinet.tax.gov.ua/cashregs/check?id=" + fiscalCode + "&date=" + today + "&time=12:00:00&fn=4000000001&sm=173.50");
        org.robolectric.Shadows.shadowOf(cabinet).receiveResult(scan, org.robolectric.Shadows.shadowOf(scanner).getResultCode(),
                org.robolectric.Shadows.shadowOf(scanner).getResultIntent());
        AppDriver.idle();
        return screen;
    }

    /**
     * Picks the sale's position at this row on the return screen, gives back this many of it when a count is given (a
     * finger's tap on the picked row asks for it), and pays it back in cash; returns the processing screen.
     */
    static Activity returnPosition(Activity cabinet, View screen, int row, String count, String cash) {
        RecyclerView positions = screen.findViewById(R.id.productsRecyclerView);
        waitFor("the sale's goods", () -> positions.getChildCount() >= 2);
        positions.getChildAt(row).findViewById(R.id.checkbox).performClick();
        AppDriver.idle();
        if (count != null) {
            View picked = positions.getChildAt(row);
            long down = android.os.SystemClock.uptimeMillis();
            float x = picked.getWidth() / 2f, y = picked.getBottom() - picked.getHeight() / 4f;
            positions.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            positions.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            waitFor("the count dialog", () -> AppDriver.dialogViews(cabinet).stream().anyMatch(dialog -> dialog.findViewById(R.id.countEditText) != null));
            // The dialog refuses more than was sold.
            ReceiptDraftTest.type(cabinet, R.id.countEditText, "3");
            ReceiptDraftTest.tap(cabinet, R.id.okButton);
            assertEquals("At most 2", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                    ShiftTest.dialogView(cabinet, R.id.countInputLayout)).getError()));
            ReceiptDraftTest.type(cabinet, R.id.countEditText, count);
            ReceiptDraftTest.tap(cabinet, R.id.okButton);
            // The return's total follows the count given back.
            assertTrue(AppDriver.texts(screen), AppDriver.texts(screen).contains("Total " + cash + ".00"));
        }
        screen.findViewById(R.id.receiptButton).performClick();
        AppDriver.idle();
        return pay(cabinet, cash);
    }

    /** Issues a card cash withdrawal of this amount from Fkch4IssuanceActivity, which the host starts (the cabinet's button for it stays hidden); returns the receipt's screen. */
    static Activity withdraw(Activity cabinet, String amount) {
        Activity issuance = issue(cabinet, amount);
        waitFor("the receipt", () -> opens(issuance, DisplaySingleReceiptActivity.class));
        return open(DisplaySingleReceiptActivity.class, opened(issuance));
    }

    /** Starts Fkch4IssuanceActivity as the host does, types this amount and issues it; returns the issuance screen. */
    static Activity issue(Activity cabinet, String amount) {
        Activity issuance = open(Fkch4IssuanceActivity.class, Fkch4IssuanceActivity.Companion.start(cabinet));
        waitFor("the amount step", () -> issuance.findViewById(R.id.edit_text_price) != null);
        ((EditText) issuance.findViewById(R.id.edit_text_price)).setText(amount);
        // Not click(): a refusal's snackbar (2.75 s) would run out within its ten idle seconds.
        issuance.findViewById(R.id.button_process).performClick();
        return issuance;
    }

    /** Waits until the processing screen opens the done receipt and returns the receipt's screen. */
    static Activity doneReceipt(Activity process) {
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = open(DisplaySingleReceiptActivity.class, opened(process));
        process.finish();
        return receipt;
    }

    @Test
    public void theSaleIsListedAndOpensItsReceiptWhichPrintsItselfWhenSetTo() {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet).finish();
        android.preference.PreferenceManager.getDefaultSharedPreferences(cabinet).edit().putBoolean("print_receipt_automatically", true).commit();
        Activity receipts = receiptsList(cabinet, 1);
        String row = AppDriver.texts(((RecyclerView) receipts.findViewById(R.id.receiptsRecyclerView)).getChildAt(0));
        assertTrue(row, row.contains("173.50"));
        Activity receipt = openReceipt(receipts, "SALE No. 1");
        waitFor("the print dialog", () -> AppDriver.fragments(receipt).stream().anyMatch(f -> f instanceof com.fennerex.peripherals.ui.screens.printers.print.PrintDialog));
    }

    @Test
    public void everyReceiptOfTheSearchIsListedPastTheListsFirstPage() {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet).finish();
        // Another device of the cashier puts cash in 21 times: 22 receipts, more than the list's page of 20.
        String token = StandInApplication.signInFromAnotherDevice();
        for (int i = 0; i < 21; i++) StandInApplication.callFromAnotherDevice("POST", "receipts/service", token, "{\"payment\": {\"value\": 100}}");
        click(cabinet, R.id.receiptsButton);
        waitFor("the receipts screen", () -> opens(cabinet, ReceiptsActivity.class));
        RecyclerView list = open(ReceiptsActivity.class, opened(cabinet)).findViewById(R.id.receiptsRecyclerView);
        waitFor("22 receipts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void anotherFiscalNumberOrAPeriodBeforeTheSaleLeavesItOutOfTheList() throws ReflectiveOperationException {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet).finish();
        Activity receipts = receiptsList(cabinet, 1);
        RecyclerView list = receipts.findViewById(R.id.receiptsRecyclerView);
        java.util.function.LongSupplier searches = () -> StandInApplication.server.requests().stream().filter(r -> r.startsWith("GET /receipts/search")).count();
        long listed = searches.getAsLong();
        EditText search = receipts.findViewById(R.id.searchView);
        android.view.View noData = receipts.findViewById(R.id.noDataWrapper);
        assertFalse(noData.isShown());
        search.setText("4000000001-2");
        waitFor("no receipt of that number", () -> searches.getAsLong() > listed && list.getChildCount() == 0 && noData.isShown());
        search.setText("4000000001-1");
        waitFor("the sale's number", () -> list.getChildCount() == 1 && !noData.isShown());

        click(receipts, R.id.second_image);
        androidx.fragment.app.FragmentManager screens = ((androidx.fragment.app.FragmentActivity) receipts).getSupportFragmentManager();
        waitFor("the period picker", () -> screens.findFragmentByTag("date_picker") != null);
        com.google.android.material.datepicker.MaterialDatePicker<?> picker =
                (com.google.android.material.datepicker.MaterialDatePicker<?>) screens.findFragmentByTag("date_picker");
        // The days two and one before today, as tapped in the picker's calendar (its days are UTC midnights).
        java.lang.reflect.Field selector = com.google.android.material.datepicker.MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        long yesterday = java.time.LocalDate.now().minusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        ((com.google.android.material.datepicker.DateSelector<?>) selector.get(picker)).select(yesterday - 86_400_000L);
        ((com.google.android.material.datepicker.DateSelector<?>) selector.get(picker)).select(yesterday);
        long found = searches.getAsLong();
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        waitFor("the period's empty list", () -> searches.getAsLong() > found && list.getChildCount() == 0);
    }

    @Test
    public void theLogoIsRefusedWithoutAValidRegisterKey() throws InterruptedException {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet).finish();
        SessionTest.app().propertiesDataManager.saveLicenseKey("unknown-key").blockingAwait();
        Activity receipt = openReceipt(receiptsList(cabinet, 1), "SALE No. 1");
        waitFor("the logo request", () -> StandInApplication.server.requests().contains("GET /organization/text_logo.png unknown-key"));
        // As long as a served logo takes to show (see the test above), none does.
        for (int i = 0; i < 20; i++) {
            AppDriver.idle();
            Thread.sleep(100);
        }
        assertNull(((com.fennerex.application.ui.widgets.ReceiptView) receipt.findViewById(R.id.receipt)).getLogoBitmap());
    }

    @Test
    public void aShownReceiptHasTheLogoAndIsSharedPrintedAndOpenedAsPdf() throws Exception {
        Activity cabinet = ShiftTest.openShift();
        sell(cabinet).finish();
        android.preference.PreferenceManager.getDefaultSharedPreferences(cabinet).edit().putBoolean("send_receipt_image_with_url", true).commit();
        Activity receipt = openReceipt(receiptsList(cabinet, 1), "SALE No. 1");
        waitFor("the logo", () -> ((com.fennerex.application.ui.widgets.ReceiptView) receipt.findViewById(R.id.receipt)).getLogoBitmap() != null);

        // Sharing hands the receipt's image to an app that takes it.
        android.content.ComponentName sharer = new android.content.ComponentName("example.sharer", "example.sharer.Share");
        android.content.IntentFilter sends = android.content.IntentFilter.create(android.content.Intent.ACTION_SEND, "image/*");
        sends.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(cabinet.getPackageManager()).addActivityIfNotPresent(sharer);
        org.robolectric.Shadows.shadowOf(cabinet.getPackageManager()).addIntentFilterForActivity(sharer, sends);
        click(receipt, R.id.shareButton);
        android.content.Intent[] chooser = new android.content.Intent[1];
        waitFor("the share", () -> (chooser[0] = opened(receipt)) != null && android.content.Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        android.content.Intent share = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("ua.in.checkbox.provider", ((android.net.Uri) share.getParcelableExtra(android.content.Intent.EXTRA_STREAM)).getAuthority());

        click(receipt, R.id.printButton);
        waitFor("the print dialog", () -> AppDriver.fragments(receipt).stream().anyMatch(f -> f instanceof com.fennerex.peripherals.ui.screens.printers.print.PrintDialog));

        click(receipt, R.id.fileButton);
        waitFor("the file screen", () -> opens(receipt, OpenFileActivity.class));
        Activity file = open(OpenFileActivity.class, opened(receipt));
        downloadAsTheHost();
        waitFor("the PDF", () -> fragment(file, ShowPdfFileFragment.class) != null);

        // Saving the PDF hands it to an app that takes it.
        android.content.IntentFilter takesPdf = android.content.IntentFilter.create(android.content.Intent.ACTION_SEND, "application/pdf");
        takesPdf.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(cabinet.getPackageManager()).addIntentFilterForActivity(sharer, takesPdf);
        fragment(file, ShowPdfFileFragment.class).getView().findViewById(R.id.deleteButton).performClick();
        android.content.Intent[] saved = new android.content.Intent[1];
        waitFor("the saved PDF", () -> (saved[0] = opened(file)) != null && android.content.Intent.ACTION_SEND.equals(saved[0].getAction()));
        assertEquals("application/pdf", saved[0].getType());
    }

    @Test
    public void aSaleIsReturnedInPartFromItsReceiptCountedInTheXReportAndNotTwice() {
        Activity cabinet = ShiftTest.openShift();
        // Two teas are sold with the coffee.
        RecyclerView draft = ReceiptDraftTest.twoSeededGoods(ReceiptDraftTest.openSellScreen(cabinet));
        draft.getChildAt(1).performClick();
        AppDriver.idle();
        ReceiptDraftTest.tap(cabinet, R.id.button_edit);
        ReceiptDraftTest.type(cabinet, R.id.countEditText, "2");
        ReceiptDraftTest.tap(cabinet, R.id.okButton);
        click(cabinet, R.id.receiptButton);
        Activity sale = doneReceipt(pay(cabinet, "221.50"));
        // The sale's receipt offers its return: the cabinet looks the sale up by its fiscal number and date.
        waitFor("the return button", () -> sale.findViewById(R.id.returnButton).isShown());
        click(sale, R.id.returnButton);
        waitFor("the cabinet", () -> opens(sale, com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity.class));
        android.content.Intent back = opened(sale);
        sale.finish();
        // The host hands the intent to the running cabinet (CLEAR_TOP and SINGLE_TOP).
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(cabinet, back);
        waitFor("the return screen", () -> fragment(cabinet, NewReturnReceiptFragment.class) != null);
        // One tea of the two comes back, less a discount of 8.00 on the return.
        View returnScreen = fragment(cabinet, NewReturnReceiptFragment.class).getView();
        returnScreen.findViewById(R.id.button_add_discount).performClick();
        AppDriver.idle();
        ReceiptDraftTest.tap(cabinet, R.id.amountRadioButton);
        ReceiptDraftTest.type(cabinet, R.id.amountEditText, "8");
        ReceiptDraftTest.tap(cabinet, R.id.addButton);
        Activity returned = doneReceipt(returnPosition(cabinet, returnScreen, 1, "1", "40"));
        String text = ReceiptDraftTest.screenShowing(returned, "RETURN No. 2");
        assertTrue(text, text.matches("(?s).*Green tea 100 g +48\\.00\n.*SUM +40\\.00\n.*") && !text.contains("Coffee"));
        returned.finish();
        AppDriver.idle();

        String x = ShiftTest.xReportText(cabinet);
        assertTrue(x, x.matches("(?s).*Returns \\(1\\) +40\\.00\n.*Return receipts +1\n.*Cash balance +181\\.50.*"));

        // One tea was given back already: found from the tax office's QR text, the sale can't give back both again.
        Activity refused = returnPosition(cabinet, scanForReturn(cabinet, "4000000001-1"), 1, null, "96");
        waitFor("the refusal", () -> AppDriver.texts(refused.getWindow().getDecorView()).contains("exceeds what is left of the sale"));
    }

    @Test
    public void aFiscalNumberTheServerDoesNotKnowShowsTheNotFoundMessage() {
        Activity cabinet = ShiftTest.openShift();
        View screen = scanForReturn(cabinet, "4000000001-99");
        String notFound = cabinet.getString(R.string.error_no_item_found);
        waitFor("the message", () -> AppDriver.texts(cabinet.getWindow().getDecorView()).contains(notFound));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.productsRecyclerView)).getChildCount());
    }

    @Test
    public void aCardCashWithdrawalIsIssuedFromTheDrawer() {
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject().addProperty("cash_balance", 10000));
        Activity cabinet = ShiftTest.openShift();
        // An empty amount and one above the drawer's 100.00 are refused by the server; the screen shows why, and Back leaves it.
        for (String amount : new String[] {"", "200"}) {
            Activity refused = issue(cabinet, amount);
            waitFor("the refusal", () -> AppDriver.texts(refused.getWindow().getDecorView()).contains(amount.isEmpty() ? "above 0" : "Not enough cash"));
            refused.onBackPressed();
            assertTrue(refused.isFinishing());
        }
        Activity receipt = withdraw(cabinet, "50");
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("CASH WITHDRAWAL No. 1"));
        String text = AppDriver.texts(receipt.getWindow().getDecorView());
        assertTrue(text, text.matches("(?s).*Fiscal code +4000000001-1\n.*Date +\\d\\d\\.\\d\\d\\.\\d{4} .*"));
        assertTrue(StandInApplication.server.requests().contains("POST /receipts/cash-withdrawal " + SessionTest.REGISTER));
    }

    @Test
    public void severalReceiptsAreShownOnOneScreen() {
        Activity cabinet = ShiftTest.openShift();
        Activity sale = sell(cabinet);
        Activity withdrawal = withdraw(cabinet, "50");
        java.util.List<Receipt> receipts = java.util.List.of(sale.getIntent().getParcelableExtra("receipt"), withdrawal.getIntent().getParcelableExtra("receipt"));
        // Pre-payments open it; here the host starts it with the two receipts.
        Activity several = open(DisplayMultipleReceiptsActivity.class, DisplayMultipleReceiptsActivity.Companion.createIntent(cabinet, receipts,
                new DisplayMultipleReceiptsActivity.Configuration(false, true)));
        waitFor("the first receipt", () -> AppDriver.texts(several.getWindow().getDecorView()).contains("SALE No. 1"));
        ((androidx.viewpager2.widget.ViewPager2) several.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor("the second receipt", () -> AppDriver.texts(several.getWindow().getDecorView()).contains("CASH WITHDRAWAL No. 2"));
    }

    @Test
    public void aFileOfAnotherKindOpensWithItsName() throws java.io.IOException {
        android.app.Application app = SessionTest.app();
        java.io.File other = new java.io.File(app.getFilesDir(), "backup.db");
        java.nio.file.Files.write(other.toPath(), new byte[] {1, 2, 3});
        // Besides the receipt's PDF, OpenFileActivity opens local files (the developer menu's log); the host starts it with one.
        Activity screen = open(OpenFileActivity.class, OpenFileActivity.Companion.createFileIntent(app, other));
        waitFor("the file's name", () -> fragment(screen, ShowAnyFileFragment.class) != null
                && AppDriver.texts(screen.getWindow().getDecorView()).contains("backup.db"));
    }
}
