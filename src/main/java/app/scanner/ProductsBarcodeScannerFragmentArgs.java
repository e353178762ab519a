/*
 * Holds the two navigation arguments of the products barcode scanner screen, read from a Bundle:
 * the products already added and the receipt's excise strings. fromBundle is the only way to
 * create an instance, and it requires both keys with non-null values, so the getters never return
 * null. Values live in a private map keyed by the Bundle key names, and equals, hashCode and
 * toString read them through the getters.
 */
package app.scanner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount;

import java.util.Arrays;
import java.util.HashMap;

public class ProductsBarcodeScannerFragmentArgs implements NavArgs {
    /**
     * Maps each argument's Bundle key to its array; only fromBundle writes to this map.
     */
    private final HashMap added = new HashMap();

    private ProductsBarcodeScannerFragmentArgs() {
    }

    public static ProductsBarcodeScannerFragmentArgs fromBundle(Bundle bundle) {
        ProductsBarcodeScannerFragmentArgs __result = new ProductsBarcodeScannerFragmentArgs();
        // Sets the class loader so that unparcelling the array can find the AddedProductCount
        // class.
        bundle.setClassLoader(ProductsBarcodeScannerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("added_products")) {
            Parcelable[] __array = bundle.getParcelableArray("added_products");
            AddedProductCount[] productsCopy;
            if (__array != null) {
                productsCopy = new AddedProductCount[__array.length];
                // getParcelableArray returns a Parcelable[], which cannot be cast to
                // AddedProductCount[]. Copying the elements into a new typed array fixes the type,
                // and an element of any other type makes arraycopy throw ArrayStoreException.
                System.arraycopy(__array, 0, productsCopy, 0, __array.length);
            } else {
                productsCopy = null;
            }

            AddedProductCount[] addedProducts;
            if (productsCopy != null) {
                addedProducts = productsCopy;
            } else {
                addedProducts = null;
            }

            if (addedProducts != null) {
                __result.added.put("added_products", addedProducts);
            } else {
                // A missing key and a null value fail with different messages, but both throw
                // IllegalArgumentException before the second argument is read.
                throw new IllegalArgumentException("Argument \"added_products\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"added_products\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("receipt_excises")) {
            String[] excisesArray = bundle.getStringArray("receipt_excises");
            String[] receiptExcises;
            if (excisesArray != null) {
                receiptExcises = excisesArray;
            } else {
                receiptExcises = null;
            }

            if (receiptExcises != null) {
                __result.added.put("receipt_excises", receiptExcises);
            } else {
                throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"receipt_excises\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public AddedProductCount[] getAddedProducts() {
        return (AddedProductCount[])this.added.get("added_products");
    }

    public String[] getReceiptExcises() {
        return (String[])this.added.get("receipt_excises");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ProductsBarcodeScannerFragmentArgs that = (ProductsBarcodeScannerFragmentArgs)object;
            if (this.added.containsKey("added_products") != that.added.containsKey("added_products")) {
                return false;
            } else {
                if (this.getAddedProducts() != null) {
                    // Arrays are compared with Object.equals, so two instances are equal only when
                    // they hold the very same array objects; arrays with equal contents from two
                    // separate bundles compare unequal.
                    if (!this.getAddedProducts().equals(that.getAddedProducts())) {
                        return false;
                    }
                } else if (that.getAddedProducts() != null) {
                    return false;
                }

                if (this.added.containsKey("receipt_excises") != that.added.containsKey("receipt_excises")) {
                    return false;
                } else {
                    if (this.getReceiptExcises() != null) {
                        if (!this.getReceiptExcises().equals(that.getReceiptExcises())) {
                            return false;
                        }
                    } else if (that.getReceiptExcises() != null) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the array contents with the usual multiplier of 31, so equal instances, which
        // share the same arrays, always get equal hashes.
        result = 31 * result + Arrays.hashCode(this.getAddedProducts());
        result = 31 * result + Arrays.hashCode(this.getReceiptExcises());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates the arrays directly, so the text shows each array's type and identity hash
        // rather than its elements.
        return "ProductsBarcodeScannerFragmentArgs{addedProducts=" + this.getAddedProducts() + ", receiptExcises=" + this.getReceiptExcises() + "}";
    }
}
