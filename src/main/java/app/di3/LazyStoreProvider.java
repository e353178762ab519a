/*
 * Has CoreModule wrap a dagger Lazy in a LazyStore, and turns a null module result into an
 * immediate failure via Preconditions.checkNotNull.
 */
package app.di3;

import app.codescanner.di.CodeScannerDependenciesProvider;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class LazyStoreProvider implements Factory {
    public static CodeScannerDependenciesProvider provideLazyStore(CoreModule module, Lazy lazyDependencies) {

        CodeScannerDependenciesProvider value = module.provideLazyStore(lazyDependencies);
        return (CodeScannerDependenciesProvider) Preconditions.checkNotNull(value);
    }
}
