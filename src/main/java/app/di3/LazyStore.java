/*
 * Defers the code scanner's dependencies behind a dagger Lazy: nothing is resolved until get is
 * called, and later calls return the same object.
 */
package app.di3;

import app.codescanner.di.CodeScannerDependencies;
import app.codescanner.di.CodeScannerDependenciesProvider;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
public final class LazyStore implements CodeScannerDependenciesProvider {
    private final Lazy lazyDependencies;
    LazyStore(Lazy lazyDependencies) {
        this.lazyDependencies = lazyDependencies;
    }

    @Override
    public CodeScannerDependencies get() {
        Object object = lazyDependencies.get();
        // A null value from the Lazy fails here instead of reaching the cast.
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (CodeScannerDependencies) object;
    }
}
