/*
 * Holds the two navigation arguments for the cart screen, a SelectedProductsModel and a String
 * array of receipt excises, stored in a map under the same keys the Bundle uses. The constructor
 * is private, so instances come from fromBundle, which throws when either key is absent or holds
 * null; a returned object therefore always carries both values. The getters cast the map entries
 * back to their types, and equals, hashCode and toString work from those two values.
 */
package cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.domain.models.product.SelectedProductsModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CartFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by the bundle key strings; the value types are fixed only by what fromBundle
     * puts in and the casts in the getters.
     */
    private final HashMap arguments = new HashMap();

    private CartFragmentArgs() {
    }

    public static CartFragmentArgs fromBundle(Bundle bundle) {
        CartFragmentArgs cartFragmentArgs = new CartFragmentArgs();
        // Set before any read so the bundle can unmarshal the app's own model class with this
        // class's loader.
        bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("selected_products")) {
            throw new IllegalArgumentException("Required argument \"selected_products\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on SelectedProductsModel's declared type, so for a given build it
        // either always passes or always throws.
        if (!Parcelable.class.isAssignableFrom(SelectedProductsModel.class) && !Serializable.class.isAssignableFrom(SelectedProductsModel.class)) {
            throw new UnsupportedOperationException(SelectedProductsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        SelectedProductsModel selectedProductsModel = (SelectedProductsModel) bundle.get("selected_products");
        if (selectedProductsModel == null) {
            throw new IllegalArgumentException("Argument \"selected_products\" is marked as non-null but was passed a null value.");
        }
        cartFragmentArgs.arguments.put("selected_products", selectedProductsModel);
        // Neither argument has a default, so a bundle without this key is rejected even though the
        // first argument was read.
        if (!bundle.containsKey("receipt_excises")) {
            throw new IllegalArgumentException("Required argument \"receipt_excises\" is missing and does not have an android:defaultValue");
        }
        String[] stringArray = bundle.getStringArray("receipt_excises");
        if (stringArray != null) {
            cartFragmentArgs.arguments.put("receipt_excises", stringArray);
            return cartFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
    }

    /**
     * Returns the array stored in the map itself, so changes by the caller are seen by this
     * instance.
     */
    public String[] getReceiptExcises() {
        return (String[]) this.arguments.get("receipt_excises");
    }

    public SelectedProductsModel getSelectedProducts() {
        return (SelectedProductsModel) this.arguments.get("selected_products");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CartFragmentArgs cartFragmentArgs = (CartFragmentArgs) obj;
        if (this.arguments.containsKey("selected_products") != cartFragmentArgs.arguments.containsKey("selected_products")) {
            return false;
        }
        if (getSelectedProducts() != null ? !getSelectedProducts().equals(cartFragmentArgs.getSelectedProducts()) : cartFragmentArgs.getSelectedProducts() != null) {
            return false;
        }
        if (this.arguments.containsKey("receipt_excises") != cartFragmentArgs.arguments.containsKey("receipt_excises")) {
            return false;
        }
        return getReceiptExcises() == null ? cartFragmentArgs.getReceiptExcises() == null : getReceiptExcises().equals(cartFragmentArgs.getReceiptExcises());
    }

    public int hashCode() {
        // Combines the model hash with the array's content hash; with both null this gives (0 +
        // 31) * 31 + 0 = 961, since Arrays.hashCode returns 0 for null.
        return ((getSelectedProducts() != null ? getSelectedProducts().hashCode() : 0) + 31) * 31 + Arrays.hashCode(getReceiptExcises());
    }

    public String toString() {
        return "CartFragmentArgs{selectedProducts=" + getSelectedProducts() + ", receiptExcises=" + getReceiptExcises() + "}";
    }
}
