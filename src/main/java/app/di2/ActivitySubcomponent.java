/*
 * Declares an Android injector type with a nested Builder factory that adds no members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {

  }
}
