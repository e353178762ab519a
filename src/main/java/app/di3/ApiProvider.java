/*
 * Asks a CoreModule for the code scanner's ComponentProvider and turns a null result into an
 * immediate failure via Preconditions.checkNotNull.
 */
package app.di3;

import component.ComponentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class ApiProvider implements Factory {
    public static ComponentProvider provideApi(CoreModule module) {

        ComponentProvider value = module.provideApi();
        return (ComponentProvider) Preconditions.checkNotNull(value);
    }
}
