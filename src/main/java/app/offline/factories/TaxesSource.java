package app.offline.factories;

import app.offline.api.TaxesApi;

import np.k_2;

import zn.u_2;

/**
 * Holds one TaxesApi and forwards loadTaxes to it unchanged.
 */
public final class TaxesSource {
    private final TaxesApi taxesApi;

    public TaxesSource(TaxesApi taxesRepository) {
        k_2.f(taxesRepository, "taxesRepository");
        this.taxesApi = taxesRepository;
    }

    public final u_2 loadTaxes() {
        return taxesApi.loadTaxes();
    }
}
