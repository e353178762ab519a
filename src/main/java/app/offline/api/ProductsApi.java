/*
 * Declares product storage scoped by id: lookups by product id as Maybe, paged list queries as
 * Single, and saving one product.
 */
package app.offline.api;

import java.util.List;

import com.fennerex.application.domain.models.product.DataProduct;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
public interface ProductsApi {
    Maybe<DataProduct> findProduct(String id, String productId);

    Maybe<DataProduct> findProductPrice(String id, String productId);

    Single<List<DataProduct>> fetchProducts(String id, boolean active, int page, int size);

    Single<List<DataProduct>> fetchProductsFiltered(String id, boolean available, int page, int size);

    /**
     * Takes an offset rather than a page number, unlike the neighbouring paged queries.
     */
    Single<List<DataProduct>> fetchProductPage(String id, int offset, int size);

    Single<List<DataProduct>> searchProducts(String id, String query, int page, int size);

    Completable saveProduct(DataProduct dataProduct, String id);

}
