package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.TaxDao;

/**
 * Supplies the TaxDao that DatabaseModule.provideTaxDao takes from the CashRegisterDatabase.
 */
public final class TaxDaoFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public TaxDaoFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static TaxDaoFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new TaxDaoFactory(databaseModule, provider);
    }

    public static TaxDao provideTaxDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (TaxDao)tn.f_2.f(databaseModule.provideTaxDao(db));
    }

    @Override
    public TaxDao get() {
        return provideTaxDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
