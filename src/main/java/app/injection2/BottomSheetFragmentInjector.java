package app.injection2;

import com.fennerex.dagger.mvp.BaseDaggerBottomSheetMvpDialogFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class BottomSheetFragmentInjector {

   /**
    * Assigns the injector field directly; the field must remain visible outside
    * com.fennerex.dagger.mvp.
    */
   public static void injectBottomSheet(BaseDaggerBottomSheetMvpDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
