/*
 * Static setter that assigns the androidInjector field of a module-based bottom-sheet dialog
 * fragment base class from outside that class.
 */
package app.injection2;

import com.fennerex.dagger.mvp.BaseModuleDaggerBottomSheetMvpDialogFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class ModuleBottomSheetFragmentInjector {

   public static void injectModuleBottomSheet(BaseModuleDaggerBottomSheetMvpDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }

}
