package factories;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import providers.DependencyProvider;

/**
 * Wraps an already built object as a DependencyProvider that always returns that same instance (null is rejected,
 * as dagger.internal.InstanceFactory does).
 */
public final class InstanceProviders {

    private InstanceProviders() {
    }

    public static <T> DependencyProvider<T> of(T instance) {
        Provider<T> provider = InstanceFactory.create(instance);
        return provider::get;
    }
}
