/*
 * Stores the supplied DispatchingAndroidInjector in a BaseDaggerPreferencesFragment's public
 * androidInjector field, overwriting whatever was there before, with no checks.
 */
package app.di4;

import com.fennerex.dagger.BaseDaggerPreferencesFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerPreferencesFragmentMembersInjector {
    public static void injectMembers(BaseDaggerPreferencesFragment baseDaggerPreferencesFragment, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseDaggerPreferencesFragment.androidInjector = dispatchingAndroidInjector;
    }
}
