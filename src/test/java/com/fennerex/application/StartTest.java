package com.fennerex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennerex.application.ui.screens.auth.signin.SignInActivity;
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity;
import com.fennerex.application.ui.screens.splash.SplashActivity;

import java.time.Duration;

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

        Activity onboarding = show(Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get());
        clickIfShown(onboarding, R.id.onboarding_start);
        for (int page = 1; page < 6; page++) {
            show(onboarding);
            clickIfShown(onboarding, R.id.onboarding_next);
        }
        onboarding.findViewById(R.id.onboarding_done).performClick();
        idle();
        Intent signIn = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        Activity signInScreen = show(Robolectric.buildActivity(SignInActivity.class, signIn).setup().get());
        assertTrue(signInScreen.findViewById(R.id.loginInputLayout).isShown());
        assertTrue(signInScreen.findViewById(R.id.passwordInputLayout).isShown());

        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Starts the launcher activity and returns the screen it opens after the splash delay. */
    private static Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static void clickIfShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view.isShown()) {
            view.performClick();
            idle();
        }
    }

    private static Activity show(Activity activity) {
        idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
