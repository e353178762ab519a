/*
 * Writes the given DispatchingAndroidInjector straight into the public androidInjector field of a
 * NewBaseDaggerDialogFragment, replacing any earlier value.
 */
package app.di4;

import com.fennerex.dagger.NewBaseDaggerDialogFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerDialogFragmentMembersInjector {
    public static void injectMembers(NewBaseDaggerDialogFragment newBaseDaggerDialogFragment, DispatchingAndroidInjector dispatchingAndroidInjector) {
        newBaseDaggerDialogFragment.androidInjector = dispatchingAndroidInjector;
    }
}
