/*
 * Resolves a ReceiptStore by pulling the CashRegisterDatabase from its provider and passing it to
 * DatabaseModule.provideCashRegisterDao, which returns db.cashRegisterDao(); a null result raises
 * NullPointerException.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReceiptStore;

public final class CashRegisterDaoFactory2 implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider databaseProvider;

    public CashRegisterDaoFactory2(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static CashRegisterDaoFactory2 create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new CashRegisterDaoFactory2(databaseModule, provider);
    }

    public static ReceiptStore provideCashRegisterDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReceiptStore)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideCashRegisterDao(db));
    }

    @Override
    public ReceiptStore get() {
        // The database provider is asked on every get(), so whether this yields one shared
        // database depends on how that provider is scoped.
        return provideCashRegisterDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
