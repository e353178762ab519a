/*
 * Dagger factory for the peripherals Dependencies, holding a SettingsModule and four javax.inject
 * Providers. Each get call resolves the four providers, casts them to their expected types and
 * hands them to the static provideRepository. That method lets the module build a
 * RepositoryDependencies and rejects a null result with Preconditions.checkNotNull.
 */
package app.di3;

import android.content.Context;

import app.bundle.StringResources;
import peripherals.di.Dependencies;

import com.fennerex.common.preferrences.SharedPreferenceManager;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class RepositoryFactory  implements Factory {
    private final SettingsModule repositoryModule;
    private final Provider contextProvider;
    private final Provider schedulersProvider;
    private final Provider preferenceProvider;
    private final Provider resourceProvider;
    /**
     * The providers are stored unresolved; nothing is fetched from them until get runs.
     */
    public RepositoryFactory(
            SettingsModule repositoryModule,
            Provider contextProvider,
            Provider schedulersProvider,
            Provider preferenceProvider,
            Provider resourceProvider
    ) {
        this.repositoryModule = repositoryModule;
        this.contextProvider = contextProvider;
        this.schedulersProvider = schedulersProvider;
        this.preferenceProvider = preferenceProvider;
        this.resourceProvider = resourceProvider;
    }

    public static RepositoryFactory create(
            SettingsModule repositoryModule,
            Provider contextProvider,
            Provider schedulersProvider,
            Provider preferenceProvider,
            Provider resourceProvider
    ) {
        return new RepositoryFactory(
                repositoryModule, contextProvider, schedulersProvider, preferenceProvider,
                resourceProvider
        );
    }
    /**
     * This is static so that a caller already holding the four values can build Dependencies
     * without creating a factory instance.
     */
    public static Dependencies provideRepository(
            SettingsModule repositoryModule,
            Context context,
            SchedulersProvider schedulersProvider,
            SharedPreferenceManager sharedPreferenceManager,
            StringResources resourceManager
    ) {

        Dependencies value = repositoryModule.provideRepository(
                context, schedulersProvider, sharedPreferenceManager, resourceManager
        );
        return (Dependencies) Preconditions.checkNotNull(value);
    }
    @Override
    public Dependencies get() {
        // The providers are resolved in the order context, schedulers, preferences, resources on
        // every call. The module makes a new RepositoryDependencies each time, so two calls never
        // share an instance. A provider yielding the wrong type fails at its cast.
        return provideRepository(
                repositoryModule,
                (Context) contextProvider.get(),
                (SchedulersProvider) schedulersProvider.get(),
                (SharedPreferenceManager) preferenceProvider.get(),
                (StringResources) resourceProvider.get()
        );
    }

}
