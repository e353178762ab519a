/*
 * Lets an activity or fragment supply the injector that AndroidInjectionHelper applies.
 */
package app.di4;

import dagger.android.AndroidInjector;

public interface HasModuleAndroidInjector {
    AndroidInjector moduleAndroidInjector();
}
