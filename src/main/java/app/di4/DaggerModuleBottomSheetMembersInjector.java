/*
 * Assigns the injector to the androidInjector field of a
 * BaseModuleDaggerBottomSheetDialogFragmentWithCallback; calling it again overwrites the earlier
 * value, and a null injector is stored as given.
 */
package app.di4;

import com.fennerex.dagger.BaseModuleDaggerBottomSheetDialogFragmentWithCallback;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerModuleBottomSheetMembersInjector {
    public static void injectMembers(BaseModuleDaggerBottomSheetDialogFragmentWithCallback baseModuleDaggerBottomSheetDialogFragmentWithCallback, DispatchingAndroidInjector dispatchingAndroidInjector) {
        baseModuleDaggerBottomSheetDialogFragmentWithCallback.androidInjector = dispatchingAndroidInjector;
    }
}
