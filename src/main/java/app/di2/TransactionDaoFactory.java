/*
 * Resolves TransactionDao by pulling the CashRegisterDatabase from its provider and calling
 * DatabaseModule.provideTransactionDao, which returns db.licenseDao(); Dagger's check throws
 * NullPointerException on a null DAO.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.TransactionDao;

public final class TransactionDaoFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider databaseProvider;

    public TransactionDaoFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static TransactionDaoFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new TransactionDaoFactory(databaseModule, provider);
    }

    /**
     * Static route for callers that already hold the database; it skips the provider but keeps the
     * null check.
     */
    public static TransactionDao provideTransactionDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (TransactionDao)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideTransactionDao(db));
    }

    @Override
    public TransactionDao get() {
        // The database is read afresh on each call.
        return provideTransactionDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
