package app.di2;

import app.cashregister.data.TaxDao;
import app.offline.api.TaxesApi;

/**
 * Wraps a TaxDao in the TaxesApi from DatabaseModule.provideTaxesDataSource.
 */
public final class TaxesDataSourceFactory implements tn.c_2 {
    private final DatabaseModule module;

    private final yo.a_2 taxDaoProvider;

    public TaxesDataSourceFactory(DatabaseModule databaseModule, yo.a_2 provider) {
        this.module = databaseModule;
        this.taxDaoProvider = provider;
    }

    public static TaxesDataSourceFactory create(DatabaseModule databaseModule, yo.a_2 provider) {
        return new TaxesDataSourceFactory(databaseModule, provider);
    }

    public static TaxesApi provideTaxesDataSource(DatabaseModule databaseModule, TaxDao taxDao) {
        return (TaxesApi)tn.f_2.f(databaseModule.provideTaxesDataSource(taxDao));
    }

    @Override
    public TaxesApi get() {
        return provideTaxesDataSource(this.module, (TaxDao)this.taxDaoProvider.get());
    }
}
