/*
 * Wraps a TaxesApi, rejects null at construction, and forwards loadTaxes to it unchanged.
 */
package app.offline.factories;

import app.offline.api.TaxesApi;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
public final class TaxesSource {
    private final TaxesApi taxesApi;

    public TaxesSource(TaxesApi taxesRepository) {
        // Fails immediately on null, naming the parameter taxesRepository in the error.
        Intrinsics.checkNotNullParameter(taxesRepository, "taxesRepository");
        this.taxesApi = taxesRepository;
    }

    public final Single<java.util.List<com.fennerex.application.domain.models.tax.Tax>> loadTaxes() {
        return taxesApi.loadTaxes();
    }
}
