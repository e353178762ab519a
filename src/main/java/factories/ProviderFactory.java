package factories;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Wraps an already built object (such as an assisted-injection factory implementation) as a Provider that always
 * returns that same instance.
 */
public final class ProviderFactory {

    private ProviderFactory() {
    }

    public static <T> Provider<T> create(T instance) {
        return InstanceFactory.create(instance);
    }
}
