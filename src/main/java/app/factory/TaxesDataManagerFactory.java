/*
 * Builds a TaxesDataManager from an ApiSelector, a PropertiesDataManager and a TaxesApi. The
 * providers are stored at construction; get() resolves them in that order and passes the results
 * to provide, which constructs a new manager on every call.
 */
package app.factory;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.TaxesDataManager;

import app.zalbevan.ApiSelector;
import app.offline.api.TaxesApi;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class TaxesDataManagerFactory implements Factory<TaxesDataManager> {
    private final Provider<ApiSelector> cryptoProvider;

    private final Provider<PropertiesDataManager> propertiesProvider;

    /**
     * Supplies the TaxesApi. It is resolved last, so it is not queried if either earlier provider
     * throws.
     */
    private final Provider<TaxesApi> taxProvider;

    public TaxesDataManagerFactory(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<TaxesApi> taxProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.taxProvider = taxProvider;
    }

    public static TaxesDataManagerFactory create(Provider<ApiSelector> cryptoProvider, Provider<PropertiesDataManager> propertiesProvider, Provider<TaxesApi> taxProvider) {
        return new TaxesDataManagerFactory(cryptoProvider, propertiesProvider, taxProvider);
    }

    /**
     * Usable without providers when the three instances already exist; it only forwards them to
     * the TaxesDataManager constructor.
     */
    public static TaxesDataManager provide(ApiSelector cryptoProvider, PropertiesDataManager propertiesProvider, TaxesApi taxProvider) {
        return new TaxesDataManager(cryptoProvider, propertiesProvider, taxProvider);
    }

    @Override
    public TaxesDataManager get() {
        return provide(cryptoProvider.get(), propertiesProvider.get(), taxProvider.get());
    }
}
