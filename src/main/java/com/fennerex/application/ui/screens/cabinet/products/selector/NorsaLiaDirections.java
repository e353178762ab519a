/*
 * Builds the navigation actions that leave the product selector: one to the cart carrying the
 * selected products and an array of receipt excise strings, and one to onboarding carrying
 * nothing. The cart action stores both values in a map at construction and rejects nulls. When
 * getArguments is called, it copies them into a Bundle under the keys selected_products and
 * receipt_excises. The map keys use underscores while the getters use camel case, so the key
 * strings, not the Java names, decide what the cart screen receives.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennerex.application.domain.models.product.SelectedProductsModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import ua.in.checkbox.R;

public abstract class NorsaLiaDirections {

  public static ActionNorsaLiaToCart actionNorsaLiaToCart(
      SelectedProductsModel selectedProducts, String[] receiptExcises) {
    return new ActionNorsaLiaToCart(selectedProducts, receiptExcises);
  }

  public static NavDirections actionNorsaLiaToOnboarding() {
    // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
    // onboarding screen receives no data from here.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_products_selector_to_onboarding);
  }

  public static class ActionNorsaLiaToCart implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNorsaLiaToCart(SelectedProductsModel selectedProducts,
        String[] receiptExcises) {
      // Both arguments are required, and a null for either throws before anything is stored. The
      // error messages name the Bundle keys rather than the Java parameter names.
      if (selectedProducts == null) {
        throw new IllegalArgumentException("Argument \"selected_products\" is marked as non-null but was passed a null value.");
      }
      if (receiptExcises == null) {
        throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
      }
      // Only null is refused for receiptExcises, so an empty array is accepted and is later
      // written as an empty string array.
      this.arguments.put("selected_products", selectedProducts);
      this.arguments.put("receipt_excises", receiptExcises);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selected_products")) {
        SelectedProductsModel selectedProducts = (SelectedProductsModel) arguments.get("selected_products");
        // The storage method follows the declared class SelectedProductsModel: putParcelable if it
        // is Parcelable, otherwise putSerializable if it is Serializable. Otherwise the
        // UnsupportedOperationException below is thrown when arguments are requested.
        if (Parcelable.class.isAssignableFrom(SelectedProductsModel.class) || selectedProducts == null) {
          __result.putParcelable("selected_products", Parcelable.class.cast(selectedProducts));
        } else if (Serializable.class.isAssignableFrom(SelectedProductsModel.class)) {
          __result.putSerializable("selected_products", Serializable.class.cast(selectedProducts));
        } else {
          throw new UnsupportedOperationException(SelectedProductsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("receipt_excises")) {
        String[] receiptExcises = (String[]) arguments.get("receipt_excises");
        // The string array needs no type test because Bundle has a dedicated putStringArray for
        // it.
        __result.putStringArray("receipt_excises", receiptExcises);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_products_selector_to_cart;
    }

    public SelectedProductsModel getSelectedProducts() {
      return (SelectedProductsModel) arguments.get("selected_products");
    }

    public String[] getReceiptExcises() {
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
      ActionNorsaLiaToCart that = (ActionNorsaLiaToCart) object;
      if (arguments.containsKey("selected_products") != that.arguments.containsKey("selected_products")) {
        return false;
      }
      // Selected products are compared through SelectedProductsModel.equals, with two nulls
      // treated as equal. Before that, the key-presence check rules out one side lacking the
      // entry.
      if (getSelectedProducts() != null ? !getSelectedProducts().equals(that.getSelectedProducts()) : that.getSelectedProducts() != null) {
        return false;
      }
      if (arguments.containsKey("receipt_excises") != that.arguments.containsKey("receipt_excises")) {
        return false;
      }
      if (getReceiptExcises() != null ? !getReceiptExcises().equals(that.getReceiptExcises()) : that.getReceiptExcises() != null) {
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
      __result = 31 * __result + (getSelectedProducts() != null ? getSelectedProducts().hashCode() : 0);
      // Arrays.hashCode folds the strings in order, so ["a","b"] and ["b","a"] usually hash
      // differently. An empty array contributes 1, and a null array would contribute 0.
      __result = 31 * __result + Arrays.hashCode(getReceiptExcises());
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionNorsaLiaToCart(actionId=" + getActionId() + "){"
          + "selectedProducts=" + getSelectedProducts()
          + ", receiptExcises=" + getReceiptExcises()
          + "}";
    }
  }
}
