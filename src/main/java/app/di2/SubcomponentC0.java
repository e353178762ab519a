/*
 * Declares an AndroidInjector type whose nested Builder extends AndroidInjector.Factory.
 */
package app.di2;

public interface SubcomponentC0 extends dagger.android.AndroidInjector {

  interface Builder extends dagger.android.AndroidInjector.Factory {}
}
