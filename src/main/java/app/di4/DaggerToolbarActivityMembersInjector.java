/*
 * Places the injector in DaggerToolbarActivity's public field so getAndroidInjector and
 * androidInjector() can return it.
 */
package app.di4;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerToolbarActivityMembersInjector {
    public static void injectMembers(DaggerToolbarActivity daggerToolbarActivity, DispatchingAndroidInjector dispatchingAndroidInjector) {
        daggerToolbarActivity.androidInjector = dispatchingAndroidInjector;
    }
}
