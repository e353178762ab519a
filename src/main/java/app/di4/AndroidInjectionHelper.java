/*
 * Injects activities and fragments using a HasModuleAndroidInjector holder. An activity must
 * implement that interface itself. A fragment is checked first, then each parent fragment, then
 * its host activity, and the first one that implements the interface wins. Both paths end in
 * performInjection, which asks the holder for moduleAndroidInjector() and injects the target with
 * it.
 */
package app.di4;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;
public abstract class AndroidInjectionHelper {

    // Checks the fragment and its parents first, then falls back to the hosting activity.
    private static HasModuleAndroidInjector findInjector(Fragment fragment) {
        Fragment current = fragment;
        // A do-while checks the fragment itself before any parent. It stops once getParentFragment() returns
        // null.
        do {
            if (current instanceof HasModuleAndroidInjector) {
                // The nearest match wins, so a child fragment that implements the interface is
                // injected by its own injector even when a parent or the activity also implements
                // it.
                return (HasModuleAndroidInjector) current;
            }
            current = current.getParentFragment();
        } while (current != null);
        // A fragment with no host gives a null activity here, which fails the instanceof check and
        // leads to the exception.
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof HasModuleAndroidInjector) {
            return (HasModuleAndroidInjector) activity;
        }
        throw new IllegalArgumentException(String.format("No injector was found for %s", new Object[]{fragment.getClass().getCanonicalName()}));
    }

    public static void injectActivity(Activity activity) {
        Preconditions.checkNotNull(activity, "activity");
        if (activity instanceof HasModuleAndroidInjector) {
            AndroidInjectionHelper.performInjection(activity, (HasModuleAndroidInjector) activity);
            return;
        }
        throw new RuntimeException(String.format("%s does not implement %s", new Object[]{activity.getClass().getCanonicalName(), HasModuleAndroidInjector.class.getCanonicalName()}));
    }

    public static void injectFragment(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment");
        HasModuleAndroidInjector hasModuleAndroidInjector = AndroidInjectionHelper.findInjector(fragment);
        // The message is formatted only when debug logging is enabled for this tag.
        if (Log.isLoggable("dagger.android.module", 3)) {
            String message = String.format("An injector for %s was found in %s", new Object[]{fragment.getClass().getCanonicalName(), hasModuleAndroidInjector.getClass().getCanonicalName()});
            Log.d("dagger.android.module", message);
        }
        AndroidInjectionHelper.performInjection(fragment, hasModuleAndroidInjector);
    }

    private static void performInjection(Object object, HasModuleAndroidInjector hasModuleAndroidInjector) {
        AndroidInjector injector = hasModuleAndroidInjector.moduleAndroidInjector();
        // A null injector stops here with a message naming the holder's class, so inject is never
        // called on null.
        Preconditions.checkNotNull(injector, "%s.moduleAndroidInjector() returned null", hasModuleAndroidInjector.getClass());
        injector.inject(object);
    }
}
