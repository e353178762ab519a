package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReportDao;

/**
 * Supplies the ReportDao that DatabaseModule.provideReportDao takes from the CashRegisterDatabase.
 */
public final class ReportDaoFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public ReportDaoFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ReportDaoFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new ReportDaoFactory(databaseModule, provider);
    }

    public static ReportDao provideReportDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReportDao)tn.f_2.f(databaseModule.provideReportDao(db));
    }

    @Override
    public ReportDao get() {
        return provideReportDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
