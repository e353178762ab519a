/*
 * Obtains ScreenComponents by having CoreModule call getComponent on the supplied
 * ComponentProvider, failing via Preconditions.checkNotNull if that yields null.
 */
package app.di3;

import component.ComponentProvider;
import component.ScreenComponents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class ServiceProvider implements Factory {
    public static ScreenComponents provideService(CoreModule module, ComponentProvider api) {

        ScreenComponents value = module.provideService(api);
        return (ScreenComponents) Preconditions.checkNotNull(value);
    }
}
