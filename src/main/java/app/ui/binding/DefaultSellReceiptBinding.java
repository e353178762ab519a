/*
 * Holds typed references to the views of the fragment_new_default_sell_receipt layout, so callers
 * reach them without doing their own id lookups. inflate builds that layout and passes the new
 * root to bind. bind finds each required child by id and wraps the total area in its own
 * ReceiptButtonBinding. It stops with a NullPointerException that names the first id it cannot
 * find. getRoot returns the outer ConstraintLayout, which is also exposed as contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class DefaultSellReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addProductsButton;

  @NonNull
  public final LinearLayout discountButton;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final LinearLayout createProductButton;

  @NonNull
  public final FrameLayout noDataWrapper;

  @NonNull
  public final RecyclerView receiptDraftRecyclerView;

  /**
   * Same object as rootView, cast in bind, so changes made through either field act on the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout scanCodesButton;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding rather than a View: the included total area's views are reached through it.
   */
  @NonNull
  public final ReceiptButtonBinding totalWrapper;

  private DefaultSellReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addProductsButton, @NonNull LinearLayout discountButton,
      @NonNull LinearLayout buttonsWrapper, @NonNull LinearLayout createProductButton,
      @NonNull FrameLayout noDataWrapper, @NonNull RecyclerView receiptDraftRecyclerView,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout scanCodesButton,
      @NonNull TextView titleText, @NonNull ReceiptButtonBinding totalWrapper) {
    this.rootView = rootView;
    this.addProductsButton = addProductsButton;
    this.discountButton = discountButton;
    this.buttonsWrapper = buttonsWrapper;
    this.createProductButton = createProductButton;
    this.noDataWrapper = noDataWrapper;
    this.receiptDraftRecyclerView = receiptDraftRecyclerView;
    this.contentRoot = contentRoot;
    this.scanCodesButton = scanCodesButton;
    this.titleText = titleText;
    this.totalWrapper = totalWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSellReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_default_sell_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs on the fresh root, a layout lacking any required id fails right here at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static DefaultSellReceiptBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so whichever step breaks out of the block,
    // the error below names exactly that view.
    int id;
    // Each lookup that returns null breaks out of this labeled block; the return at its end runs
    // only when every lookup succeeded. Lookups run in a fixed order, so if both addProductsButton
    // and scanCodesButton are absent only addProductsButton is reported.
    missingId: {
      id = R.id.addProductsButton;
      LinearLayout addProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductsButton == null) {
        break missingId;
      }

      id = R.id.button_add_discount;
      LinearLayout discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.createProductButton;
      LinearLayout createProductButton = ViewBindings.findChildViewById(rootView, id);
      if (createProductButton == null) {
        break missingId;
      }

      id = R.id.noDataWrapper;
      FrameLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noDataWrapper == null) {
        break missingId;
      }

      id = R.id.receiptDraftRecyclerView;
      RecyclerView receiptDraftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDraftRecyclerView == null) {
        break missingId;
      }

      // No lookup here, only a cast of the root, so id is left unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.scanCodesButton;
      LinearLayout scanCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCodesButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalWrapper;
      View totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }
      // The included root is found as a plain View and then handed to the nested binding, which
      // looks up its own children.
      ReceiptButtonBinding binding_totalWrapper = ReceiptButtonBinding.bind(totalWrapper);

      return new DefaultSellReceiptBinding((ConstraintLayout) rootView, addProductsButton,
          discountButton, buttonsWrapper, createProductButton, noDataWrapper,
          receiptDraftRecyclerView, contentRoot, scanCodesButton, titleText, binding_totalWrapper);
    }
    // getResourceName gives the full package:type/entry form; for example, a layout without
    // totalWrapper yields a message ending in id/totalWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
