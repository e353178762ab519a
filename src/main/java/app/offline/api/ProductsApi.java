package app.offline.api;

import com.fennerex.application.domain.models.product.DataProduct;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
public interface ProductsApi {
    Maybe findProduct(String id, String productId);

    Maybe findProductPrice(String id, String productId);

    Single fetchProducts(String id, boolean active, int page, int size);

    Single fetchProductsFiltered(String id, boolean available, int page, int size);

    /**
     * Paged by offset, where the neighbouring fetches take a page number. The two arguments are
     * not interchangeable.
     */
    Single fetchProductPage(String id, int offset, int size);

    Single searchProducts(String id, String query, int page, int size);

    Completable saveProduct(DataProduct dataProduct, String id);

}
