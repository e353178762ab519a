package app.offline.api;

import java.util.List;

import zn.a_2;
import zn.u_2;

public interface TaxesApi {
    u_2 loadTaxes();

    /**
     * taxes is a raw List, so the compiler does not check its element type.
     */
    a_2 saveTaxes(List taxes);
}
