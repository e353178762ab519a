/*
 * Binds the dialog_pre_payment_actions layout under a NestedScrollView root: a return-receipt row,
 * an image and an order-number text. bind checks three ids in order and throws
 * NullPointerException with the resource name of the first one missing. inflate inflates against
 * the parent without attaching and attaches only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import ua.in.checkbox.R;

public final class PrePaymentActionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutReturnReceipt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textOrderNumber;

  /**
   * Private: only bind creates instances, after all three lookups have succeeded.
   */
  private PrePaymentActionsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutReturnReceipt, @NonNull ImageView icon,
      @NonNull TextView textOrderNumber) {
    this.rootView = rootView;
    this.layoutReturnReceipt = layoutReturnReceipt;
    this.icon = icon;
    this.textOrderNumber = textOrderNumber;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePaymentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pre_payment_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePaymentActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_return_receipt;
      LinearLayout layoutReturnReceipt = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnReceipt == null) {
        break missingId;
      }

      // The ImageView stored as icon is found under the id regex; the field name and the id
      // differ.
      id = R.id.regex;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a wrong root type surfaces as ClassCastException
      // only once all three children exist.
      return new PrePaymentActionsBinding((NestedScrollView) rootView, layoutReturnReceipt, icon,
          textOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
