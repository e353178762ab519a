/*
 * Supplies a ReceiptDao2 by passing the database from its provider to
 * DatabaseModule.provideOfflineReceiptsDao, and rejects a null result.
 */
package app.di2;

import app.cashregister.data.ReceiptDao2;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Follows the same database-in, DAO-out shape as the other DAO factories in this package.
 */
public final class SettingsDaoFactory implements Factory<ReceiptDao2> {

    private final DatabaseModule module;

    private final Provider<CashRegisterDatabase> databaseProvider;

    public SettingsDaoFactory(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ReceiptDao2 get() {
        // The database is resolved anew on each call, and this factory stores no DAO.
        return proxyProvideSettingsDao(module, databaseProvider.get());
    }

    public static SettingsDaoFactory create(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        return new SettingsDaoFactory(module, databaseProvider);
    }

    public static ReceiptDao2 proxyProvideSettingsDao(DatabaseModule module,
            CashRegisterDatabase database) {
        // Static form for a database that is already resolved. A null from the module raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideOfflineReceiptsDao(database));
    }
}
