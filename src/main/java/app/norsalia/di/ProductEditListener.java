/*
 * Listener that receives a Product to add with a flag for showing the parameters dialog, plus a
 * helper that applies that flag's default.
 */
package app.norsalia.di;

import com.fennerex.application.domain.models.product.Product;

public interface ProductEditListener {

    void addProduct(Product product, boolean showParametersDialog);

    abstract class AddProductDefaults {
        /**
         * Bit 2 in paramInt forces z to false; a non-null obj throws UnsupportedOperationException
         * instead of calling the listener.
         */
        public static void addProductWithDefaults(ProductEditListener listener, Product product, boolean z, int paramInt, Object obj) {
            if (obj == null) {
                if ((paramInt & 2) != 0) {
                    z = false;
                }
                listener.addProduct(product, z);
            } else {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addProduct");
            }
        }
    }
}
