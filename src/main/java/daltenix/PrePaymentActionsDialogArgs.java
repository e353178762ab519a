/*
 * Holds the navigation arguments for the pre-payment actions dialog: one required String,
 * orderNumber. fromBundle is the only way to build an instance, and it throws unless the value is
 * present and non-null. Equality, hashing and toString all depend only on that value.
 */
package daltenix;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PrePaymentActionsDialogArgs implements NavArgs {
  /**
   * Maps argument names to values. The only key written is "orderNumber".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private PrePaymentActionsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PrePaymentActionsDialogArgs fromBundle(Bundle bundle) {
    PrePaymentActionsDialogArgs __result = new PrePaymentActionsDialogArgs();
    // Sets the bundle's class loader to this class's loader before any value is read from the
    // bundle.
    bundle.setClassLoader(PrePaymentActionsDialogArgs.class.getClassLoader());
    // A missing key and a key present with a null value both end in IllegalArgumentException, with
    // different messages.
    if (bundle.containsKey("orderNumber")) {
      String orderNumber;
      orderNumber = bundle.getString("orderNumber");
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderNumber", orderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getOrderNumber() {
    return (String) arguments.get("orderNumber");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrePaymentActionsDialogArgs that = (PrePaymentActionsDialogArgs) object;
    // Compares whether the key is present, then the values. After fromBundle the key is always
    // present on both sides.
    if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != null ? !getOrderNumber().equals(that.getOrderNumber()) : that.getOrderNumber() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the string's hash, or exactly 31 when the value is null.
    result = 31 * result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrePaymentActionsDialogArgs{"
        + "orderNumber=" + getOrderNumber()
        + "}";
  }
}
