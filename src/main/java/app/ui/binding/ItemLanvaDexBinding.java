/*
 * Binds the item_receipt_position layout, a FrameLayout that wraps an included receipt layout.
 * bind finds the included view by the id receipt and throws NullPointerException naming that id if
 * it is absent. Otherwise it delegates to ReceiptBinding.bind, so the nested views are reached
 * through the receipt field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.in.checkbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Data binding class for item_receipt_position.xml
 */
public final class ItemLanvaDexBinding implements ViewBinding {
  private final FrameLayout root;

  public final ReceiptBinding receipt;

  private ItemLanvaDexBinding(@NonNull FrameLayout root, @NonNull ReceiptBinding receipt) {
    this.root = root;
    this.receipt = receipt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLanvaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanvaDexBinding bind(@NonNull View rootView) {
    View receipt = ViewBindings.findChildViewById(rootView, R.id.receipt);
    if (receipt == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.receipt)
          )
      );
    }
    // ReceiptBinding.bind receives the found child view rather than rootView.
    ReceiptBinding binding_receipt = ReceiptBinding.bind(receipt);


    // The FrameLayout cast is unchecked, so a root of another type throws ClassCastException.
    return new ItemLanvaDexBinding((FrameLayout) rootView, binding_receipt);
  }
}
