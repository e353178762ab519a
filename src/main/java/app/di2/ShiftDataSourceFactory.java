package app.di2;

import app.cashregister.data.ShiftDao;
import app.offline.api.ShiftApi;

/**
 * Wraps a ShiftDao in the ShiftApi from DatabaseModule.provideShiftDataSource.
 */
public final class ShiftDataSourceFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 shiftDaoProvider;

    public ShiftDataSourceFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.shiftDaoProvider = provider;
    }

    public static ShiftDataSourceFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new ShiftDataSourceFactory(databaseModule, provider);
    }

    public static ShiftApi provideShiftDataSource(DatabaseModule databaseModule, ShiftDao shiftDao) {
        return (ShiftApi)tn.f_2.f(databaseModule.provideShiftDataSource(shiftDao));
    }

    @Override
    public ShiftApi get() {
        return provideShiftDataSource(this.module, (ShiftDao)this.shiftDaoProvider.get());
    }
}
