package app.offline.api;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface TaxesApi {
    Single loadTaxes();

    /**
     * taxes is a raw List, so the compiler does not check its element type.
     */
    Completable saveTaxes(List taxes);
}
