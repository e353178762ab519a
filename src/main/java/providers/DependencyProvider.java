package providers;

import javax.inject.Provider;

/**
 * A Provider handed out by the generated assisted-injection factory implementations.
 */
public interface DependencyProvider<T> extends Provider<T> {
}
