/*
 * Opens and closes cash-register shifts from the cabinet's shift view and checks the requests the
 * server receives, the X and Z report texts, cash in and out, report sharing, the shift reminder
 * and refusals. `openShift` is the shared entry: it binds a register, signs in and waits until
 * both the server and the shift view show the shift open, and the other tests, plus receipt and
 * settings tests in sibling classes, build on the cabinet it returns. `closeShift`, `xReport` and
 * `serviceReceipt` continue from that cabinet, while `dialogView` finds views inside whichever
 * dialog is showing. Some tests first rewrite the server's seed data or act as a second device
 * through `StandInApplication` so the server holds a different state when the app asks.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.SessionTest.app;
import static com.fennerex.application.SessionTest.clickDialogButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity;
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.reports.ReportsActivity;
import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;
import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import com.fennerex.application.ui.dialogs.shift.NewShiftDialog;
import com.fennerex.application.ui.reminders.AlarmReceiver;
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity;
import com.fennerex.application.ui.screens.settings.app.AppSettingsActivity;
import com.fennerex.application.ui.widgets.shift.ShiftView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ua.in.checkbox.R;

/** Shifts from the cabinet's shift view, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class ShiftTest {

    /**
     * Runs after every test so the server is not left running for the next test.
     */
    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** Signs in with a bound register and opens a shift from the cabinet's shift view. */
    static Activity openShift() {
        // Saves the register's licence key and waits for the save to complete, so the shift
        // request that follows carries this register.
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        // Lets the ping and products-update services bind in Robolectric, which the cabinet starts
        // once signed in.
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.shiftView);
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_open_button));
        // The server logs each request with the register, so this waits until the open request was
        // sent for this register and not just any shift request.
        waitFor("the shift request", () -> StandInApplication.server.requests().contains("POST /shifts " + REGISTER));
        String open = cabinet.getString(R.string.shift_status_opened);
        ShiftView shiftView = cabinet.findViewById(R.id.shiftView);
        // Waits until the shift view's text shows the opened status, since the server's answer
        // updates the view asynchronously.
        waitFor("the open shift", () -> AppDriver.texts(shiftView).contains(open));
        return cabinet;
    }

    static android.view.View dialogView(Activity activity, int id) {
        // Searches each dialog's view in turn and returns the first match, so with several dialogs
        // showing, the first one holding the id wins.
        for (android.view.View dialog : AppDriver.dialogViews(activity)) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        // Fails with the numeric id when no showing dialog holds the view.
        throw new AssertionError("no dialog view " + id);
    }

    @Test
    public void openingAShiftSendsItForTheBoundRegisterAndTheCabinetShowsItOpen() {
        // `openShift` makes all the checks itself, waiting for the open request and the opened
        // status.
        openShift();
    }

    @Test
    public void anXReportOfTheOpenShiftShowsItsText() {
        Activity report = AppDriver.show(xReport(openShift()));
        click(report, R.id.printButton);
        // Printing opens the print dialog as a fragment, so the wait looks it up by the tag its
        // companion defines.
        waitFor("the print dialog", () -> ((androidx.fragment.app.FragmentActivity) report).getSupportFragmentManager()
                .findFragmentByTag(com.fennerex.peripherals.ui.screens.printers.print.PrintDialog.Companion.getTag()) != null);
    }

    @Test
    public void closingTheShiftShowsItsZReport() {
        Activity report = closeShift(openShift(), "Z REPORT No. 1");
        // The shift had no operations: its Z report carries the cabinet's 0.00.
        assertTrue(AppDriver.texts(report.getWindow().getDecorView()).matches("(?s).*Sale receipts +0\n.*Cash balance +0\\.00.*"));
    }

    /** Opens the X report of the open shift from the cabinet. */
    static Activity xReport(Activity cabinet) {
        click(cabinet, R.id.xReportButton);
        // The report screen is started asynchronously after the click, so `opens` is polled until
        // it reports it.
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(cabinet));
        // The X report of the first shift carries number 1 in its title.
        waitFor("the report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains("X REPORT No. 1"));
        return report;
    }

    /** The text of the open shift's X report, opened from the cabinet. */
    static String xReportText(Activity cabinet) {
        return AppDriver.texts(xReport(cabinet).getWindow().getDecorView());
    }

    /** Closes the open shift from the cabinet's shift view and returns the Z report's screen once it shows this title. */
    static Activity closeShift(Activity cabinet, String title) {
        click(cabinet, R.id.shiftView);
        // The dialog offers the close once it has loaded the open shift.
        waitFor("the close section", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_close_button));
        // The close request must reach the server for the bound register before a report screen is
        // expected.
        waitFor("the close request", () -> StandInApplication.server.requests().contains("POST /shifts/close " + REGISTER));
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(cabinet));
        waitFor("the Z report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains(title));
        // `AppDriver.show` is applied to the report screen before it is returned.
        return AppDriver.show(report);
    }

    @Test
    public void theReportsHistoryListsTheShiftsReportsAndOpensAndSharesOne() {
        Activity cabinet = openShift();
        click(cabinet, R.id.xReportButton);
        waitFor("the X report's screen", () -> opens(cabinet, DisplayReportActivity.class));
        // Takes the X report's intent off the queue so the Z report's screen is the next one
        // `closeShift` opens.
        opened(cabinet);
        // The X report used number 1, so the Z report of the same shift is number 2.
        closeShift(cabinet, "Z REPORT No. 2");
        Activity reports = open(ReportsActivity.class, ReportsActivity.Companion.createIntent(cabinet));
        androidx.recyclerview.widget.RecyclerView list = reports.findViewById(R.id.reportsRecyclerView);
        // Both the adapter count and the laid-out children are awaited, so row 1 exists as a view
        // before it is clicked.
        waitFor("the report rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        AppDriver.show(reports);
        // The second row is the X report, as the title check below confirms.
        list.getChildAt(1).performClick();
        waitFor("the report screen", () -> opens(reports, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(reports));
        waitFor("the report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains("X REPORT No. 1"));

        // Sharing hands the report's image and text to an app that takes them.
        android.content.ComponentName sharer = new android.content.ComponentName("example.sharer", "example.sharer.Share");
        // The sharing app accepts PNG images, which the report's share sends together with its
        // text.
        android.content.IntentFilter sends = android.content.IntentFilter.create(android.content.Intent.ACTION_SEND, "image/png");
        sends.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(app().getPackageManager()).addActivityIfNotPresent(sharer);
        org.robolectric.Shadows.shadowOf(app().getPackageManager()).addIntentFilterForActivity(sharer, sends);
        click(report, R.id.shareButton);
        android.content.Intent[] chooser = new android.content.Intent[1];
        waitFor("the share", () -> {
            // Intents started before the share are dropped until the chooser comes; the array
            // hands the chooser out of the lambda.
            while ((chooser[0] = opened(report)) != null && !android.content.Intent.ACTION_CHOOSER.equals(chooser[0].getAction())) {
                // Screens opened before the share are passed over.
            }
            return chooser[0] != null;
        });
        android.content.Intent share = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The image must go out as a URI of the app's file provider.
        assertEquals("ua.in.checkbox.provider", ((android.net.Uri) share.getParcelableExtra(android.content.Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("X REPORT No. 1"));
    }

    @Test
    public void aShiftOpenedOnAnotherDeviceClosesThroughTheEmergencyClose() {
        // Another device signs in, opens a shift and reads it, so the server records the shift as
        // opened by that client.
        String token = StandInApplication.signInFromAnotherDevice();
        StandInApplication.callFromAnotherDevice("POST", "shifts", token, null);
        StandInApplication.callFromAnotherDevice("GET", "cashier/shift", token, null);
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.shiftView);
        waitFor("the close section", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_close_button));
        // The server refuses the close to a client that did not open the shift; the emergency close skips that check.
        clickDialogButton(cabinet, cabinet.getString(R.string.emergency_close_shift_positive));
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        // Two close requests reach the server: the refused normal close and the emergency close.
        assertEquals(2, StandInApplication.server.requests().stream().filter(("POST /shifts/close " + REGISTER)::equals).count());
    }

    @Test
    public void closingAShiftThatIsNoLongerOpenShowsTheRefusalAndNoReport() {
        Activity cabinet = openShift();
        click(cabinet, R.id.shiftView);
        waitFor("the close section", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        String token = StandInApplication.signInFromAnotherDevice();
        // While the dialog still shows the open shift, another device closes it with the name
        // check skipped, so the dialog's later close finds no open shift.
        StandInApplication.callFromAnotherDevice("POST", "shifts/close", token, "{\"skip_client_name_check\":true}");
        StandInApplication.callFromAnotherDevice("GET", "cashier/shift", token, null);
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_close_button));
        // `String.valueOf` turns a missing toast into "null" so the comparison never throws while
        // polling.
        waitFor("the refusal", () -> "Cashier has no open shift".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused close must not open a report screen.
        assertFalse(opens(cabinet, DisplayReportActivity.class));
    }

    @Test
    public void withCashInTheDrawerTheDialogOffersTheCashOutAndTheReportCarriesTheCash() {
        // The balance is stored in hundredths, so 25000 shows as 250.00 in the dialog and the X
        // report.
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cash_registers").get(0).getAsJsonObject().addProperty("cash_balance", 25000));
        Activity cabinet = openShift();
        click(cabinet, R.id.shiftView);
        waitFor("the cash-out offer", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        // With cash in the drawer the dialog shows the cash-out section in place of the close
        // section.
        assertTrue(dialogView(cabinet, R.id.layout_service_out).isShown());
        assertFalse(dialogView(cabinet, R.id.layout_close_shift).isShown());
        assertTrue(AppDriver.texts(dialogView(cabinet, R.id.layout_service_out)).contains("250.00"));
        // The shift dialog is dismissed so the cabinet's X report button can be reached for the
        // check below.
        for (androidx.fragment.app.Fragment dialog : ((androidx.fragment.app.FragmentActivity) cabinet).getSupportFragmentManager().getFragments()) {
            if (dialog instanceof NewShiftDialog) {
                ((NewShiftDialog) dialog).dismiss();
            }
        }
        assertTrue(xReportText(cabinet).matches("(?s).*Cash balance +250\\.00.*"));
    }

    @Test
    public void cashPutInAndTakenOutThroughTheCashOutOfferIsInTheZReport() {
        Activity cabinet = openShift();
        click(cabinet, R.id.serviceInButton);
        // The service-in receipt puts 100.00 into the drawer before the shift is closed.
        serviceReceipt(cabinet, "100");
        // The drawer holds 100.00 now: the shift dialog offers the cash-out, whose screen takes the drawer's cash.
        click(cabinet, R.id.shiftView);
        waitFor("the cash-out offer", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_service_out_button));
        // No amount is typed: the cash-out screen takes the drawer's full 100.00 on its own.
        serviceReceipt(cabinet, null);
        Activity report = closeShift(cabinet, "Z REPORT No. 1");
        String text = AppDriver.texts(report.getWindow().getDecorView());
        // In 100.00 and out 100.00 leave the drawer at 0.00 in the Z report.
        assertTrue(text, text.matches("(?s).*Service in +100\\.00\n.*Service out +100\\.00\n.*Cash balance +0\\.00.*"));
    }

    @Test
    public void theCashOutsAdditionalServiceChoiceIsShownAgainWhenItsViewIsMadeAgain() {
        // Granting the additional-service permission is what makes the service-type choice appear
        // on the cash-out screen.
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cashiers").get(0).getAsJsonObject()
                .getAsJsonObject("profile").getAsJsonObject("permissions").addProperty("additional_service", true));
        Activity cabinet = openShift();
        click(cabinet, R.id.serviceOutButton);
        waitFor("the service choice", () -> cabinet.findViewById(R.id.view_service_type_selector) != null
                && cabinet.findViewById(R.id.view_service_type_selector).isShown());
        // As on a return from the back stack: the screen's view is made again, its view model stays.
        for (androidx.fragment.app.Fragment host : ((androidx.fragment.app.FragmentActivity) cabinet).getSupportFragmentManager().getFragments()) {
            // The cash-out screen is a child of a host fragment, so each host's child manager is
            // searched for it.
            for (androidx.fragment.app.Fragment screen : host.getChildFragmentManager().getFragments()) {
                if (screen instanceof com.fennerex.application.ui.screens.cabinet.receipts.service.ServiceOutReceiptFragment) {
                    // `commitNow` detaches and reattaches at once, destroying and rebuilding the
                    // view while the fragment and its view model remain.
                    host.getChildFragmentManager().beginTransaction().detach(screen).commitNow();
                    host.getChildFragmentManager().beginTransaction().attach(screen).commitNow();
                }
            }
        }
        waitFor("the service choice again", () -> cabinet.findViewById(R.id.view_service_type_selector).isShown());
    }

    /** On the cabinet's service receipt screen: types the amount (unless null), confirms and waits for the done receipt. */
    static void serviceReceipt(Activity cabinet, String amount) {
        // The screen is reached asynchronously after the button press, so the amount field is
        // awaited before it is used.
        waitFor("the service receipt screen", () -> cabinet.findViewById(R.id.edit_text_amount) != null);
        if (amount != null) {
            ((android.widget.EditText) cabinet.findViewById(R.id.edit_text_amount)).setText(amount);
        }
        click(cabinet, R.id.confirmButton);
        // Confirming opens the processing screen, which in turn opens the finished receipt.
        waitFor("the processing screen", () -> opens(cabinet, ProcessSelsaBexActivity.class));
        Activity process = open(ProcessSelsaBexActivity.class, opened(cabinet));
        waitFor("the receipt", () -> opens(process, DisplaySingleReceiptActivity.class));
        // The receipt's intent is dropped and the processing screen finished, returning the caller
        // to the cabinet.
        opened(process);
        process.finish();
        // Lets the finish and any updates it posts complete before the caller continues.
        AppDriver.idle();
    }

    @Test
    public void aCertificateEndingWithinTwoWeeksIsWarnedOfWhenTheShiftOpens() {
        // Ten days ahead is inside the two-week warning window; truncating to seconds gives an
        // ISO-8601 instant without fractions.
        String end = java.time.Instant.now().plus(java.time.Duration.ofDays(10)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        StandInApplication.restartWithSeed(seed -> seed.getAsJsonArray("cashiers").get(0).getAsJsonObject()
                .getAsJsonObject("profile").addProperty("certificate_end", end));
        openShift();
        String title = app().getString(R.string.certificate_end_title);
        // The warning is found among all shown dialogs by its title text, since other dialogs may
        // be showing as well.
        waitFor("the warning", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains(title)));
    }

    @Test
    public void withNoRegisterBoundOpeningAShiftShowsTheNoLicenceMessageAndSendsNothing() {
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.shiftView);
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_open_button));
        String message = cabinet.getString(R.string.error_no_license_key);
        waitFor("the message", () -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("POST /shifts")));
    }

    @Test
    public void theReminderPostsItsNotificationWhileTheShiftIsOpen() {
        openShift();
        // The receiver is called directly with an empty intent, as the alarm would fire it.
        new AlarmReceiver().onReceive(app(), new android.content.Intent());
        android.app.NotificationManager notifications = app().getSystemService(android.app.NotificationManager.class);
        // The notification is posted asynchronously, so the wait polls until any appears.
        waitFor("the reminder", () -> !org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void theReminderIsScheduledAtBootAndFollowsTheSettingsSwitch() {
        android.app.AlarmManager alarms = app().getSystemService(android.app.AlarmManager.class);
        // The boot broadcast schedules the reminder alarm, which must target `AlarmReceiver`.
        app().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_BOOT_COMPLETED));
        AppDriver.idle();
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = org.robolectric.Shadows.shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmReceiver.class.getName(),
                org.robolectric.Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The settings are opened straight from an intent, without a signed-in session.
        androidx.fragment.app.FragmentActivity settings = open(AppSettingsActivity.class, AppSettingsActivity.Companion.createIntent(app()));
        androidx.preference.PreferenceFragmentCompat preferences = (androidx.preference.PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.preferencesFragment);
        androidx.preference.Preference reminder = preferences.findPreference("show_notification_shift_not_closed");
        // Turning the reminder switch off cancels the scheduled alarm; turning it back on
        // schedules it again.
        reminder.performClick();
        AppDriver.idle();
        assertNull(org.robolectric.Shadows.shadowOf(alarms).peekNextScheduledAlarm());
        reminder.performClick();
        AppDriver.idle();
        assertNotNull(org.robolectric.Shadows.shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void changingTheRegisterIsRefusedWhileTheShiftIsOpen() {
        Activity cabinet = openShift();
        Activity settings = open(CashRegisterSettingsActivity.class, CashRegisterSettingsActivity.Companion.createIntent(cabinet));
        // Not click(): when the answer comes within its ten idle seconds, the snackbar's 2.75 s run out before the check.
        settings.findViewById(R.id.cash_register_choose_button).performClick();
        String message = settings.getString(R.string.cash_register_change_shift_opened_error);
        waitFor("the refusal", () -> AppDriver.texts(settings.getWindow().getDecorView()).contains(message));
        // The refusal must come before the app asks the server for the list of registers.
        assertFalse(StandInApplication.server.requests().contains("GET /cash-registers"));
    }
}
