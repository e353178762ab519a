/*
 * Static setter that assigns the androidInjector field of a callback bottom-sheet dialog fragment
 * base class from code outside that class.
 */
package app.injection2;

import com.fennerex.dagger.mvp.BaseDaggerBottomSheetMvpDialogFragmentWithCallback;

import dagger.android.DispatchingAndroidInjector;

public abstract class CallbackBottomSheetInjector {

   public static void injectCallbackBottomSheet(BaseDaggerBottomSheetMvpDialogFragmentWithCallback instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
