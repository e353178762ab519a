/*
 * Runs the app's cold start under Robolectric through the manifest's Application. launch() builds
 * the splash activity, idles the main looper and returns the intent the splash started. The test
 * follows that intent through onboarding to sign-in, then launches again in the same application.
 * That second launch must go straight to sign-in, so it depends on the state the first pass leaves
 * behind.
 */
package com.fennerex.application;

import static com.fennerex.application.AppDriver.idle;
import static com.fennerex.application.AppDriver.open;
import static com.fennerex.application.AppDriver.opened;
import static com.fennerex.application.AppDriver.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;
import com.fennerex.application.ui.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ua.in.checkbox.R;

/**
 * The start as Android runs it: the manifest's Application, then the launcher activity and each
 * screen it opens. Prints what each screen shows (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsOnboardingThenSignInAndLaterLaunchesGoStraightToSignIn() {
        Intent next = launch();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        Activity onboarding = open(OnBoardingActivity.class, next);
        clickIfShown(onboarding, R.id.onboarding_start);
        // Five passes, for pages 1 to 5. A next button hidden on a page is skipped instead of
        // failing, so the loop does not depend on the exact page count before done.
        for (int page = 1; page < 6; page++) {
            show(onboarding);
            clickIfShown(onboarding, R.id.onboarding_next);
        }
        AppDriver.click(onboarding, R.id.onboarding_done);
        Intent signIn = opened(onboarding);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        Activity signInScreen = open(SignInActivity.class, signIn);
        assertTrue(signInScreen.findViewById(R.id.loginInputLayout).isShown());
        assertTrue(signInScreen.findViewById(R.id.passwordInputLayout).isShown());

        // Same application, onboarding already finished, so this launch has to skip onboarding.
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Starts the launcher activity and returns the screen it opens after the splash delay. */
    static Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the splash's delayed start of its next screen, so opened can read that
        // intent.
        idle();
        return opened(splash);
    }

    private static void clickIfShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible and attached. A
        // null from findViewById would throw here, so the id must exist in the layout.
        if (view.isShown()) {
            view.performClick();
            idle();
        }
    }
}
