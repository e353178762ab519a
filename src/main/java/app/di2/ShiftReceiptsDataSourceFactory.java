package app.di2;

import app.cashregister.data.ReceiptRepository;
import app.offline.api.ReceiptApi;

/**
 * Wraps a ReceiptRepository in the ReceiptApi from DatabaseModule.provideShiftReceiptsDataSource.
 */
public final class ShiftReceiptsDataSourceFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 shiftReceiptDaoProvider;

    public ShiftReceiptsDataSourceFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.shiftReceiptDaoProvider = provider;
    }

    public static ShiftReceiptsDataSourceFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new ShiftReceiptsDataSourceFactory(databaseModule, provider);
    }

    public static ReceiptApi provideShiftReceiptsDataSource(DatabaseModule databaseModule, ReceiptRepository dao) {
        return (ReceiptApi)tn.f_2.f(databaseModule.provideShiftReceiptsDataSource(dao));
    }

    @Override
    public ReceiptApi get() {
        return provideShiftReceiptsDataSource(this.module, (ReceiptRepository)this.shiftReceiptDaoProvider.get());
    }
}
