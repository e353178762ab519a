package app.offline.factories;

import app.offline.api.TaxesApi;

import tn.c_2;

import yo.a_2;

/**
 * Each get() builds a new TaxesSource around whatever the holder returns at that moment.
 */
public final class TaxesSourceFactory implements c_2 {
    private final a_2<TaxesApi> apiProvider;

    public TaxesSourceFactory(a_2<TaxesApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TaxesSource get() {
        return createTaxes(apiProvider.get());
    }

    public static TaxesSourceFactory create(a_2<TaxesApi> apiProvider) {
        return new TaxesSourceFactory(apiProvider);
    }

    /**
     * For callers that already hold a TaxesApi and need no holder.
     */
    public static TaxesSource createTaxes(TaxesApi taxesApi) {
        return new TaxesSource(taxesApi);
    }
}
