/*
 * Obtains the ReceiptRepository DAO by pulling the CashRegisterDatabase from its provider and
 * calling DatabaseModule.provideShiftReceiptDao, which returns db.reportDao(); Dagger's check
 * throws NullPointerException on null.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReceiptRepository;

public final class ShiftReceiptDaoFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider databaseProvider;

    public ShiftReceiptDaoFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ShiftReceiptDaoFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new ShiftReceiptDaoFactory(databaseModule, provider);
    }

    /**
     * Static variant for a database already in hand, with the same null check as get().
     */
    public static ReceiptRepository provideShiftReceiptDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReceiptRepository)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideShiftReceiptDao(db));
    }

    @Override
    public ReceiptRepository get() {
        // The database is resolved on each call.
        return provideShiftReceiptDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
