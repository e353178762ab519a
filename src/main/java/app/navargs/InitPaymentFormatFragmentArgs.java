/*
 * Holds the navigation arguments of the payment format screen. fromBundle copies the optional
 * desiredFormat entry out of a Bundle into a private map, and getDesiredFormat reads it back.
 * equals, hashCode and toString all go through that getter, so two instances compare by the stored
 * DesiredPaymentFormat alone, and a missing entry counts as null.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.DesiredPaymentFormat;

import java.io.Serializable;
import java.util.HashMap;

public class InitPaymentFormatFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. fromBundle always puts the desiredFormat key, even as null,
     * so the containsKey check in equals agrees for every instance it builds.
     */
    private final HashMap arguments = new HashMap();

    private InitPaymentFormatFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static InitPaymentFormatFragmentArgs fromBundle(Bundle bundle) {
        InitPaymentFormatFragmentArgs __result = new InitPaymentFormatFragmentArgs();
        // The class loader is set before reading so the bundle can unpack the DesiredPaymentFormat
        // value it holds.
        bundle.setClassLoader(InitPaymentFormatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("desiredFormat")) {
            // This test is on the class itself, so its outcome is the same on every call; the
            // exception is thrown only if DesiredPaymentFormat is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(DesiredPaymentFormat.class) || Serializable.class.isAssignableFrom(DesiredPaymentFormat.class)) {
                DesiredPaymentFormat desiredFormat = (DesiredPaymentFormat) bundle.get("desiredFormat");
                __result.arguments.put("desiredFormat", desiredFormat);
            } else {
                throw new UnsupportedOperationException(DesiredPaymentFormat.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key gives a null argument rather than an error, so getDesiredFormat
            // returns null for a bundle without it.
            __result.arguments.put("desiredFormat", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public DesiredPaymentFormat getDesiredFormat() {
        return (DesiredPaymentFormat) arguments.get("desiredFormat");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InitPaymentFormatFragmentArgs that = (InitPaymentFormatFragmentArgs) object;
        if (arguments.containsKey("desiredFormat") != that.arguments.containsKey("desiredFormat")) {
            return false;
        }
        if (getDesiredFormat() != null ? !getDesiredFormat().equals(that.getDesiredFormat()) : that.getDesiredFormat() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the format is hashed: 31 * 1 plus its hash, or 31 when it is null.
        result = 31 * result + (getDesiredFormat() != null ? getDesiredFormat().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InitPaymentFormatFragmentArgs{" + "desiredFormat=" + getDesiredFormat() + "}";
    }
}
