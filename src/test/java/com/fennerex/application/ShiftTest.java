package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.REGISTER;
import static com.fennerex.application.SessionTest.app;
import static com.fennerex.application.SessionTest.clickDialogButton;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;
import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import com.fennerex.application.ui.reminders.AlarmReceiver;
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity;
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

    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** Signs in with a bound register and opens a shift from the cabinet's shift view. */
    static Activity openShift() {
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        AppDriver.serveBindings(app(), PingService.class, ProductsUpdateService.class);
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.shiftView);
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_open_button));
        waitFor("the shift request", () -> StandInApplication.server.requests().contains("POST /shifts " + REGISTER));
        String open = cabinet.getString(R.string.shift_status_opened);
        ShiftView shiftView = cabinet.findViewById(R.id.shiftView);
        waitFor("the open shift", () -> AppDriver.texts(shiftView).contains(open));
        return cabinet;
    }

    static android.view.View dialogView(Activity activity, int id) {
        for (android.view.View dialog : AppDriver.dialogViews(activity)) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    @Test
    public void openingAShiftSendsItForTheBoundRegisterAndTheCabinetShowsItOpen() {
        openShift();
    }

    @Test
    public void anXReportOfTheOpenShiftShowsItsText() {
        Activity cabinet = openShift();
        click(cabinet, R.id.xReportButton);
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(cabinet));
        waitFor("the report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains("X REPORT No. 1"));
        AppDriver.show(report);
    }

    @Test
    public void closingTheShiftShowsItsZReport() {
        Activity cabinet = openShift();
        click(cabinet, R.id.shiftView);
        // The dialog offers the close once it has loaded the open shift.
        waitFor("the close section", () -> !dialogView(cabinet, R.id.layout_open_shift).isShown());
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_close_button));
        waitFor("the close request", () -> StandInApplication.server.requests().contains("POST /shifts/close " + REGISTER));
        waitFor("the report screen", () -> opens(cabinet, DisplayReportActivity.class));
        Activity report = open(DisplayReportActivity.class, opened(cabinet));
        waitFor("the Z report text", () -> AppDriver.texts(report.getWindow().getDecorView()).contains("Z REPORT No. 1"));
        AppDriver.show(report);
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
        new AlarmReceiver().onReceive(app(), new android.content.Intent());
        android.app.NotificationManager notifications = app().getSystemService(android.app.NotificationManager.class);
        waitFor("the reminder", () -> !org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void changingTheRegisterIsRefusedWhileTheShiftIsOpen() {
        Activity cabinet = openShift();
        Activity settings = open(CashRegisterSettingsActivity.class, CashRegisterSettingsActivity.Companion.createIntent(cabinet));
        click(settings, R.id.cash_register_choose_button);
        String message = settings.getString(R.string.cash_register_change_shift_opened_error);
        waitFor("the refusal", () -> AppDriver.texts(settings.getWindow().getDecorView()).contains(message));
        assertFalse(StandInApplication.server.requests().contains("GET /cash-registers"));
    }
}
