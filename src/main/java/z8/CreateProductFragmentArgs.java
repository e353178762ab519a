/*
 * Holds the navigation arguments of a product-creation fragment: one required, non-null String
 * array stored under receipt_excises in a private map. The constructor is private, so fromBundle
 * is the only way to get an instance. Every accessor reads the value back through
 * getReceiptExcises.
 */
package z8;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Create product fragment args
 */
public class CreateProductFragmentArgs implements NavArgs {

  private final HashMap arguments = new HashMap();

  private CreateProductFragmentArgs() {
  }

  /**
   * Rejects a bundle without the key with IllegalArgumentException, so every returned instance
   * holds the array.
   */
  public static CreateProductFragmentArgs fromBundle(Bundle bundle) {
    CreateProductFragmentArgs __result = new CreateProductFragmentArgs();
    bundle.setClassLoader(CreateProductFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("receipt_excises")) {
      String[] receiptExcises;
      receiptExcises = bundle.getStringArray("receipt_excises");
      // A key that is present but mapped to null is also rejected, so the stored array is never
      // null. An empty array passes.
      if (receiptExcises == null) {
        throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receipt_excises", receiptExcises);
    } else {
      throw new IllegalArgumentException("Required argument \"receipt_excises\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String[] getReceiptExcises() {
    // Returns the stored array reference itself, so writes through it change what this object
    // holds.
    return (String[]) arguments.get("receipt_excises");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CreateProductFragmentArgs that = (CreateProductFragmentArgs) object;
    if (arguments.containsKey("receipt_excises") != that.arguments.containsKey("receipt_excises")) {
      return false;
    }
    if (getReceiptExcises() != null ? !getReceiptExcises().equals(that.getReceiptExcises()) : that.getReceiptExcises() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the contents; for an empty array it returns 1, so result is 31 * 1 +
    // 1 = 32.
    result = 31 * result + Arrays.hashCode(getReceiptExcises());
    return result;
  }

  @Override
  public String toString() {
    return "CreateProductFragmentArgs{"
        + "receiptExcises=" + getReceiptExcises()
        + "}";
  }
}
