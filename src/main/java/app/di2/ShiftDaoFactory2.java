package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ShiftDao;

/**
 * Supplies the ShiftDao that DatabaseModule.provideShiftDao takes from the CashRegisterDatabase.
 */
public final class ShiftDaoFactory2 implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public ShiftDaoFactory2(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ShiftDaoFactory2 create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new ShiftDaoFactory2(databaseModule, provider);
    }

    public static ShiftDao provideShiftDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ShiftDao)tn.f_2.f(databaseModule.provideShiftDao(db));
    }

    @Override
    public ShiftDao get() {
        return provideShiftDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
