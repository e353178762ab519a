/*
 * Resolves TaxDao by pulling the CashRegisterDatabase from its provider and calling
 * DatabaseModule.provideTaxDao, which returns db.settingsDao(); a null result raises
 * NullPointerException.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.TaxDao;

public final class TaxDaoFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider databaseProvider;

    public TaxDaoFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static TaxDaoFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new TaxDaoFactory(databaseModule, provider);
    }

    /**
     * Static form for a database already in hand, applying the same null check as get().
     */
    public static TaxDao provideTaxDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (TaxDao)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideTaxDao(db));
    }

    @Override
    public TaxDao get() {
        // The database is fetched on each call.
        return provideTaxDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
