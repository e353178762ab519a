/*
 * Navigation arguments for the new return receipt screen, read from a Bundle into a private map.
 * fromBundle is the only way to build an instance, and it always stores both keys, with null for
 * any the bundle lacks. The getters cast map values back, and hashCode and toString use the getter
 * values.
 */
package app.returnreceipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class NewReturnReceiptFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; values may be null.
     */
    private final HashMap arguments = new HashMap();

    private NewReturnReceiptFragmentArgs() {
    }

    public static NewReturnReceiptFragmentArgs fromBundle(Bundle bundle) {
        NewReturnReceiptFragmentArgs __result = new NewReturnReceiptFragmentArgs();
        // Sets the bundle's class loader so Parcelable or Serializable values are unmarshalled
        // with this app's classes.
        bundle.setClassLoader(NewReturnReceiptFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptNumber")) {
            String receiptNumber;
            receiptNumber = bundle.getString("receiptNumber");
            __result.arguments.put("receiptNumber", receiptNumber);
        } else {
            // A missing key and a key holding null both read back as null.
            __result.arguments.put("receiptNumber", null);
        }
        if (bundle.containsKey("receiptDate")) {
            Date receiptDate;
            // java.util.Date implements Serializable, so this check passes and the value is cast
            // from bundle.get.
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                receiptDate = (Date) bundle.get("receiptDate");
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("receiptDate", receiptDate);
        } else {
            __result.arguments.put("receiptDate", null);
        }
        return __result;
    }

    public Date getReceiptDate() {
        return (Date) arguments.get("receiptDate");
    }

    public String getReceiptNumber() {
        return (String) arguments.get("receiptNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewReturnReceiptFragmentArgs that = (NewReturnReceiptFragmentArgs) object;
        // For instances made by fromBundle both keys are always present, so these presence checks
        // agree and the value comparisons decide.
        if (arguments.containsKey("receiptNumber") != that.arguments.containsKey("receiptNumber")) {
            return false;
        }
        if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber()) : that.getReceiptNumber() != null) {
            return false;
        }
        if (arguments.containsKey("receiptDate") != that.arguments.containsKey("receiptDate")) {
            return false;
        }
        if (getReceiptDate() != null ? !getReceiptDate().equals(that.getReceiptDate()) : that.getReceiptDate() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
        result = 31 * result + (getReceiptDate() != null ? getReceiptDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewReturnReceiptFragmentArgs{"
                + "receiptNumber=" + getReceiptNumber()
                + ", receiptDate=" + getReceiptDate()
                + "}";
    }
}
