/*
 * Declares per-id product catalog storage: load it as an OfflineCode, and save it as a string.
 */
package app.offline.api;

import com.fennerex.application.domain.models.offline.OfflineCode;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface ProductCatalogApi {
    Single<OfflineCode> loadProductCatalog(String id);

    Completable saveProductCatalog(String id, String catalog);
}
