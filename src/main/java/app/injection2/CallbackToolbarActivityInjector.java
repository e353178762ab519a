/*
 * Static setter for the androidInjector field of InjectingCallbackToolbarActivity, assigned from
 * outside the class.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector;

public abstract class CallbackToolbarActivityInjector {

   public static void injectCallbackToolbarActivity(InjectingCallbackToolbarActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
