/*
 * Holds the navigation arguments for the standard sell receipt screen. fromBundle reads the
 * optional preliminary receipt from a bundle into a map, and the getter casts it back. equals,
 * hashCode and toString all read the receipt through that getter.
 */
package receipts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import java.io.Serializable;
import java.util.HashMap;

public class NewStandardSellReceiptFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle, the preliminary receipt key is always present and
     * holds null when the bundle lacked it.
     */
    private final HashMap arguments = new HashMap();

    private NewStandardSellReceiptFragmentArgs() {
    }

    public static NewStandardSellReceiptFragmentArgs fromBundle(
            Bundle bundle) {
        NewStandardSellReceiptFragmentArgs __result = new NewStandardSellReceiptFragmentArgs();
        // Set before reading so that parcelable values can be recreated from the bundle.
        bundle.setClassLoader(NewStandardSellReceiptFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("preliminaryReceipt")) {
            // This check tests the declared class, not the stored value, so it gives the same
            // answer on every call; a stored value of another type fails at the cast.
            if (Parcelable.class.isAssignableFrom(PreliminaryReceipt.class) || Serializable.class.isAssignableFrom(PreliminaryReceipt.class)) {
                PreliminaryReceipt preliminaryReceipt = (PreliminaryReceipt) bundle.get("preliminaryReceipt");
                __result.arguments.put("preliminaryReceipt", preliminaryReceipt);
            } else {
                throw new UnsupportedOperationException(PreliminaryReceipt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("preliminaryReceipt", null);
        }
        return __result;
    }

    public PreliminaryReceipt getPreliminaryReceipt() {
        return (PreliminaryReceipt) arguments.get("preliminaryReceipt");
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
        NewStandardSellReceiptFragmentArgs that = (NewStandardSellReceiptFragmentArgs) object;
        // A key present in one map but not the other makes the instances unequal, even when both
        // receipts read as null.
        if (arguments.containsKey("preliminaryReceipt") != that.arguments.containsKey("preliminaryReceipt")) {
            return false;
        }
        if (getPreliminaryReceipt() != null ? !getPreliminaryReceipt().equals(that.getPreliminaryReceipt()) : that.getPreliminaryReceipt() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and adds 0 for a null receipt, so every args object without a receipt
        // hashes to 31.
        result = 31 * result + (getPreliminaryReceipt() != null ? getPreliminaryReceipt().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewStandardSellReceiptFragmentArgs{"
                + "preliminaryReceipt=" + getPreliminaryReceipt()
                + "}";
    }
}
