package app.offline.api;

import zn.a_2;
import zn.u_2;

public interface ProductCatalogApi {
    u_2 loadProductCatalog(String id);

    /**
     * The catalog travels as a single String rather than as a model object.
     */
    a_2 saveProductCatalog(String id, String catalog);
}
