/*
 * Builds the navigation actions that leave the pre-payment info screen: one carries an order
 * number and the other carries a desired payment format. Each action class fills a map of argument
 * name to value once, in its private constructor. When the navigation library asks, getArguments
 * copies that map into a Bundle and getActionId supplies the fixed action id. Callers can create
 * instances only through the two static methods. Equality and hashing combine the stored argument
 * with the action id, so two actions with the same argument and the same action compare equal.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennerex.application.ui.screens.cabinet.payment.way.select.paymentformat.DesiredPaymentFormat;

import java.io.Serializable;
import java.util.HashMap;

import ua.in.checkbox.R;

public abstract class PrePaymentInfoDirections {

  public static ActionToPrePaymentActions actionToPrePaymentActions(String orderNumber) {
    return new ActionToPrePaymentActions(orderNumber);
  }

  public static ActionToInitPaymentFormat actionToInitPaymentFormat(DesiredPaymentFormat desiredFormat) {
    return new ActionToInitPaymentFormat(desiredFormat);
  }

  public static class ActionToPrePaymentActions implements NavDirections {
    /**
     * A raw map from argument name to value. The name strings here are also the Bundle keys
     * written in getArguments, so renaming one changes the key the receiving screen sees.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPrePaymentActions(String orderNumber) {
      // Null is rejected before anything is stored, so every instance built here holds a non-null
      // order number and getOrderNumber never returns null.
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderNumber", orderNumber);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction. The check only keeps the Bundle free of the
      // entry if it were ever absent.
      if (arguments.containsKey("orderNumber")) {
        String orderNumber = (String) arguments.get("orderNumber");
        __result.putString("orderNumber", orderNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_pre_payment_actions;
    }

    public String getOrderNumber() {
      return (String) arguments.get("orderNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPrePaymentActions that = (ActionToPrePaymentActions) object;
      if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
        return false;
      }
      // Compares order numbers with String.equals and treats two nulls as equal. The containsKey
      // check just above has already handled the case where only one side holds the key.
      if (getOrderNumber() != null ? !getOrderNumber().equals(that.getOrderNumber()) : that.getOrderNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // With the usual 31-multiplier scheme the result is 31 * (31 + h) + actionId. For example,
      // an order number "A" has h = 65, giving 961 + 2015 + actionId = 2976 + actionId. Overflow
      // wraps silently.
      __result = 31 * __result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionToPrePaymentActions(actionId=" + getActionId() + "){"
          + "orderNumber=" + getOrderNumber()
          + "}";
    }
  }

  public static class ActionToInitPaymentFormat implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * As with the order number, null is refused here, so getDesiredFormat on a constructed action
     * always returns a non-null value.
     */
    private ActionToInitPaymentFormat(DesiredPaymentFormat desiredFormat) {
      if (desiredFormat == null) {
        throw new IllegalArgumentException("Argument \"desiredFormat\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("desiredFormat", desiredFormat);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("desiredFormat")) {
        DesiredPaymentFormat desiredFormat = (DesiredPaymentFormat) arguments.get("desiredFormat");
        // Chooses how to store the value from its declared type, not its runtime value. A
        // Parcelable type goes through putParcelable. Otherwise a Serializable type, which every
        // enum is, goes through putSerializable. A null value would also be routed to
        // putParcelable, where casting null succeeds.
        if (Parcelable.class.isAssignableFrom(DesiredPaymentFormat.class) || desiredFormat == null) {
          __result.putParcelable("desiredFormat", Parcelable.class.cast(desiredFormat));
        } else if (Serializable.class.isAssignableFrom(DesiredPaymentFormat.class)) {
          __result.putSerializable("desiredFormat", Serializable.class.cast(desiredFormat));
        } else {
          // Reached only if DesiredPaymentFormat is neither Parcelable nor Serializable. The
          // failure then surfaces when the arguments are requested during navigation, not when the
          // action is created.
          throw new UnsupportedOperationException(DesiredPaymentFormat.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_init_payment_format;
    }

    public DesiredPaymentFormat getDesiredFormat() {
      return (DesiredPaymentFormat) arguments.get("desiredFormat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToInitPaymentFormat that = (ActionToInitPaymentFormat) object;
      if (arguments.containsKey("desiredFormat") != that.arguments.containsKey("desiredFormat")) {
        return false;
      }
      // Delegates to DesiredPaymentFormat.equals, so whether two actions are equal depends on that
      // type's own equals.
      if (getDesiredFormat() != null ? !getDesiredFormat().equals(that.getDesiredFormat()) : that.getDesiredFormat() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Uses the same two-step hash as the order-number action: the format's hashCode first, then
      // the action id.
      __result = 31 * __result + (getDesiredFormat() != null ? getDesiredFormat().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionToInitPaymentFormat(actionId=" + getActionId() + "){"
          + "desiredFormat=" + getDesiredFormat()
          + "}";
    }
  }
}
