package com.fennerex.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives the app's screens as a user would, and waits for the work the app does off the main thread. */
final class AppDriver {

    private AppDriver() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Runs the main looper until the condition holds (network calls answer on background threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                Thread.getAllStackTraces().forEach((thread, stack) -> {
                    System.err.println("Thread " + thread.getName() + " " + thread.getState());
                    for (StackTraceElement frame : stack) System.err.println("    at " + frame);
                });
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does the host's part of bindService for these services: creates each one as Android would
     * and hands its binder to the activities that bind it (Robolectric starts no service itself).
     */
    @SafeVarargs
    static void serveBindings(android.app.Application app, Class<? extends android.app.Service>... services) {
        for (Class<? extends android.app.Service> type : services) {
            Intent intent = new Intent(app, type);
            android.app.Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new android.content.ComponentName(app, type), service.onBind(intent));
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return show(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** The screen the activity opened last, or null. */
    static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether the activity has opened this screen; other intents it started before (such as permission requests) are passed over. */
    static boolean opens(Activity activity, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(activity).peekNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
            shadowOf(activity).getNextStartedActivity();
        }
        return false;
    }

    /** The fragments the screen holds, with the fragments they hold. */
    static java.util.List<androidx.fragment.app.Fragment> fragments(Activity activity) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>();
        addFragments(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), all);
        return all;
    }

    private static void addFragments(androidx.fragment.app.FragmentManager manager, java.util.List<androidx.fragment.app.Fragment> all) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.isAdded()) {
                addFragments(f.getChildFragmentManager(), all);
            }
        }
    }

    /** The views of the dialogs the screen shows, with the dialogs those dialogs show. */
    static java.util.List<View> dialogViews(Activity activity) {
        java.util.List<View> views = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : fragments(activity)) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (f.getView() != null) {
                    views.add(f.getView());
                } else if (dialog != null && dialog.isShowing()) {
                    views.add(dialog.getWindow().getDecorView());
                }
            }
        }
        return views;
    }

    static void type(Activity activity, int textFieldLayout, String text) {
        ((TextInputLayout) activity.findViewById(textFieldLayout)).getEditText().setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /** Prints the texts the screen shows (the README's start command shows them). */
    static <T extends Activity> T show(T activity) {
        idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + activity.getClass().getSimpleName() + "]" + texts);
        return activity;
    }

    /** The texts the view and its children show. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            texts.append("\n  [").append(((TextInputLayout) view).getHint()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
