/*
 * Static setter for the androidInjector field of InjectingMvpToolbarActivity, assigned from
 * outside the class.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector;

public abstract class ToolbarActivityInjector {

   public static void injectToolbarActivity(InjectingMvpToolbarActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
