/*
 * Supplies a ServiceDao by passing the database from its provider to
 * DatabaseModule.provideOfflineShiftDao.
 */
package app.di2;

import app.cashregister.data.ServiceDao;
import com.fennerex.application.data.database.rro.CashRegisterDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Feeds SyncRepositoryFactory, whose input provider is of this same ServiceDao type.
 */
public final class ReceiptDaoFactory2 implements Factory<ServiceDao> {

    private final DatabaseModule module;

    private final Provider<CashRegisterDatabase> databaseProvider;

    public ReceiptDaoFactory2(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ServiceDao get() {
        // Resolves the database on every call, and the factory holds no DAO itself.
        return proxyProvideReceiptDao(module, databaseProvider.get());
    }

    public static ReceiptDaoFactory2 create(DatabaseModule module,
            Provider<CashRegisterDatabase> databaseProvider) {
        return new ReceiptDaoFactory2(module, databaseProvider);
    }

    public static ServiceDao proxyProvideReceiptDao(DatabaseModule module,
            CashRegisterDatabase database) {
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideOfflineShiftDao(database));
    }
}
