/*
 * Has SettingsModule wrap a dagger Lazy in a LazyRepository, and fails via
 * Preconditions.checkNotNull if the module returns null.
 */
package app.di3;

import peripherals.di.PeripheralsDependencies;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class LazyRepositoryProvider implements  Factory {
    public static PeripheralsDependencies provideLazyRepository(SettingsModule module, Lazy lazyDependencies) {

        PeripheralsDependencies value = module.provideLazyRepository(lazyDependencies);
        return (PeripheralsDependencies) Preconditions.checkNotNull(value);
    }
}
