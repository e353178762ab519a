package app.offline.api;

import com.fennerex.application.domain.models.product.DataProduct;

import zn.a_2;
import zn.k_2;
import zn.u_2;

public interface ProductsApi {
    k_2 findProduct(String id, String productId);

    k_2 findProductPrice(String id, String productId);

    u_2 fetchProducts(String id, boolean active, int page, int size);

    u_2 fetchProductsFiltered(String id, boolean available, int page, int size);

    /**
     * Paged by offset, where the neighbouring fetches take a page number. The two arguments are
     * not interchangeable.
     */
    u_2 fetchProductPage(String id, int offset, int size);

    u_2 searchProducts(String id, String query, int page, int size);

    a_2 saveProduct(DataProduct dataProduct, String id);

}
