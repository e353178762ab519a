/*
 * Runs the app under Robolectric against the HTTP server that StandInApplication starts, and
 * checks the offline mode, push notifications, in-app updates, deep links, the database export and
 * the offline sync job. A test takes the app offline by stopping the server and binding
 * PingService, whose failed ping switches on offline mode. It comes back through backOnline, which
 * restarts the server on the same port and runs the sync job by hand, then asserts on the POST
 * calls the server recorded. The port field is written by wentOffline and read by backOnline, so a
 * test must call them in that order. storeOfflineCodes writes rows straight into the app's
 * database so that offline receipts have codes to take.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.text;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.SessionTest.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.application.domain.service.FirebaseNotificationsService;
import com.fennerex.application.domain.service.OfflineReceiptsService;
import com.fennerex.application.ui.screens.cabinet.offlineblock.OfflineBlockActivity;
import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.products.selector.NorsaLiaContainerFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingFragment;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.NewStandardSellReceiptFragment;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.cabinet.space.delegate.AutoUpdateDelegate;
import com.fennerex.application.ui.screens.splash.SplashActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** Offline mode and the background jobs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class OfflineTest {

    /** Errors no subscriber handles: on a device they end the app. */
    private final List<Throwable> unhandled = new CopyOnWriteArrayList<>();

    @After
    public void stopServer() {
        // One test installs a global RxJava error handler; resetting it here keeps that handler
        // from catching errors in later tests that run in the same JVM.
        RxJavaPlugins.reset();
        StandInApplication.server.stop();
    }

    @Test
    public void aLostServerWithNoOfflineCodesLeavesTheCabinetAsItWas() {
        // Errors that no subscriber handles reach this handler instead of being thrown, so the
        // test can inspect them afterwards.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        // Lets bindService calls in the app reach these two services, which otherwise do not run
        // under Robolectric.
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity cabinet = SessionTest.signIn();
        // The server stops only after sign-in, so the cabinet has loaded before every later call
        // fails.
        StandInApplication.server.stop();
        PingService ping = Robolectric.buildService(PingService.class).create().get();
        ping.onBind(new Intent());
        // The ping manager's subject records each result; a false among its values means a ping
        // has failed.
        waitFor("the failed ping", () -> Arrays.asList(ping.getPingManager().getSubject().getValues()).contains(false));
        // Gives errors up to 1.5 seconds to arrive: the wait ends at the first unhandled error or
        // when the deadline passes, whichever comes first.
        long end = System.currentTimeMillis() + 1500;
        waitFor("the offline attempt", () -> !unhandled.isEmpty() || System.currentTimeMillis() > end);
        // An OnErrorNotImplementedException would mean some failed Rx chain had no error consumer;
        // other unhandled errors are tolerated.
        assertTrue(unhandled.stream().noneMatch(error -> error instanceof OnErrorNotImplementedException));
        // With no offline codes stored, the cabinet keeps its cashier name and shift view instead
        // of being replaced.
        assertEquals("Test Cashier", text(cabinet, R.id.cashierName).toString());
        assertTrue(cabinet.findViewById(R.id.shiftView).isShown());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheAppAndOneWithNoBodyShowsNone() {
        FirebaseNotificationsService service = Robolectric.buildService(FirebaseNotificationsService.class).create().get();
        // Of the two messages, only the one with a body should produce a notification, so exactly
        // one is expected below.
        service.onMessageReceived(new RemoteMessage(push("Shift", "Close the shift before midnight")));
        service.onMessageReceived(new RemoteMessage(push("No body", null)));
        java.util.List<Notification> shown = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Close the shift before midnight", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The notification's pending intent must start SplashActivity, so tapping it opens the app
        // from its start.
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A message as Firebase delivers one with a notification part. */
    private static Bundle push(String title, String body) {
        // Builds the data bundle in Firebase's notification-message key format; RemoteMessage
        // reads the title and body from these keys.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        // A null body is still stored under its key, which is the case the second message in the
        // push test covers.
        message.putString("gcm.n.body", body);
        return message;
    }

    @Test
    public void anAvailableUpdateStartsTheFlowItsStalenessChooses() throws ReflectiveOperationException {
        Activity cabinet = SessionTest.signIn();
        // The cabinet's update manager is private, so reflection reaches into AutoUpdateDelegate
        // to replace it with a fake.
        java.lang.reflect.Field delegateField = CabinetSpaceActivity.class.getDeclaredField("autoUpdateDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(cabinet);
        java.lang.reflect.Field managerField = AutoUpdateDelegate.class.getDeclaredField("appUpdateManager");
        managerField.setAccessible(true);
        // Confirms the activity created its own manager before the fake replaces it.
        assertTrue(managerField.get(delegate) != null);
        // Three stale days must start the immediate flow and two must start the flexible flow's
        // confirmation dialog; the asserts place the threshold at three.
        for (int staleDays : new int[] {3, 2}) {
            // A fresh fake on each pass keeps the first pass's flow state out of the second.
            FakeAppUpdateManager store = new FakeAppUpdateManager(cabinet);
            store.setUpdateAvailable(2);
            store.setClientVersionStalenessDays(staleDays);
            managerField.set(delegate, store);
            ((CabinetSpaceActivity) cabinet).registerForUpdates((AppCompatActivity) cabinet);
            // Lets the update manager's asynchronous callbacks run before the fake's state is
            // read.
            AppDriver.idle();
            assertEquals(staleDays >= 3, store.isImmediateFlowVisible());
            assertEquals(staleDays < 3, store.isConfirmationDialogVisible());
        }
    }

    @Test
    public void aDeepLinkOpensItsScreenInTheCabinetOnlyWithAToken() {
        // With no signed-in session, the deep link lands on the home screen and not on its target.
        assertEquals(R.id.homeFragment, destination(AppDriver.open(CabinetSpaceActivity.class, deepLink())));
        SessionTest.signIn();
        assertEquals(R.id.serviceInReceiptFragment, destination(AppDriver.open(CabinetSpaceActivity.class, deepLink())));
    }

    /** A link to the cabinet's service-in receipt, as the navigation library builds one for a notification. */
    private static Intent deepLink() {
        // The navigation library reads this extra as the chain of destination ids; the last id,
        // the service-in receipt screen, becomes the current destination.
        return new Intent(app(), CabinetSpaceActivity.class)
                .putExtra("android-support-nav:controller:deepLinkIds", new int[] {R.id.nav_cabinet, R.id.serviceInReceiptFragment});
    }

    private static int destination(Activity cabinet) {
        // Reads the current destination from the controller of the activity's navigation host
        // fragment.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) cabinet).getSupportFragmentManager().findFragmentById(R.id.navigationHost);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void stoppingOfflineModeRunsTheSyncJobAndTheBlockScreenClosesWhenItIsDone() {
        Activity cabinet = SessionTest.signIn();
        // The block screen is opened in offline mode so that its stop button has something to
        // switch off.
        app().configurationDataManager.setOfflineMode(true);
        Activity block = AppDriver.open(OfflineBlockActivity.class, new Intent(app(), OfflineBlockActivity.class));
        AppDriver.click(block, R.id.stopOffline);
        // The sync must be scheduled under this job id and run by OfflineReceiptsService, which
        // the next assert checks.
        android.app.job.JobInfo job = app().getSystemService(android.app.job.JobScheduler.class).getPendingJob(192929);
        assertEquals(OfflineReceiptsService.class.getName(), job.getService().getClassName());
        // The host runs the scheduled job; with nothing sold offline it has nothing to send.
        Robolectric.buildService(OfflineReceiptsService.class).create().get().onStartJob(null);
        waitFor("the block screen to close", block::isFinishing);
        assertTrue(AppDriver.opens(block, CabinetSpaceActivity.class));
        // The job's finish both closes the block screen and clears offline mode.
        assertFalse(app().configurationDataManager.isOfflineMode());
    }

    @Test
    public void cashPutInWhileOfflineIsSentByTheSyncJobAndTheServersXReportHoldsIt() throws java.io.IOException {
        Activity cabinet = wentOffline();
        AppDriver.click(cabinet, R.id.serviceInButton);
        ShiftTest.serviceReceipt(cabinet, "100");
        // assertEquals on the whole list requires exactly these three POSTs in this order: going
        // offline, then the service receipt made offline, then going online.
        assertEquals(java.util.List.of("POST /cash-registers/go-offline " + REGISTER, "POST /receipts/service " + REGISTER,
                "POST /cash-registers/go-online " + REGISTER), backOnline());
        waitFor("the offline alert to go", () -> !AppDriver.texts(cabinet.getWindow().getDecorView()).contains(cabinet.getString(R.string.notification_channel_offline_title)));
        // The X report comes from the server, so 100.00 both as service-in and as cash balance
        // shows the offline receipt was received and counted.
        assertTrue(ShiftTest.xReportText(cabinet).matches("(?s).*Service in +100\\.00\n.*Cash balance +100\\.00.*"));
    }

    @Test
    public void theOfflineCabinetSchedulesTheSyncJobAndOpensTheOfflineReceipts() {
        SessionTest.signIn();
        Activity offline = AppDriver.open(com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity.class,
                com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity.LAUNCHER.createIntent(app()));
        // Sending offline receipts from the offline cabinet schedules the same sync job the block
        // screen schedules.
        AppDriver.click(offline, R.id.send_offline_receipts_button);
        android.app.job.JobInfo job = app().getSystemService(android.app.job.JobScheduler.class).getPendingJob(192929);
        assertEquals(OfflineReceiptsService.class.getName(), job.getService().getClassName());
        AppDriver.click(offline, R.id.receipt_container);
        assertTrue(AppDriver.opens(offline, com.fennerex.application.ui.screens.cabinet.receipts.offline.OfflineReceiptsActivity.class));
    }

    @Test
    public void theOfflineCabinetExportsTheDatabaseToTheStorage() {
        SessionTest.signIn();
        // Stores three codes so that the uploaded copy can be checked for exactly these rows.
        storeOfflineCodes(3);
        Activity offline = AppDriver.open(com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity.class,
                com.fennerex.application.ui.screens.cabinet.offline.OfflineCabinetActivity.LAUNCHER.createIntent(app()));
        AppDriver.click(offline, R.id.export_db_button);
        // The export writes a backup next to the main database file; the wait below expects it to
        // be gone once the upload finishes.
        java.io.File export = app().getDatabasePath("backup_cash_registry_database.db");
        // The upload is expected under the current user's id in the app's files directory.
        java.io.File uploaded = new java.io.File(app().getFilesDir(), "firebase-storage/db/" + app().authorizationProvider.getCurrentUserId());
        // The upload dialog deletes the exported file once it is stored.
        waitFor("the upload", () -> uploaded.exists() && !export.exists());
        // Opens the uploaded copy read-only and counts its offline_codes rows: three means the
        // rows written straight into the database were carried through export and upload.
        try (android.database.sqlite.SQLiteDatabase copy = android.database.sqlite.SQLiteDatabase.openDatabase(uploaded.getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(3, android.database.DatabaseUtils.queryNumEntries(copy, "offline_codes"));
        }
    }

    @Test
    public void aReceiptOpenedAsAFileIsDownloadedThroughTheDownloadManager() {
        // Goes through a service-in of 100 with a shift open, so the server returns a receipt that
        // has a file link.
        Activity cabinet = ShiftTest.openShift();
        AppDriver.click(cabinet, R.id.serviceInButton);
        waitFor("the service receipt screen", () -> cabinet.findViewById(R.id.edit_text_amount) != null);
        ((android.widget.EditText) cabinet.findViewById(R.id.edit_text_amount)).setText("100");
        AppDriver.click(cabinet, R.id.confirmButton);
        waitFor("the processing screen", () -> AppDriver.opens(cabinet, com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity.class));
        Activity process = AppDriver.open(com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity.class, AppDriver.opened(cabinet));
        waitFor("the receipt", () -> AppDriver.opens(process, com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity.class));
        Activity receipt = AppDriver.open(com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity.class, AppDriver.opened(process));
        AppDriver.click(receipt, R.id.fileButton);
        waitFor("the file screen", () -> AppDriver.opens(receipt, com.fennerex.application.ui.screens.files.OpenFileActivity.class));
        AppDriver.open(com.fennerex.application.ui.screens.files.OpenFileActivity.class, AppDriver.opened(receipt));
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(app().getSystemService(android.app.DownloadManager.class));
        // Exactly one download request is expected once the file screen has opened.
        waitFor("the download", () -> downloads.getRequestCount() == 1);
        android.net.Uri file = ((org.robolectric.shadows.ShadowDownloadManager.ShadowRequest) org.robolectric.shadow.api.Shadow.extract(downloads.getRequest(0))).getUri();
        // The downloaded URI must point at the server's receipts path; the message shows the URI
        // when it does not.
        assertTrue(String.valueOf(file), String.valueOf(file).startsWith(StandInApplication.server.baseUrl() + "receipts/"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSaleOfAStoredGoodWhileOfflineKeepsItsOfflineCodeAndIsSentToTheServersXReport() throws java.io.IOException {
        Activity cabinet = wentOffline(withStoredGoods());
        String text = sellOffline(cabinet);
        // The done receipt is read from the app's database, with the offline code it took.
        assertTrue(text, text.matches("(?s).*Coffee beans 250 g +\n1\\.000 x 125\\.50 +125\\.50\n.*ФН +4000000001-\\d+\n.*ОФЛАЙН.*"));
        // Whatever else the sync sends, it must include the offline sale.
        assertTrue(backOnline().contains("POST /receipts/sell-offline " + REGISTER));
        String x = ShiftTest.xReportText(cabinet);
        // The server's X report counts one sale of 125.50, so the sale made offline reached the
        // shift.
        assertTrue(x, x.matches("(?s).*Sales \\(1\\) +125\\.50\n.*Sale receipts +1\n.*"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSaleMadeOfflineAfterTheShiftClosedElsewhereIsSentInAShiftTheSyncOpensFirst() throws java.io.IOException {
        Activity cabinet = withStoredGoods();
        // Another device signs in as the same cashier and closes the shift, so the app still
        // believes its shift is open when it goes offline.
        String token = StandInApplication.signInFromAnotherDevice();
        StandInApplication.callFromAnotherDevice("POST", "shifts/close", token, "{\"skip_client_name_check\":true}");
        StandInApplication.callFromAnotherDevice("GET", "cashier/shift", token, null);
        sellOffline(wentOffline(cabinet));
        List<String> sent = backOnline();
        String sale = "POST /receipts/sell-offline " + REGISTER;
        // The sent calls must hold the sale, then a shift opening, then the sale again, back to
        // back: the first send fails, the sync opens a shift, and then sends the sale again.
        assertTrue(sent.toString(), java.util.Collections.indexOfSubList(sent, List.of(sale, "POST /shifts " + REGISTER, sale)) >= 0);
    }

    @Test
    public void aShiftClosedOfflineOffersToGoOnline() {
        Activity cabinet = wentOffline();
        click(cabinet, R.id.shiftView);
        // Waits until the open-shift layout in the shift dialog is hidden, which shows its close
        // section.
        waitFor("the close section", () -> !ShiftTest.dialogView(cabinet, R.id.layout_open_shift).isShown());
        SessionTest.clickDialogButton(cabinet, cabinet.getString(R.string.shift_close_button));
        String prompt = cabinet.getString(R.string.go_online_after_close_shift_message);
        // The prompt to go online must appear in one of the open dialogs after the shift closes.
        waitFor("the go-online prompt", () -> AppDriver.dialogViews(cabinet).stream().anyMatch(dialog -> AppDriver.texts(dialog).contains(prompt)));
    }

    /** The cabinet with an open shift, after the host ran the goods update (B2) as the offline cabinet's "update goods" does. */
    private static Activity withStoredGoods() {
        Activity cabinet = ShiftTest.openShift();
        // A time of -1 lets the wait below detect the update by the stored time turning positive.
        app().propertiesDataManager.setLastUpdatedProductsTime(-1);
        Robolectric.buildService(ProductsUpdateService.class).create().get()
                .onStartCommand(new Intent().putExtra("start_update_command_event", 9991), 0, 1);
        waitFor("the goods update", () -> app().propertiesDataManager.getLastUpdatedProductsTime() > 0);
        return cabinet;
    }

    /** Sells the first stored good for its 125.50 in cash through the sell screen (as SellTest does); the done receipt's text. */
    private static String sellOffline(Activity cabinet) {
        click(cabinet, R.id.sellButton);
        waitFor("the sell screen", () -> SellTest.fragment(cabinet, NewStandardSellReceiptFragment.class) != null);
        click(cabinet, R.id.addProductsButton);
        waitFor("the onboarding", () -> SellTest.fragment(cabinet, NorsaLiaOnboardingFragment.class) != null);
        ((app.ui.binding.NorsaLiaOnboardingBinding) androidx.databinding.DataBindingUtil.findBinding(
                SellTest.fragment(cabinet, NorsaLiaOnboardingFragment.class).getView())).secondButton.performClick();
        waitFor("the goods list", () -> cabinet.findViewById(R.id.productsRecyclerView) != null);
        RecyclerView goods = cabinet.findViewById(R.id.productsRecyclerView);
        // The goods list must show exactly the two stored goods before one is picked.
        waitFor("the stored goods", () -> goods.getChildCount() == 2);
        // Picks the first row, whose price must be 125.50.
        ReceiptDraftTest.pick(cabinet, goods, 0, "125.50");
        // Tapping the total returns from the goods picker to the receipt draft, which must then
        // hold the one good.
        SellTest.fragment(cabinet, NorsaLiaContainerFragment.class).getView().findViewById(R.id.totalWrapper).performClick();
        waitFor("the receipt's good", () -> SellTest.fragment(cabinet, NewStandardSellReceiptFragment.class) != null
                && ((RecyclerView) cabinet.findViewById(R.id.receiptDraftRecyclerView)).getChildCount() == 1);
        click(cabinet, R.id.receiptButton);
        waitFor("the payment screen", () -> AppDriver.opens(cabinet, PaymentReceiptActivity.class));
        Activity payment = AppDriver.open(PaymentReceiptActivity.class, AppDriver.opened(cabinet));
        waitFor("the payment ways", () -> payment.findViewById(R.id.paymentSelectorView) != null
                && ((ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0)).getChildCount() > 0);
        ViewGroup ways = (ViewGroup) ((ViewGroup) payment.findViewById(R.id.paymentSelectorView)).getChildAt(0);
        for (int i = 0; i < ways.getChildCount(); i++) {
            // Clicks the entry whose label matches the cash payment way, whatever its position.
            if (AppDriver.texts(ways.getChildAt(i)).contains(payment.getString(R.string.receipt_payment_payment_way_cash))) ways.getChildAt(i).performClick();
        }
        click(payment, R.id.continueButton);
        waitFor("the cash screen", () -> payment.findViewById(R.id.edit_text_amount) != null);
        ((EditText) payment.findViewById(R.id.edit_text_amount)).setText("125.50");
        // Lets the entered amount settle before confirming.
        AppDriver.idle();
        click(payment, R.id.confirmButton);
        waitFor("the processing screen", () -> AppDriver.opens(payment, ProcessReceiptActivity.class));
        Activity process = AppDriver.open(ProcessReceiptActivity.class, AppDriver.opened(payment));
        waitFor("the receipt", () -> AppDriver.opens(process, DisplaySingleReceiptActivity.class));
        Activity receipt = AppDriver.open(DisplaySingleReceiptActivity.class, AppDriver.opened(process));
        waitFor("the receipt text", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("Coffee beans 250 g"));
        // The text is read after the receipt activity is shown, so that its whole view tree has
        // been laid out.
        String text = AppDriver.texts(AppDriver.show(receipt).getWindow().getDecorView());
        // Finishing the processing and payment screens leaves the cabinet in front for the
        // caller's next steps.
        process.finish();
        payment.finish();
        AppDriver.idle();
        return text;
    }

    /**
     * Port the server listened on before wentOffline stopped it; backOnline restarts the server on
     * it, and it stays 0 until wentOffline has run.
     */
    private int port;

    /** The cabinet with an open shift, after the stand-in stopped answering and the app went offline. */
    private Activity wentOffline() {
        return wentOffline(ShiftTest.openShift());
    }

    private Activity wentOffline(Activity cabinet) {
        // Twenty codes leave more than enough for the receipts a test makes while offline.
        storeOfflineCodes(20);
        // The port is read before the stop so the server can later come back on the same address
        // the app uses.
        port = StandInApplication.server.port();
        StandInApplication.server.stop();
        // Binding the ping service starts a ping that fails against the stopped server and turns
        // offline mode on.
        Robolectric.buildService(PingService.class).create().get().onBind(new Intent());
        waitFor("offline mode", () -> app().configurationDataManager.isOfflineMode());
        waitFor("the offline alert", () -> AppDriver.texts(cabinet.getWindow().getDecorView()).contains(cabinet.getString(R.string.notification_channel_offline_title)));
        return cabinet;
    }

    /** The stand-in answers again and "stop offline" runs the sync job; the POST calls it made. */
    private java.util.List<String> backOnline() throws java.io.IOException {
        // The restarted server replaces the static one, so the @After stop closes the running
        // instance.
        StandInApplication.server = StandInApplication.server.answerAgain(port);
        Activity block = AppDriver.open(OfflineBlockActivity.class, new Intent(app(), OfflineBlockActivity.class));
        AppDriver.click(block, R.id.stopOffline);
        // Runs the job that the stop button scheduled, as in the block-screen test.
        Robolectric.buildService(OfflineReceiptsService.class).create().get().onStartJob(null);
        waitFor("the block screen to close", block::isFinishing);
        // Only the POST calls are returned, so callers can compare them in the order the server
        // received them.
        return StandInApplication.server.requests().stream().filter(request -> request.startsWith("POST")).collect(java.util.stream.Collectors.toList());
    }

    private static android.database.sqlite.SQLiteDatabase database() {
        // Opens the app's main database read-write; the caller must close it.
        return android.database.sqlite.SQLiteDatabase.openDatabase(app().getDatabasePath("cash_registry_database.db").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Offline fiscal codes of the signed-in cashier, as a sync of them leaves them in the app's database (this version
     * of the app fetches none: the cabinet's refresh of them is empty).
     */
    private static void storeOfflineCodes(int count) {
        // Try-with-resources closes the connection after the inserts.
        try (android.database.sqlite.SQLiteDatabase database = database()) {
            for (int serial = 1; serial <= count; serial++) {
                // Serials run from 1 to count, so count 3 inserts codes ending -1, -2 and -3, all
                // for the current user and unused; a count of 0 inserts nothing.
                database.execSQL("INSERT INTO offline_codes (userId, fiscalCode, serialId, isUsing) VALUES (?, ?, ?, 0)",
                        new Object[] {app().authorizationProvider.getCurrentUserId(), "4000000001-" + serial, serial});
            }
        }
    }
}
