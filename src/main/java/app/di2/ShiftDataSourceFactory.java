/*
 * Creates a ShiftApi by taking a ShiftDao from its provider and passing it to
 * DatabaseModule.provideShiftDataSource, which wraps it in a new ShiftDataSource on every call; a
 * null result raises NullPointerException.
 */
package app.di2;

import app.cashregister.data.ShiftDao;
import app.offline.api.ShiftApi;

public final class ShiftDataSourceFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider shiftDaoProvider;

    public ShiftDataSourceFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.shiftDaoProvider = provider;
    }

    public static ShiftDataSourceFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new ShiftDataSourceFactory(databaseModule, provider);
    }

    public static ShiftApi provideShiftDataSource(DatabaseModule databaseModule, ShiftDao shiftDao) {
        return (ShiftApi)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideShiftDataSource(shiftDao));
    }

    @Override
    public ShiftApi get() {
        // Each call fetches the DAO and builds another data source, so no instance is reused here.
        return provideShiftDataSource(this.module, (ShiftDao)this.shiftDaoProvider.get());
    }
}
