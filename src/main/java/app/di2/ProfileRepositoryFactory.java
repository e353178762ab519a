/*
 * Supplies an OrganizationSettingsApi by resolving an OrganizationSettingsDao and passing it to
 * DatabaseModule.provideTerminalDataSource.
 */
package app.di2;

import app.cashregister.data.OrganizationSettingsDao;
import app.offline.api.OrganizationSettingsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<OrganizationSettingsApi> {

    private final DatabaseModule module;

    /**
     * Provider of the DAO type that ProfileDaoFactory produces.
     */
    private final Provider<OrganizationSettingsDao> profileDaoProvider;

    public ProfileRepositoryFactory(DatabaseModule module,
            Provider<OrganizationSettingsDao> profileDaoProvider) {
        this.module = module;
        this.profileDaoProvider = profileDaoProvider;
    }

    @Override
    public OrganizationSettingsApi get() {
        // The DAO provider is queried on every call, so the module is asked for a data source each
        // time unless the component scopes this binding.
        return proxyProvideProfileRepository(module, profileDaoProvider.get());
    }

    public static ProfileRepositoryFactory create(DatabaseModule module,
            Provider<OrganizationSettingsDao> profileDaoProvider) {
        return new ProfileRepositoryFactory(module, profileDaoProvider);
    }

    public static OrganizationSettingsApi proxyProvideProfileRepository(DatabaseModule module,
            OrganizationSettingsDao organizationSettingsDao) {
        // Static form for callers that already hold a DAO. A null from the module becomes
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTerminalDataSource(organizationSettingsDao));
    }
}
