/*
 * Navigation arguments for a screen that needs an array of AddedProductCount and an array of
 * excise strings. fromBundle is the only way to build an instance. It reads both keys from a
 * Bundle into a private map and throws IllegalArgumentException when either key is missing or
 * null, so the getters of a built instance return non-null arrays.
 */
package app.norsalia.di;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount;

import java.util.Arrays;
import java.util.HashMap;

public class NorsaLiaArgs implements NavArgs {

    /**
     * Keyed by the same strings as the Bundle entries; the getters cast the values back to their
     * array types.
     */
    private final HashMap arguments = new HashMap();

    private NorsaLiaArgs() {
    }

    public static NorsaLiaArgs fromBundle(Bundle bundle) {
        NorsaLiaArgs norsaLiaArgs = new NorsaLiaArgs();
        // Set before reading so the Bundle can unparcel AddedProductCount with this app's class
        // loader.
        bundle.setClassLoader(NorsaLiaArgs.class.getClassLoader());
        // added_products is checked first, so a Bundle lacking both keys reports added_products as
        // the missing one.
        if (bundle.containsKey("added_products")) {
            Parcelable[] productsParcelable = bundle.getParcelableArray("added_products");
            AddedProductCount[] products;
            if (productsParcelable != null) {
                products = new AddedProductCount[productsParcelable.length];
                // Copied into a typed array because getParcelableArray returns Parcelable[]; an
                // element of another type makes arraycopy throw ArrayStoreException.
                System.arraycopy(productsParcelable, 0, products, 0, productsParcelable.length);
            } else {
                products = null;
            }
            if (products == null) {
                throw new IllegalArgumentException("Argument \"added_products\" is marked as non-null but was passed a null value.");
            }
            norsaLiaArgs.arguments.put("added_products", products);
        } else {
            throw new IllegalArgumentException("Required argument \"added_products\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("receipt_excises")) {
            String[] excises = bundle.getStringArray("receipt_excises");
            if (excises != null) {
                norsaLiaArgs.arguments.put("receipt_excises", excises);
                return norsaLiaArgs;
            }
            throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"receipt_excises\" is missing and does not have an android:defaultValue");
    }

    public AddedProductCount[] getAddedProducts() {
        return (AddedProductCount[]) arguments.get("added_products");
    }

    public String[] getReceiptExcises() {
        return (String[]) arguments.get("receipt_excises");
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that != null && getClass() == that.getClass()) {
            NorsaLiaArgs norsaLiaArgs = (NorsaLiaArgs) that;
            if (arguments.containsKey("added_products") == norsaLiaArgs.arguments.containsKey("added_products")) {
                if (getAddedProducts() != null ? !getAddedProducts().equals(norsaLiaArgs.getAddedProducts()) : norsaLiaArgs.getAddedProducts() != null) {
                    return false;
                }
            } else {
                return false;
            }
            if (arguments.containsKey("receipt_excises") == norsaLiaArgs.arguments.containsKey("receipt_excises")) {
                return (getReceiptExcises() != null ? !getReceiptExcises().equals(norsaLiaArgs.getReceiptExcises()) : norsaLiaArgs.getReceiptExcises() != null) ? false : true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked value: with two empty arrays Arrays.hashCode gives 1 for each, so the result is
        // 31 * (1 + 31) + 1 = 993.
        return 31 * (Arrays.hashCode(getAddedProducts()) + 31) + Arrays.hashCode(getReceiptExcises());
    }

    @Override
    public String toString() {
        // Arrays are concatenated with their default Object string, so their contents are not
        // listed.
        return "NorsaLiaContainerFragmentArgs{addedProducts=" + getAddedProducts() + ", receiptExcises=" + getReceiptExcises() + "}";
    }
}
