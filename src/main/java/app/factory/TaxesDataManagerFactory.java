package app.factory;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.TaxesDataManager;

import app.zalbevan.ApiSelector;
import app.offline.api.TaxesApi;
import tn.c_2;
import yo.a_2;

/**
 * A new TaxesDataManager is made on every get(); nothing is cached.
 */
public final class TaxesDataManagerFactory implements c_2<TaxesDataManager> {
    private final a_2<ApiSelector> cryptoProvider;

    private final a_2<PropertiesDataManager> propertiesProvider;

    private final a_2<TaxesApi> taxProvider;

    public TaxesDataManagerFactory(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<TaxesApi> taxProvider) {
        this.cryptoProvider = cryptoProvider;
        this.propertiesProvider = propertiesProvider;
        this.taxProvider = taxProvider;
    }

    public static TaxesDataManagerFactory create(a_2<ApiSelector> cryptoProvider, a_2<PropertiesDataManager> propertiesProvider, a_2<TaxesApi> taxProvider) {
        return new TaxesDataManagerFactory(cryptoProvider, propertiesProvider, taxProvider);
    }

    /**
     * Argument order follows the TaxesDataManager constructor; distinct types make a swap a
     * compile error.
     */
    public static TaxesDataManager provide(ApiSelector cryptoProvider, PropertiesDataManager propertiesProvider, TaxesApi taxProvider) {
        return new TaxesDataManager(cryptoProvider, propertiesProvider, taxProvider);
    }

    @Override
    public TaxesDataManager get() {
        // Resolved left to right at call time; if one throws, later dependencies are skipped.
        return provide(cryptoProvider.get(), propertiesProvider.get(), taxProvider.get());
    }
}
