/*
 * Supplies a PreliminaryReceiptDao by taking the database from its provider and passing it to
 * DatabaseModule.providePreliminaryReceiptDao, then null-checking the result.
 */
package app.di2;

import app.cashregister.data.PreliminaryReceiptDao;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigDaoFactory implements Factory<PreliminaryReceiptDao> {

    private final DatabaseModule module;

    private final Provider<CashRegisterDatabase> databaseProvider;

    public ConfigDaoFactory(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PreliminaryReceiptDao get() {
        // The database is fetched on every get() and this factory caches no DAO, so whether
        // instances are reused depends on the provider's scope.
        return proxyProvideConfigDao(module, databaseProvider.get());
    }

    public static ConfigDaoFactory create(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        return new ConfigDaoFactory(module, databaseProvider);
    }

    public static PreliminaryReceiptDao proxyProvideConfigDao(DatabaseModule module,
            CashRegisterDatabase database) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePreliminaryReceiptDao(database));
    }
}
