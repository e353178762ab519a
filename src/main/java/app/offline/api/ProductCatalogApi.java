package app.offline.api;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface ProductCatalogApi {
    Single loadProductCatalog(String id);

    /**
     * The catalog travels as a single String rather than as a model object.
     */
    Completable saveProductCatalog(String id, String catalog);
}
