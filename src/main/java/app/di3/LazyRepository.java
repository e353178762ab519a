/*
 * Adapts a dagger Lazy into PeripheralsDependencies, so the real Dependencies are only resolved
 * when get is called.
 */
package app.di3;

import peripherals.di.Dependencies;
import peripherals.di.PeripheralsDependencies;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
public final class LazyRepository implements PeripheralsDependencies {
    private final Lazy lazyDependencies;

    LazyRepository(Lazy lazyDependencies) {
        this.lazyDependencies = lazyDependencies;
    }

    @Override
    public Dependencies get() {
        Object object = lazyDependencies.get();
        // A null value from the Lazy fails here, before the cast, and is never returned.
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (Dependencies) object;
    }
}
