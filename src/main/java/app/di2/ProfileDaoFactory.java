/*
 * Supplies an OrganizationSettingsDao by passing the database from its provider to
 * DatabaseModule.provideTerminalDao, then null-checking the result.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import app.cashregister.data.OrganizationSettingsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ProfileRepositoryFactory takes this output type as its input, so the two form a chain from DAO
 * to data source.
 */
public final class ProfileDaoFactory implements Factory<OrganizationSettingsDao> {

    private final DatabaseModule module;

    private final Provider<CashRegisterDatabase> databaseProvider;

    public ProfileDaoFactory(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OrganizationSettingsDao get() {
        // The database is resolved on each call, and no DAO is cached in this factory.
        return proxyProvideProfileDao(module, databaseProvider.get());
    }

    public static ProfileDaoFactory create(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        return new ProfileDaoFactory(module, databaseProvider);
    }

    public static OrganizationSettingsDao proxyProvideProfileDao(DatabaseModule module,
            CashRegisterDatabase database) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideTerminalDao(database));
    }
}
