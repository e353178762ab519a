/*
 * Drives the app's settings, developer menu, support, about and rate-app screens through
 * Robolectric, checking which intents they send to other apps and what they change in preferences,
 * the network client, the log file and printed receipts. The helpers `install` and `filter`
 * register fake apps in the shadow package manager so that implicit intents resolve, and
 * `nextOpened` and `next` pull the started intents off an activity in order. Tests reuse sign-in,
 * shift and receipt flows from sibling test classes and share the one application server, which
 * `stopServer` stops after each test.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.waitFor;
import static com.fennerex.application.SessionTest.app;
import static com.fennerex.application.SessionTest.clickDialogButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.fennerex.application.ui.dialogs.rate_app.RateAppDialog;
import com.fennerex.application.ui.screens.about.AboutActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.cabinet.support.SupportActivity;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;
import com.fennerex.application.ui.screens.settings.app.AppSettingsActivity;
import com.fennerex.application.ui.screens.settings.development.DeveloperMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ua.in.checkbox.R;

/** App settings, the developer menu, support, about and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SettingsTest {

    /**
     * Runs after every test so the server started for the application does not leak into the next
     * test.
     */
    @After
    public void stopServer() {
        StandInApplication.server.stop();
    }

    /** The host's part: an installed app whose activity takes the intents of this filter. */
    static void install(String app, IntentFilter filter) {
        // The activity name is derived from the package, for example "host.dialer" gives
        // "host.dialer.Main"; only the pair has to be unique to the package manager.
        ComponentName component = new ComponentName(app, app + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
        // Implicit intents started through `startActivity` resolve only against filters with the
        // default category, so without this line no installed app would receive them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * A null scheme leaves the filter matching on action alone, as the chooser filter in the rate
     * test does.
     */
    static IntentFilter filter(String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        return filter;
    }

    /** The next screen the activity opened, passing over permission requests (the cabinet asks for its permissions as it starts). */
    static Intent nextOpened(Activity activity) {
        // Each call to `opened` takes the next started intent, so this loop drops
        // permission-request intents until it reaches another kind or runs out; it returns null
        // when the activity opened nothing more.
        Intent intent;
        while ((intent = opened(activity)) != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // passed over
        }
        return intent;
    }

    /** The next screen the activity opened, which must be one of another app (an intent the host receives). */
    static Intent next(Activity activity) {
        Intent intent = nextOpened(activity);
        // A null component marks an implicit intent, one the host routes to another app, so an
        // explicit screen of this app fails the check; the message prints the intent (or "null").
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent() == null);
        return intent;
    }

    static PreferenceFragmentCompat preferences(Activity screen) {
        // The cast holds only for screens that host a preference fragment under
        // `preferencesFragment` and extend `FragmentActivity`; other screens throw
        // `ClassCastException`.
        return (PreferenceFragmentCompat) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.preferencesFragment);
    }

    @Test
    public void supportDialsOpensTheSiteAndTheMessengersOrTheirStorePages() {
        // A dialer, a browser and the Viber scheme are installed, but no app for Telegram's
        // scheme, so that button must fall back to the store page over https.
        install("host.dialer", filter(Intent.ACTION_DIAL, "tel"));
        install("host.browser", filter(Intent.ACTION_VIEW, "https"));
        install("host.viber", filter(Intent.ACTION_VIEW, "viber"));
        Activity cabinet = SessionTest.signIn();
        // With activity checking on, Robolectric throws for intents no installed app resolves,
        // which is what sends the Telegram button down its store-page path.
        shadowOf(app()).checkActivities(true);
        click(cabinet, R.id.supportButton);
        assertTrue(opens(cabinet, SupportActivity.class));
        // `opened(cabinet)` hands over the intent the cabinet just started, so the support screen
        // is built from the same extras the cabinet sent.
        Activity support = open(SupportActivity.class, opened(cabinet));

        click(support, R.id.support_contact_layout);
        assertEquals("tel:0800123456", next(support).getDataString());
        click(support, R.id.checkbox_website_layout);
        assertEquals("https://www.company.example", next(support).getDataString());
        // Telegram is not installed: its store page opens instead; Viber is.
        click(support, R.id.telegram_layout);
        assertEquals("https://play.google.com/store/apps/details?id=org.telegram.messenger", next(support).getDataString());
        click(support, R.id.viber_layout);
        assertEquals("viber://pa?chatURI=support_bot", next(support).getDataString());
    }

    @Test
    public void aboutStartedByTheHostDialsWritesOpensTheSiteAndTheDeveloperMenu() {
        install("host.dialer", filter(Intent.ACTION_DIAL, "tel"));
        // Built straight from an explicit intent, without a sign-in, as the host app would start
        // it.
        Activity about = open(AboutActivity.class, new Intent(app(), AboutActivity.class));
        click(about, R.id.phoneNumber);
        assertEquals("tel:0800123456", next(about).getDataString());
        click(about, R.id.emailAddress);
        Intent mail = next(about);
        // The mail address goes out wrapped in a chooser; the real `mailto:` intent sits in
        // `EXTRA_INTENT`, and only its prefix is checked because the data may carry a subject or
        // body.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertTrue(((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString().startsWith("mailto:support@service.example"));
        click(about, R.id.ownerSiteButton);
        assertEquals(about.getString(R.string.owner_site), next(about).getDataString());
        // The developer menu item lives in the options menu, so it is clicked through the activity
        // shadow rather than found as a view.
        shadowOf(about).clickMenuItem(R.id.menu_developers);
        assertTrue(opens(about, DeveloperMenuActivity.class));
        open(DeveloperMenuActivity.class, opened(about));
    }

    /** Signs in a week after the last rate request, so the cabinet asks for a rating; returns the dialog's view. */
    static android.view.View rateDialog(Activity[] cabinet) {
        // Eight days back is past the seven-day gap the cabinet waits between rate requests;
        // `commit` writes synchronously so the value is there before the cabinet reads it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("rate_app_last_request_time", System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(8)).commit();
        // The cabinet comes back through a one-element array because the lambdas below need an
        // effectively final variable and the caller needs both the activity and the dialog view.
        cabinet[0] = SessionTest.signIn();
        waitFor("the rate dialog", () -> SellTest.fragment(cabinet[0], RateAppDialog.class) != null);
        return SellTest.fragment(cabinet[0], RateAppDialog.class).getView();
    }

    @Test
    public void theRateDialogOpensTheStorePageOrTheFeedbackMail() {
        install("host.browser", filter(Intent.ACTION_VIEW, "https"));
        // The rate dialog's feedback mail goes out as a chooser, so a chooser target is installed
        // alongside the browser.
        install("host.chooser", filter(Intent.ACTION_CHOOSER, null));
        Activity[] cabinet = new Activity[1];
        android.view.View dialog = rateDialog(cabinet);
        // Choosing the issues option relabels the positive button to the "write us" text, which
        // the next assertion checks before the button is pressed.
        dialog.findViewById(R.id.button_issues).performClick();
        assertEquals(cabinet[0].getString(R.string.rate_app_write_us_button),
                ((android.widget.TextView) dialog.findViewById(R.id.button_positive)).getText().toString());
        dialog.findViewById(R.id.button_positive).performClick();
        // Lets the dialog's click handling and activity start run before the started intents are
        // read.
        AppDriver.idle();
        Intent mail = next(cabinet[0]).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:support@service.example"));

        // Feedback asked for a rating again later; rating in the store asks no more.
        dialog = rateDialog(cabinet);
        // Without the issues choice, two presses of the positive button lead to the store page
        // instead of the mail.
        dialog.findViewById(R.id.button_positive).performClick();
        dialog.findViewById(R.id.button_positive).performClick();
        AppDriver.idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cashregister", next(cabinet[0]).getDataString());
    }

    @Test
    public void afterDontAskAgainTheRateDialogIsNotShownOnTheNextStart() {
        Activity[] cabinet = new Activity[1];
        // Pressing the negative button records the refusal; the idle lets that write finish.
        rateDialog(cabinet).findViewById(R.id.button_negative).performClick();
        AppDriver.idle();
        // The request time is pushed back past the week again, so only the refusal can keep the
        // dialog away on the next start.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("rate_app_last_request_time", System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(8)).commit();
        Activity next = open(CabinetSpaceActivity.class, CabinetSpaceActivity.Companion.createIntent(app()));
        // Waiting for the cashier's name means the profile has loaded and the screen had its
        // chance to show the dialog before the check for its absence.
        waitFor("the profile", () -> AppDriver.text(next, R.id.cashierName).length() > 0);
        assertEquals(null, SellTest.fragment(next, RateAppDialog.class));
    }

    /** Taps the middle of the view quickly several times, as a finger would. */
    static void tap(android.view.View view, int times) {
        for (int i = 0; i < times; i++) {
            // Each tap starts 200 ms after the previous one and lifts 50 ms after its own press;
            // with five taps the presses fall at 1000, 1200, 1400, 1600 and 1800, so all of them
            // count as quick separate taps.
            long down = 1000 + i * 200L;
            // Touches go to the centre of the view, so it must already be laid out with a nonzero
            // size.
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Lets any handlers posted by the touch listeners, such as the toast, run before the
        // caller checks the result.
        AppDriver.idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void appSettingsShowTheTourAgainAndFiveTapsUnlockTheDeveloperMenu() {
        Activity cabinet = SessionTest.signIn();
        click(cabinet, R.id.appSettingsButton);
        assertTrue(opens(cabinet, AppSettingsActivity.class));
        Activity settings = open(AppSettingsActivity.class, opened(cabinet));
        preferences(settings).findPreference("help_menu").performClick();
        assertTrue(opens(settings, OnBoardingActivity.class));
        // Takes the onboarding intent off the queue so later checks of this screen's started
        // intents do not see it.
        opened(settings);

        Preference developerMenu = preferences(settings).findPreference("developer_menu");
        // The developer menu entry starts hidden and the same `Preference` object is checked after
        // the taps, so its visibility changes in place.
        assertFalse(developerMenu.isVisible());
        tap(settings.findViewById(R.id.toolbar), 5);
        assertTrue(developerMenu.isVisible());
        assertEquals(settings.getString(R.string.settings_developer_mode_enabled), ShadowToast.getTextOfLatestToast());
        developerMenu.performClick();
        assertTrue(opens(settings, DeveloperMenuActivity.class));
    }

    @Test
    public void theReceiptSwitchesAreReadWhereTheReceiptCodeLooks() {
        Activity settings = open(AppSettingsActivity.class, AppSettingsActivity.Companion.createIntent(app()));
        // Each click flips a switch once, so the asserted values below are the opposite of each
        // switch's starting value: the first three start off and the logo starts on.
        for (String key : new String[] {"print_receipt_automatically", "show_organization_logo", "show_cashier_name_in_receipt", "clear_search_field_after_ok"}) {
            preferences(settings).findPreference(key).performClick();
        }
        // The switches are read back through the properties manager that the receipt code uses,
        // not through the preference screen.
        com.fennerex.application.domain.managers.PropertiesDataManager properties = app().propertiesDataManager;
        assertTrue(properties.isPrintReceiptAutomatically() && properties.isShowCashierNameInReceipt() && properties.isClearSearchFieldAfterOk());
        assertFalse(properties.isShowOrganizationLogo());
    }

    /** The app settings, opened from the sign-in screen's toolbar. */
    private static Activity settingsFromSignIn() {
        // Opened from the sign-in screen, so no session exists for the settings or anything
        // reached from them.
        Activity signIn = open(com.fennerex.application.ui.screens.auth.signin.SignInActivity.class,
                com.fennerex.application.ui.screens.auth.signin.SignInActivity.Companion.createIntent(app()));
        click(signIn, R.id.appSettingsButton);
        return open(AppSettingsActivity.class, opened(signIn));
    }

    @Test
    public void ukrainianChosenInTheSettingsShowsInTheScreensOfTheRestartedApp() {
        Activity settings = settingsFromSignIn();
        androidx.preference.ListPreference language = preferences(settings).findPreference("language");
        // What the language list does when Ukrainian is tapped; the app restarts a second later (the clock stays here).
        assertTrue(language.callChangeListener("uk"));
        language.setValue("uk");
        // Advances the main looper by half a second: long enough for the toast and locale change,
        // short of the one-second restart delay, so the app is not restarted under the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("Застосунок перезапускається, щоб змінити мову", ShadowToast.getTextOfLatestToast());
        assertEquals("uk", com.yariksoffice.lingver.Lingver.getInstance().getLocale().getLanguage());
        // The restarted app's first screens.
        Activity restarted = org.robolectric.Robolectric.buildActivity(com.fennerex.application.ui.screens.auth.signin.SignInActivity.class,
                com.fennerex.application.ui.screens.auth.signin.SignInActivity.Companion.createIntent(app())).setup().get();
        // A fresh sign-in screen stands for the first screen of the restarted app and must show
        // its login button in Ukrainian.
        assertEquals("Увійти", AppDriver.text(restarted, R.id.loginButton).toString());
    }

    /** The host's part: an app that takes shared files. */
    static void installShareTarget() {
        IntentFilter any = new IntentFilter(Intent.ACTION_SEND);
        try {
            // `addDataType` declares a checked exception for a malformed type; the wildcard type
            // always parses, so it is rethrown only as a test failure.
            any.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        install("host.share", any);
        install("host.share", new IntentFilter(Intent.ACTION_SEND));
    }

    @Test
    public void theNewApiAddressIsAskedAfterTheRestartAndResetRestoresTheDefault() throws Exception {
        // A second server with the same seed data, so a sign-in succeeds against either one and
        // only the request logs tell them apart.
        standin.server.StandInServer second = standin.server.StandInServer.start(StandInApplication.SEED, 0);
        try {
            Activity menu = open(DeveloperMenuActivity.class, DeveloperMenuActivity.Companion.createIntent(app()));
            androidx.preference.EditTextPreference url = preferences(menu).findPreference("api_url");
            // This production build hides the server entries (AppEnvironment); their dialog's OK runs this.
            assertFalse(preferences(menu).findPreference("api_category").isVisible());
            assertTrue(url.callChangeListener(second.baseUrl()));
            url.setText(second.baseUrl());
            AppDriver.idle();
            // The latest dialog is the prompt raised after the address change and must be on
            // screen.
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            // The restart: the new process builds the app component, with its network client, again.
            app.di.DaggerAppComponent.builder().application(app()).build().inject(app());
            SessionTest.signIn();
            // The sign-in must reach the new address, and the original server's log must not
            // contain it.
            assertTrue(second.requests().contains("POST /cashier/signin"));
            assertFalse(StandInApplication.server.requests().contains("POST /cashier/signin"));

            Preference reset = preferences(menu).findPreference("reset_api_url");
            // The reset entry is run through its click listener directly, and the saved address
            // must equal the default configuration's API URL.
            reset.getOnPreferenceClickListener().onPreferenceClick(reset);
            assertEquals(config.ApiConfig.getDefault().getApi(), app().settingsDataManager.getApiUrl());
        } finally {
            // Stopped even when an assertion fails, since `stopServer` only stops the
            // application's own server.
            second.stop();
        }
    }

    @Test
    public void theLogFileIsWrittenOpenedSharedPublishedToTheStorageAndCleared() throws Exception {
        installShareTarget();
        SessionTest.signIn();
        Activity menu = open(DeveloperMenuActivity.class, DeveloperMenuActivity.Companion.createIntent(app()));
        PreferenceFragmentCompat preferences = preferences(menu);
        // Turning on writing to the file logs a confirmation line, which the following reads find.
        preferences.findPreference("write_log_in_file").performClick();
        java.io.File log = app.logging.Logger.getLogFile();
        String written = java.nio.file.Files.readString(log.toPath());
        assertTrue(written.contains("Writing log in the file allowed"));
        // Each line carries its day, month and year.
        assertTrue(written, written.contains(new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault()).format(new java.util.Date())));

        preferences.findPreference("open_log").performClick();
        // The file screen opens asynchronously, so the wait polls `opens` until it reports it.
        waitFor("the file screen", () -> opens(menu, com.fennerex.application.ui.screens.files.OpenFileActivity.class));
        Activity file = open(com.fennerex.application.ui.screens.files.OpenFileActivity.class, opened(menu));
        // The web view appears, and gets its content, only after the file is read, so both are
        // polled before the loaded data is inspected.
        waitFor("the log's text", () -> file.findViewById(R.id.webView) != null
                && shadowOf((android.webkit.WebView) file.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) file.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Writing log in the file allowed"));
        preferences.findPreference("share_log").performClick();
        Intent[] share = new Intent[1];
        // The share intent comes through `nextOpened` so permission requests are skipped; the
        // array lets the lambda hand the intent out.
        waitFor("the share", () -> (share[0] = nextOpened(menu)) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        // The shared stream must be a content URI of the app's file provider, not a raw file path.
        assertTrue(share[0].getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://ua.in.checkbox.provider/"));

        preferences.findPreference("publish_log").performClick();
        String sent = menu.getString(R.string.log_uploader_success);
        waitFor("the upload", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The upload lands in a local directory under the files dir, named by the signed-in user's
        // id.
        java.io.File uploaded = new java.io.File(app().getFilesDir(), "firebase-storage/logs/" + app().authorizationProvider.getCurrentUserId());
        assertTrue(java.nio.file.Files.readString(uploaded.toPath()).contains("Writing log in the file allowed"));

        // Adds a line after publishing so the clear step has something known to remove.
        app.logging.Logger.info("A line before clearing");
        preferences.findPreference("clear_log").performClick();
        AppDriver.idle();
        // Passes when clearing either deletes the file or empties it of that line.
        assertFalse(log.exists() && java.nio.file.Files.readString(log.toPath()).contains("A line before clearing"));
    }

    @Test
    public void theLogUploadIsRefusedWhileSignedOut() {
        Activity settings = settingsFromSignIn();
        // Five quick taps on the toolbar unlock the developer menu entry, as in the settings test.
        tap(settings.findViewById(R.id.toolbar), 5);
        preferences(settings).findPreference("developer_menu").performClick();
        Activity menu = open(DeveloperMenuActivity.class, opened(settings));
        preferences(menu).findPreference("write_log_in_file").performClick();
        preferences(menu).findPreference("publish_log").performClick();
        String refused = menu.getString(R.string.error_operation_require_authorization);
        waitFor("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The upload directory must not exist, so nothing was written locally for the refused
        // upload.
        assertFalse(new java.io.File(app().getFilesDir(), "firebase-storage").exists());
    }

    /** Opens the app settings from the cabinet's menu and flips these switches. */
    static void flip(Activity cabinet, String... keys) {
        click(cabinet, R.id.appSettingsButton);
        assertTrue(opens(cabinet, AppSettingsActivity.class));
        Activity settings = open(AppSettingsActivity.class, opened(cabinet));
        for (String key : keys) preferences(settings).findPreference(key).performClick();
        // Finishing the settings screen returns the cabinet to the front for the caller's next
        // step.
        settings.finish();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void switchedSoASalesReceiptPrintsItselfOnTheDefaultPrinterWithTheCashiersNameAndNoLogo() throws Exception {
        // The printer server is closed by try-with-resources even when an assertion fails.
        try (PeripheralsTest.NetworkPrinterStandIn printer = new PeripheralsTest.NetworkPrinterStandIn()) {
            Activity cabinet = ShiftTest.openShift();
            // The `finish` closes the printer settings screen that `addNetworkPrinter` returns,
            // bringing the cabinet back.
            PeripheralsTest.addNetworkPrinter(cabinet, "Counter", printer.socket.getLocalPort(), true).finish();
            // From their defaults this turns automatic printing and the cashier's name on and the
            // logo off.
            flip(cabinet, "print_receipt_automatically", "show_cashier_name_in_receipt", "show_organization_logo");
            Activity receipt = ReceiptsTest.sell(cabinet);
            // The cut command ends a printed receipt, so its presence means the whole receipt has
            // arrived.
            waitFor("the printed receipt", () -> PeripheralsTest.indexOf(printer.bytes(), PeripheralsTest.CUT) >= 0);
            // The printer bytes are decoded as code page 866 before searching for the texts.
            String printed = PeripheralsTest.printed(printer.bytes(), "cp866");
            assertTrue(printed, printed.contains("Test Cashier") && printed.contains("SALE No. 1"));
            assertTrue(AppDriver.texts(receipt.getWindow().getDecorView()).contains("Test Cashier"));
            // With the logo off, no request for the organization's text logo may reach the server.
            assertFalse(StandInApplication.server.requests().stream().anyMatch(request -> request.startsWith("GET /organization/text_logo.png")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void asTheSwitchesComeASalesReceiptShowsTheLogoAndNoCashierAndDoesNotPrint() {
        Activity receipt = ReceiptsTest.sell(ShiftTest.openShift());
        // The logo bitmap loads after the text, so both are awaited before the absences below are
        // checked.
        waitFor("the receipt and its logo", () -> AppDriver.texts(receipt.getWindow().getDecorView()).contains("SALE No. 1")
                && ((com.fennerex.application.ui.widgets.ReceiptView) receipt.findViewById(R.id.receipt)).getLogoBitmap() != null);
        // Lets any late work finish, so a print dialog or cashier name that would appear has had
        // its chance.
        AppDriver.idle();
        assertFalse(AppDriver.texts(receipt.getWindow().getDecorView()).contains("Test Cashier"));
        assertTrue(AppDriver.fragments(receipt).stream().noneMatch(f -> f instanceof com.fennerex.peripherals.ui.screens.printers.print.PrintDialog));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void clearSearchAfterOkEmptiesTheSelectorsSearchOnceAGoodIsTaken() {
        Activity cabinet = ReceiptDraftTest.sellScreen();
        flip(cabinet, "clear_search_field_after_ok");
        androidx.recyclerview.widget.RecyclerView goods = ReceiptDraftTest.selector(cabinet, 2);
        android.widget.TextView search = ReceiptDraftTest.find(SellTest.fragment(cabinet,
                com.fennerex.application.ui.screens.cabinet.products.selector.product.NorsaLiaFragment.class).getView(),
                com.fennerex.application.ui.widgets.ImprovedAutoCompleteTextView.class);
        search.setText("TEA");
        // The selector filters as the text changes; one row with the expected good means the
        // search has finished.
        waitFor("the found good", () -> goods.getChildCount() == 1 && AppDriver.texts(goods).contains("Green tea 100 g"));
        ReceiptDraftTest.pick(cabinet, goods, 0, "48");
        // After the good is taken the search field must be empty because the switch was flipped.
        assertEquals("", search.getText().toString());
    }
}
