package com.fennerex.application;

import static com.fennerex.application.AppDriver.click;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.opens;
import static com.fennerex.application.AppDriver.text;
import static com.fennerex.application.AppDriver.type;
import static com.fennerex.application.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fennerex.application.domain.service.PingService;
import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.cabinet.settings.CashRegisterSettingsActivity;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;
import com.fennerex.application.ui.screens.instruction.InstructionActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ua.in.checkbox.R;

/** Sign-in, the cabinet, the register binding and sign-out, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class SessionTest {
    static final String REGISTER = "c0ffee00-0000-4000-8000-000000000001";

    @After
    public void stopServer() {
        // JUnit runs @After methods even when the test throws, so the server is stopped after
        // every test of this class.
        StandInApplication.server.stop();
    }

    static CashRegisterApplication app() {
        // The cast holds only if the @Config application is a CashRegisterApplication; tests reach
        // its authorization provider and data managers through it.
        return (CashRegisterApplication) RuntimeEnvironment.getApplication();
    }

    /** Signs in through the sign-in form and returns the cabinet it opens. */
    static Activity signIn() {
        Activity signIn = open(SignInActivity.class, SignInActivity.Companion.createIntent(app()));
        type(signIn, R.id.loginInputLayout, "test_cashier");
        type(signIn, R.id.passwordInputLayout, "test_password");
        click(signIn, R.id.loginButton);
        // The cabinet is started only once the server accepts the credentials, which happens
        // asynchronously, so the start is awaited before it is opened.
        waitFor("the cabinet", () -> opens(signIn, CabinetSpaceActivity.class));
        Activity cabinet = open(CabinetSpaceActivity.class, opened(signIn));
        // The cabinet opens before the profile arrives; a non-empty cashier name shows the profile
        // request has returned, so callers can read the cabinet's fields right away.
        waitFor("the profile", () -> text(cabinet, R.id.cashierName).length() > 0);
        return AppDriver.show(cabinet);
    }

    @Test
    public void signInOpensTheCabinetWithTheCashierAndTheOrganisation() {
        Activity cabinet = signIn();
        assertTrue(app().authorizationProvider.isLoggedIn());
        assertEquals("Test Cashier", text(cabinet, R.id.cashierName).toString());
        waitFor("the organisation", () -> text(cabinet, R.id.organizationName).toString().contains("Test Shop LLC"));
    }

    @Test
    public void wrongPasswordShowsInvalidCredentialsAndEmptyFieldsAreRefusedByTheForm() {
        Activity signIn = open(SignInActivity.class, SignInActivity.Companion.createIntent(app()));
        click(signIn, R.id.loginButton);
        // With both fields empty, each layout gets an error and no request is logged, so the form
        // refuses them before calling the server.
        assertNotNull(((TextInputLayout) signIn.findViewById(R.id.loginInputLayout)).getError());
        assertNotNull(((TextInputLayout) signIn.findViewById(R.id.passwordInputLayout)).getError());
        assertTrue(StandInApplication.server.requests().isEmpty());

        type(signIn, R.id.loginInputLayout, "test_cashier");
        type(signIn, R.id.passwordInputLayout, "wrong");
        click(signIn, R.id.loginButton);
        TextInputLayout password = signIn.findViewById(R.id.passwordInputLayout);
        // The invalid-credentials error appears only after the server answers, hence the wait;
        // then nothing is logged in and no activity has been started.
        waitFor("the error", () -> password.getError() != null);
        assertEquals(signIn.getString(R.string.sign_in_invalid_credentials_error), password.getError().toString());
        assertFalse(app().authorizationProvider.isLoggedIn());
        assertNull(opened(signIn));
    }

    @Test
    public void signInScreenOpensTheSignUpInstructions() {
        Activity signIn = open(SignInActivity.class, SignInActivity.Companion.createIntent(app()));
        click(signIn, R.id.instructionButton);
        Intent instructions = opened(signIn);
        // Only the intent's target class is checked; opening it afterwards still requires the
        // instructions screen to start without throwing.
        assertEquals(InstructionActivity.class.getName(), instructions.getComponent().getClassName());
        open(InstructionActivity.class, instructions);
    }

    @Test
    public void withNoRegisterBoundTheCabinetLeadsToBindingOneAndItsIdBecomesTheLicenceKey() {
        Activity cabinet = signIn();
        // With no register bound, the cabinet shows a licence dialog whose settings button leads
        // to the register settings.
        clickDialogButton(cabinet, cabinet.getString(R.string.license_dialog_settings_button));
        waitFor("the register settings", () -> opens(cabinet, CashRegisterSettingsActivity.class));
        Activity settings = open(CashRegisterSettingsActivity.class, opened(cabinet));
        click(settings, R.id.cash_register_choose_button);
        waitFor("the register list", () -> settings.findViewById(R.id.searchEditText) != null);
        ((android.widget.EditText) settings.findViewById(R.id.searchEditText)).setText("40000000");
        // A test cashier is offered the active test registers only; the search asks the server again.
        waitFor("the registers", () -> {
            RecyclerView list = settings.findViewById(R.id.recyclerView);
            // Exactly one row: the search text "40000000" narrows the offered registers to a
            // single one.
            return list.getChildCount() == 1;
        });
        AppDriver.show(settings);
        ((RecyclerView) settings.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The chosen register's id is stored as the licence key asynchronously, so the test waits
        // for the key and then for the info request that carries it.
        waitFor("the licence key", () -> REGISTER.equals(app().propertiesDataManager.getLicenseKey()));
        waitFor("the register's info", () -> StandInApplication.server.requests().contains("GET /cash-registers/info " + REGISTER));
    }

    @Test
    public void signOutClearsTheSessionAndTheNextLaunchLandsOnSignIn() {
        // Clears the first-launch flag so that StartTest.launch() at the end is checked with it
        // off.
        app().configurationDataManager.setFirstLaunch(false);
        Activity cabinet = signIn();
        click(cabinet, R.id.logoutButton);
        clickDialogButton(cabinet, cabinet.getString(R.string.logout_dialog_button_positive));
        waitFor("sign-in", () -> opens(cabinet, SignInActivity.class));
        assertFalse(app().authorizationProvider.isLoggedIn());
        // Sign-out drops the bound licence key as well as the session.
        assertNull(app().propertiesDataManager.getLicenseKey());
        assertEquals(SignInActivity.class.getName(), StartTest.launch().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenEndsTheSessionAndShowsSignIn() {
        signIn();
        // After this the server rejects the existing token, so the freshly opened cabinet's
        // requests are refused and the session ends.
        StandInApplication.server.expireSessions();
        open(CabinetSpaceActivity.class, CabinetSpaceActivity.Companion.createIntent(app()));
        waitFor("the session to end", () -> !app().authorizationProvider.isLoggedIn());
        waitFor("sign-in", () -> {
            // The sign-in start is looked for on the application, not on the cabinet activity.
            Intent next = org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(SignInActivity.class.getName());
        });
    }

    @Test
    public void aRegisterKeyTheServerDoesNotKnowIsRefusedWithItsMessage() {
        String unknown = "c0ffee00-0000-4000-8000-0000000000ff";
        // blockingAwait makes sure the unknown key is stored before sign-in and the cabinet read
        // it.
        app().propertiesDataManager.saveLicenseKey(unknown).blockingAwait();
        AppDriver.serveBindings(app(), PingService.class, com.fennerex.application.domain.service.ProductsUpdateService.class);
        Activity cabinet = signIn();
        waitFor("the register's info", () -> StandInApplication.server.requests().contains("GET /cash-registers/info " + unknown));
        click(cabinet, R.id.shiftView);
        clickDialogButton(cabinet, cabinet.getString(R.string.shift_open_button));
        // String.valueOf turns a missing toast (null) into "null", so startsWith can be polled
        // without throwing until the refusal toast appears.
        waitFor("the refusal", () -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Invalid cash register license key"));
    }

    @Test
    public void pingServiceAsksForTheBoundRegister() {
        signIn();
        app().propertiesDataManager.saveLicenseKey(REGISTER).blockingAwait();
        // Creating and binding the service starts its ping; because the key was saved first, the
        // request carries REGISTER.
        Robolectric.buildService(PingService.class).create().get().onBind(new Intent());
        waitFor("the ping", () -> StandInApplication.server.requests().contains("GET /cash-registers/info " + REGISTER));
    }

    /** Waits for a dialog of the screen to show a button with this text, and clicks it. */
    static void clickDialogButton(Activity activity, String label) {
        // The list is kept across polls; each poll adds matches and then drops every view that
        // fails the filter.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        waitFor("the button " + label, () -> {
            for (android.view.View dialog : AppDriver.dialogViews(activity)) {
                // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, so the
                // filter below keeps only shown views whose text equals the label exactly.
                dialog.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
            }
            found.removeIf(view -> !view.isShown() || !label.equals(((android.widget.TextView) view).getText().toString()));
            return !found.isEmpty();
        });
        // Clicks the first exact match; idle then lets the click's handling run before the caller
        // goes on.
        found.get(0).performClick();
        AppDriver.idle();
    }
}
