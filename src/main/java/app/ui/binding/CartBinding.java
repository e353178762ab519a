/*
 * Binds the cart layout, whose root is a FrameLayout, to its single RecyclerView child, either for
 * an existing view tree via bind or after inflating fragment_cart via inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Class for handling binding of cart fragment layout elements.
 */
public final class CartBinding implements ViewBinding {
  private final FrameLayout rv;

  public final RecyclerView receiptDraftRecyclerView;

  private CartBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
    this.rv = frameLayout;
    this.receiptDraftRecyclerView = recyclerView;
  }

  /**
   * The RecyclerView is the only required child. If it is absent the exception names
   * receiptDraftRecyclerView, and a root that is not a FrameLayout fails the cast with
   * ClassCastException instead.
   */
  public static CartBinding bind(View view) {
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
        R.id.receiptDraftRecyclerView);
    if (recyclerView != null) {
      return new CartBinding((FrameLayout) view, recyclerView);
    } else {
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(
              R.id.receiptDraftRecyclerView)));
    }
  }

  @Override
  public FrameLayout getRoot() {
    return this.rv;
  }

  public static CartBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // The parent is passed only for layout parameters. Adding the view separately when z is true
    // keeps the inflated root, not the parent, as the view handed to bind.
    View inflate = layoutInflater.inflate(R.layout.fragment_cart, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
