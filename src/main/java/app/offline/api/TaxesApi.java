/*
 * Declares tax list storage: load all taxes as a Single and save a list.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.tax.Tax;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface TaxesApi {
    Single<List<Tax>> loadTaxes();

    Completable saveTaxes(List<Tax> taxes);
}
