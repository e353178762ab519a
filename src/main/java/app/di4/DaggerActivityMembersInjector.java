/*
 * Stores the injector in the activity's public field, after which getAndroidInjector returns it
 * rather than throwing.
 */
package app.di4;

import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerActivityMembersInjector {
    public static void injectMembers(DaggerActivity daggerActivity, DispatchingAndroidInjector dispatchingAndroidInjector) {
        daggerActivity.androidInjector = dispatchingAndroidInjector;
    }
}
