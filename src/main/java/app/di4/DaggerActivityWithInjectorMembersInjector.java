/*
 * Assigns the injector that DaggerActivityWithInjector.getAndroidInjector returns; until this
 * runs, that getter throws for an unset property.
 */
package app.di4;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerActivityWithInjectorMembersInjector {
    public static void injectMembers(DaggerActivityWithInjector daggerActivityWithInjector, DispatchingAndroidInjector dispatchingAndroidInjector) {
        daggerActivityWithInjector.androidInjector = dispatchingAndroidInjector;
    }
}
