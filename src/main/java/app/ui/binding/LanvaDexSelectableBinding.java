/*
 * Binds a selectable receipt row: a checkbox with its wrapper, a clickable wrapper, an included
 * receipt layout, and a FrameLayout root. inflate() builds the layout detached and passes its root
 * to bind(). bind() resolves each child by ID, binds the included receipt through ReceiptBinding,
 * and throws with the name of the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennerex.application.ui.widgets.ImprovedCheckBox;

import ua.in.checkbox.R;

public final class LanvaDexSelectableBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImprovedCheckBox checkbox;

  @NonNull
  public final FrameLayout checkboxWrapper;

  @NonNull
  public final LinearLayout clickableWrapper;

  @NonNull
  public final ReceiptBinding receipt;

  @NonNull
  public final FrameLayout container;

  private LanvaDexSelectableBinding(@NonNull FrameLayout rootView,
      @NonNull ImprovedCheckBox checkbox, @NonNull FrameLayout checkboxWrapper,
      @NonNull LinearLayout clickableWrapper, @NonNull ReceiptBinding receipt,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxWrapper = checkboxWrapper;
    this.clickableWrapper = clickableWrapper;
    this.receipt = receipt;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvaDexSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind() gets the layout's own root rather than the parent;
    // attaching is done by hand below, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_receipt_position_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvaDexSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImprovedCheckBox checkbox = (ImprovedCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxWrapper;
      FrameLayout checkboxWrapper = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxWrapper == null) {
        break missingId;
      }

      id = R.id.clickableWrapper;
      LinearLayout clickableWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickableWrapper == null) {
        break missingId;
      }

      id = R.id.receipt;
      // The included layout is only checked for presence here; its inner views are resolved by
      // ReceiptBinding.bind, which can fail on its own.
      View receipt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }
      ReceiptBinding binding_receipt = ReceiptBinding.bind(receipt);

      // No lookup: container is the root view itself, so it cannot be missing, but the cast fails
      // if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new LanvaDexSelectableBinding((FrameLayout) rootView, checkbox, checkboxWrapper,
          clickableWrapper, binding_receipt, container);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
