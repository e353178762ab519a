/*
 * Copies the given DispatchingAndroidInjector reference into BaseDaggerToolbarFragment's public
 * androidInjector field, overwriting any earlier assignment without checks.
 */
package app.di4;

import com.fennerex.dagger.BaseDaggerToolbarFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerToolbarFragmentMembersInjector {
    public static void injectMembers(BaseDaggerToolbarFragment baseDaggerToolbarFragment, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseDaggerToolbarFragment.androidInjector = dispatchingAndroidInjector;
    }
}
