/*
 * Static setter that puts the injector into BaseDaggerFragment's public androidInjector field; it
 * performs no validation of either argument.
 */
package app.di4;

import com.fennerex.dagger.BaseDaggerFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerFragmentMembersInjector {
    public static void injectMembers(BaseDaggerFragment baseDaggerFragment, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseDaggerFragment.androidInjector = dispatchingAndroidInjector;
    }
}
