/*
 * Builds a CashRegisterApi by taking a ReceiptStore from its provider and passing it to
 * DatabaseModule.provideCashRegisterDataSource, which wraps it in a new CashRegisterDataSource
 * each time; a null result raises NullPointerException.
 */
package app.di2;

import app.cashregister.data.ReceiptStore;
import app.offline.api.CashRegisterApi;

public final class CashRegisterDataSourceFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider cashRegisterDaoProvider;

    public CashRegisterDataSourceFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.cashRegisterDaoProvider = provider;
    }

    public static CashRegisterDataSourceFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new CashRegisterDataSourceFactory(databaseModule, provider);
    }

    /**
     * Static path for callers that already hold the ReceiptStore; it skips the provider but keeps
     * the same null check.
     */
    public static CashRegisterApi provideCashRegisterDataSource(DatabaseModule databaseModule, ReceiptStore cashRegisterDao) {
        return (CashRegisterApi)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideCashRegisterDataSource(cashRegisterDao));
    }

    @Override
    public CashRegisterApi get() {
        return provideCashRegisterDataSource(this.module, (ReceiptStore)this.cashRegisterDaoProvider.get());
    }
}
