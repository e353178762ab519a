/*
 * Builds the single navigation action from the pre-payment list to the pre-payment info screen,
 * carrying the chosen PrePaymentRelationSearch. The constructor stores that object under the key
 * prePayment. When the navigation library calls getArguments, the object is written into a Bundle
 * as a Parcelable or a Serializable, depending on its class, and getActionId supplies the fixed
 * action. The private constructor leaves actionToPrePaymentInfo as the only way to create the
 * action.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennerex.application.domain.models.prepayment.PrePaymentRelationSearch;

import java.io.Serializable;
import java.util.HashMap;

import ua.in.checkbox.R;

public abstract class PrePaymentListDirections {

  public static ActionToPrePaymentInfo actionToPrePaymentInfo(
      PrePaymentRelationSearch prePayment) {
    return new ActionToPrePaymentInfo(prePayment);
  }

  public static class ActionToPrePaymentInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPrePaymentInfo(PrePaymentRelationSearch prePayment) {
      // The selected pre-payment is mandatory. A null throws immediately, so the map always holds
      // a non-null value.
      if (prePayment == null) {
        throw new IllegalArgumentException("Argument \"prePayment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("prePayment", prePayment);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("prePayment")) {
        PrePaymentRelationSearch prePayment = (PrePaymentRelationSearch) arguments.get("prePayment");
        // The storage method follows the declared class: putParcelable if PrePaymentRelationSearch
        // is Parcelable, otherwise putSerializable if it is Serializable. The null alternative
        // sends a null value to putParcelable.
        if (Parcelable.class.isAssignableFrom(PrePaymentRelationSearch.class) || prePayment == null) {
          __result.putParcelable("prePayment", Parcelable.class.cast(prePayment));
        } else if (Serializable.class.isAssignableFrom(PrePaymentRelationSearch.class)) {
          __result.putSerializable("prePayment", Serializable.class.cast(prePayment));
        } else {
          // Thrown only when the class supports neither interface, and only when getArguments runs
          // during navigation, not when the action is built.
          throw new UnsupportedOperationException(PrePaymentRelationSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_pre_payment_info;
    }

    public PrePaymentRelationSearch getPrePayment() {
      return (PrePaymentRelationSearch) arguments.get("prePayment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPrePaymentInfo that = (ActionToPrePaymentInfo) object;
      if (arguments.containsKey("prePayment") != that.arguments.containsKey("prePayment")) {
        return false;
      }
      // Equality of two actions rests on PrePaymentRelationSearch.equals together with the action
      // id. Two separately created search objects count as the same only if that equals says so.
      if (getPrePayment() != null ? !getPrePayment().equals(that.getPrePayment()) : that.getPrePayment() != null) {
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
      // Hash is 31 * (31 + prePayment.hashCode()) + actionId, consistent with the fields compared
      // in equals.
      __result = 31 * __result + (getPrePayment() != null ? getPrePayment().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionToPrePaymentInfo(actionId=" + getActionId() + "){"
          + "prePayment=" + getPrePayment()
          + "}";
    }
  }
}
