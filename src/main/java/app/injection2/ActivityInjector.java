/*
 * Static setter that assigns an InjectingMvpActivity's injected androidInjector field from outside
 * the class.
 */
package app.injection2;

import dagger.android.DispatchingAndroidInjector;

public abstract class ActivityInjector {

   public static void injectActivity(InjectingMvpActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
      instance.androidInjector = androidInjector;
   }
}
