/*
 * Binds the edit-discount popup layout, a LinearLayout root with two LinearLayout children, one
 * for delete and one for edit. They are resolved through bind, either on an existing view or after
 * inflate builds one from layout_edit_discount_popup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Class for handling the binding of the edit discount popup layout.
 */
public final class EditDiscountPopupBinding implements ViewBinding {
  private final LinearLayout rv;

  public final LinearLayout layoutDelete;
  public final LinearLayout layoutEdit;

  private EditDiscountPopupBinding(LinearLayout linearLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3) {
    this.rv = linearLayout;
    this.layoutDelete = linearLayout2;
    this.layoutEdit = linearLayout3;
  }

  /**
   * layout_delete is looked up first and layout_edit second. i carries the ID of whichever lookup
   * returned null, so the thrown message names the first missing one.
   */
  public static EditDiscountPopupBinding bind(View view) {
    int i = R.id.layout_delete;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      i = R.id.layout_edit;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
      if (linearLayout2 != null) {
        return new EditDiscountPopupBinding((LinearLayout) view, linearLayout, linearLayout2);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(i)));
  }

  @Override
  public LinearLayout getRoot() {
    return this.rv;
  }

  public static EditDiscountPopupBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Attach is false here so bind receives the inflated LinearLayout. With z true it is then
    // added to viewGroup.
    View inflate = layoutInflater.inflate(R.layout.layout_edit_discount_popup, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
