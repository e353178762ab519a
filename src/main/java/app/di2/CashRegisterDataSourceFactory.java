package app.di2;

import app.cashregister.data.ReceiptStore;
import app.offline.api.CashRegisterApi;

/**
 * Wraps a ReceiptStore in the CashRegisterApi from DatabaseModule.provideCashRegisterDataSource.
 */
public final class CashRegisterDataSourceFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 cashRegisterDaoProvider;

    public CashRegisterDataSourceFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.cashRegisterDaoProvider = provider;
    }

    public static CashRegisterDataSourceFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new CashRegisterDataSourceFactory(databaseModule, provider);
    }

    public static CashRegisterApi provideCashRegisterDataSource(DatabaseModule databaseModule, ReceiptStore cashRegisterDao) {
        return (CashRegisterApi)tn.f_2.f(databaseModule.provideCashRegisterDataSource(cashRegisterDao));
    }

    @Override
    public CashRegisterApi get() {
        return provideCashRegisterDataSource(this.module, (ReceiptStore)this.cashRegisterDaoProvider.get());
    }
}
