/*
 * Reads the prepayment screen's single navigation argument, a PrePaymentRelationSearch under the
 * key "prePayment", out of a Bundle and keeps it in a map. fromBundle is the only way to build an
 * instance, and it throws rather than return one without the argument, so getPrePayment on a built
 * instance returns a non-null value. Equality and hash code depend on that one value.
 */
package prepayment.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch;

import java.io.Serializable;
import java.util.HashMap;

public class PrePaymentInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PrePaymentInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PrePaymentInfoFragmentArgs fromBundle(Bundle bundle) {
        PrePaymentInfoFragmentArgs __result = new PrePaymentInfoFragmentArgs();
        // The class loader is set before reading so the bundle can unmarshal the argument's class.
        bundle.setClassLoader(PrePaymentInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("prePayment")) {
            // Checks that the argument type can be stored in a Bundle at all; this is a type
            // check, not a check of the value.
            if (!Parcelable.class.isAssignableFrom(PrePaymentRelationSearch.class) && !Serializable.class.isAssignableFrom(PrePaymentRelationSearch.class)) {
                throw new UnsupportedOperationException(PrePaymentRelationSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PrePaymentRelationSearch __value = (PrePaymentRelationSearch) bundle.get("prePayment");
            // A key present with a null value is rejected just like a missing key, only with a
            // different message.
            if (__value == null) {
                throw new IllegalArgumentException("Argument \"prePayment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("prePayment", __value);
        } else {
            throw new IllegalArgumentException("Required argument \"prePayment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public PrePaymentRelationSearch getPrePayment() {
        return (PrePaymentRelationSearch) arguments.get("prePayment");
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
        PrePaymentInfoFragmentArgs that = (PrePaymentInfoFragmentArgs) object;
        if (arguments.containsKey("prePayment") != that.arguments.containsKey("prePayment")) {
            return false;
        }
        if (getPrePayment() != null ? !getPrePayment().equals(that.getPrePayment()) : that.getPrePayment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the one argument, so two args holding equal prepayments hash
        // equally, matching equals.
        result = 31 * result + (getPrePayment() != null ? getPrePayment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrePaymentInfoFragmentArgs{"
            + "prePayment=" + getPrePayment()
            + "}";
    }
}
