/*
 * Builds a ReceiptApi by fetching a ReceiptRepository from its provider and passing it to
 * DatabaseModule.provideShiftReceiptsDataSource, which returns a new ShiftReceiptsDataSource; a
 * null result raises NullPointerException.
 */
package app.di2;

import app.cashregister.data.ReceiptRepository;
import app.offline.api.ReceiptApi;

public final class ShiftReceiptsDataSourceFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    /**
     * Supplies the ReceiptRepository DAO. get() casts the value without checking, so a provider of
     * another type fails there with ClassCastException.
     */
    private final javax.inject.Provider shiftReceiptDaoProvider;

    public ShiftReceiptsDataSourceFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.shiftReceiptDaoProvider = provider;
    }

    public static ShiftReceiptsDataSourceFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new ShiftReceiptsDataSourceFactory(databaseModule, provider);
    }

    public static ReceiptApi provideShiftReceiptsDataSource(DatabaseModule databaseModule, ReceiptRepository dao) {
        return (ReceiptApi)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideShiftReceiptsDataSource(dao));
    }

    @Override
    public ReceiptApi get() {
        return provideShiftReceiptsDataSource(this.module, (ReceiptRepository)this.shiftReceiptDaoProvider.get());
    }
}
