/*
 * Static setter that assigns the androidInjector field of BaseDaggerMvpFragment from outside that
 * class.
 */
package app.injection2;

import com.fennerex.dagger.mvp.BaseDaggerMvpFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class MvpFragmentInjector {

   public static void injectMvpFragment(BaseDaggerMvpFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
