/*
 * Supplies an OrderDao by handing the database from its provider to
 * DatabaseModule.provideReceiptsDao, then null-checking the result.
 */
package app.di2;

import app.cashregister.data.OrderDao;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ShiftRepositoryFactory2 requests this OrderDao output as its input type.
 */
public final class ShiftDaoFactory implements Factory<OrderDao> {

    private final DatabaseModule module;

    private final Provider<CashRegisterDatabase> databaseProvider;

    public ShiftDaoFactory(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OrderDao get() {
        // The database is resolved on each call, and nothing is cached in this factory.
        return proxyProvideShiftDao(module, databaseProvider.get());
    }

    public static ShiftDaoFactory create(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        return new ShiftDaoFactory(module, databaseProvider);
    }

    public static OrderDao proxyProvideShiftDao(DatabaseModule module,
            CashRegisterDatabase database) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideReceiptsDao(database));
    }
}
