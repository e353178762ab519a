/*
 * Raw AndroidInjector subtype whose nested Builder adds no members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ScreenInjectorBuilderA extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }
}
