/*
 * Assigns the injector field on DaggerToolbarActivityWithInjector; passing null leaves
 * getAndroidInjector throwing as if nothing had been injected.
 */
package app.di4;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerToolbarActivityWithInjectorMembersInjector {
    public static void injectMembers(DaggerToolbarActivityWithInjector daggerToolbarActivityWithInjector, DispatchingAndroidInjector dispatchingAndroidInjector) {
        daggerToolbarActivityWithInjector.androidInjector = dispatchingAndroidInjector;
    }
}
