/*
 * Dagger factory that builds a new TaxesSource from the TaxesApi its Provider supplies, once per
 * get call. createTaxes does the same for an api already at hand, and create only wraps the
 * provider.
 */
package app.offline.factories;

import app.offline.api.TaxesApi;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class TaxesSourceFactory implements Factory {
    private final Provider<TaxesApi> apiProvider;

    public TaxesSourceFactory(Provider<TaxesApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TaxesSource get() {
        return createTaxes(apiProvider.get());
    }

    public static TaxesSourceFactory create(Provider<TaxesApi> apiProvider) {
        return new TaxesSourceFactory(apiProvider);
    }

    public static TaxesSource createTaxes(TaxesApi taxesApi) {
        return new TaxesSource(taxesApi);
    }
}
