/*
 * Declares the per-activity injector type and its factory for the code scanner screen.
 */
package app.codescanner.di;

import dagger.android.AndroidInjector;

public interface CodeScannerActivitySubcomponent extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
