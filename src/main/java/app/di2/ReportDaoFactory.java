/*
 * Resolves the ReportDao by taking the CashRegisterDatabase from its provider and calling
 * DatabaseModule.provideReportDao, which returns db.goodDao(); Dagger's check throws
 * NullPointerException if that is null.
 */
package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReportDao;

public final class ReportDaoFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider databaseProvider;

    public ReportDaoFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ReportDaoFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new ReportDaoFactory(databaseModule, provider);
    }

    public static ReportDao provideReportDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReportDao)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideReportDao(db));
    }

    @Override
    public ReportDao get() {
        // The database provider runs on every get(), so the DAO is only as shared as the database
        // it returns.
        return provideReportDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
