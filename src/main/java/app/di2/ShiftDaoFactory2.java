/*
 * Resolves ShiftDao by taking the CashRegisterDatabase from its provider and calling
 * DatabaseModule.provideShiftDao, which returns db.clientDao(); a null DAO raises
 * NullPointerException.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ShiftDao;

public final class ShiftDaoFactory2 implements dagger.internal.Factory {
    private final DatabaseModule module;

    /**
     * Source of the database, read on each get().
     */
    private final javax.inject.Provider databaseProvider;

    public ShiftDaoFactory2(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ShiftDaoFactory2 create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new ShiftDaoFactory2(databaseModule, provider);
    }

    /**
     * Callers already holding the database can use this static form; it applies the same null
     * check.
     */
    public static ShiftDao provideShiftDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ShiftDao)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideShiftDao(db));
    }

    @Override
    public ShiftDao get() {
        return provideShiftDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
