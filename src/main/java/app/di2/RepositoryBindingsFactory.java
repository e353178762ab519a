/*
 * Exposes a static helper that obtains a FenmeTroWriter from a FenmeTroStore through
 * RepositoryBindingsModule.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fenmetro.FenmeTroStore;
import fenmetro.FenmeTroWriter;

public abstract class RepositoryBindingsFactory implements Factory<FenmeTroWriter> {

    public static FenmeTroWriter proxyBindReadRepository(RepositoryBindingsModule instance,
            FenmeTroStore repository) {
        // A null result becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindReadRepository(repository));
    }
}
