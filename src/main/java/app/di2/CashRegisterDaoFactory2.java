package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReceiptStore;

/**
 * Supplies the ReceiptStore that DatabaseModule.provideCashRegisterDao takes from the
 * CashRegisterDatabase.
 */
public final class CashRegisterDaoFactory2 implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public CashRegisterDaoFactory2(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static CashRegisterDaoFactory2 create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new CashRegisterDaoFactory2(databaseModule, provider);
    }

    public static ReceiptStore provideCashRegisterDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReceiptStore)tn.f_2.f(databaseModule.provideCashRegisterDao(db));
    }

    @Override
    public ReceiptStore get() {
        return provideCashRegisterDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
