/*
 * Produces a TaxesApi by taking a TaxDao from its provider and handing it to
 * DatabaseModule.provideTaxesDataSource, which wraps it in a new TaxesDataSource; null is rejected
 * with NullPointerException.
 */
package app.di2;

import app.cashregister.data.TaxDao;
import app.offline.api.TaxesApi;

public final class TaxesDataSourceFactory implements dagger.internal.Factory {
    private final DatabaseModule module;

    private final javax.inject.Provider taxDaoProvider;

    public TaxesDataSourceFactory(DatabaseModule databaseModule, javax.inject.Provider provider) {
        this.module = databaseModule;
        this.taxDaoProvider = provider;
    }

    public static TaxesDataSourceFactory create(DatabaseModule databaseModule, javax.inject.Provider provider) {
        return new TaxesDataSourceFactory(databaseModule, provider);
    }

    public static TaxesApi provideTaxesDataSource(DatabaseModule databaseModule, TaxDao taxDao) {
        return (TaxesApi)dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideTaxesDataSource(taxDao));
    }

    @Override
    public TaxesApi get() {
        // Every get() builds another data source over whatever TaxDao the provider returns.
        return provideTaxesDataSource(this.module, (TaxDao)this.taxDaoProvider.get());
    }
}
