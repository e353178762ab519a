package app.di2;

import com.fennerex.application.data.database.rro.CashRegisterDatabase;

import app.cashregister.data.TransactionDao;

/**
 * Supplies the TransactionDao that DatabaseModule.provideTransactionDao takes from the
 * CashRegisterDatabase.
 */
public final class TransactionDaoFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 databaseProvider;

    public TransactionDaoFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.databaseProvider = provider;
    }

    public static TransactionDaoFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new TransactionDaoFactory(databaseModule, provider);
    }

    public static TransactionDao provideTransactionDao(DatabaseModule databaseModule, CashRegisterDatabase db) {
        return (TransactionDao)tn.f_2.f(databaseModule.provideTransactionDao(db));
    }

    @Override
    public TransactionDao get() {
        return provideTransactionDao(this.module, (CashRegisterDatabase)this.databaseProvider.get());
    }
}
