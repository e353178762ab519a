/*
 * Static setter that assigns the androidInjector field of BaseDaggerPreferencesMvpFragment from
 * code outside that class.
 */
package app.injection2;

import com.fennerex.dagger.mvp.BaseDaggerPreferencesMvpFragment;

import dagger.android.DispatchingAndroidInjector;

public abstract class PreferencesFragmentInjector {

   public static void injectPreferencesFragment(BaseDaggerPreferencesMvpFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
