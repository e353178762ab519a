package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.ReceiptRepository;

/**
 * Supplies the ReceiptRepository that DatabaseModule.provideShiftReceiptDao takes from the
 * database.
 */
public final class ShiftReceiptDaoFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public ShiftReceiptDaoFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static ShiftReceiptDaoFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new ShiftReceiptDaoFactory(databaseModule, provider);
    }

    public static ReceiptRepository provideShiftReceiptDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (ReceiptRepository)tn.f_2.f(databaseModule.provideShiftReceiptDao(db));
    }

    @Override
    public ReceiptRepository get() {
        return provideShiftReceiptDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
