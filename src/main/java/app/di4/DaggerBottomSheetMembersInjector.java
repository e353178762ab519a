/*
 * Sets the androidInjector field on a BaseDaggerBottomSheetDialogFragmentWithCallback; the value
 * is stored without a null check, and a null target throws NullPointerException.
 */
package app.di4;

import com.fennerex.dagger.BaseDaggerBottomSheetDialogFragmentWithCallback;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerBottomSheetMembersInjector {
    public static void injectMembers(BaseDaggerBottomSheetDialogFragmentWithCallback baseDaggerBottomSheetDialogFragmentWithCallback, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseDaggerBottomSheetDialogFragmentWithCallback.androidInjector = dispatchingAndroidInjector;
    }
}
