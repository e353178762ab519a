/*
 * Gives typed access to the views of fragment_internet_payment: a cancel button, two linear
 * layouts, a progress bar, a scroll view, a text view and the CoordinatorLayout root. inflate
 * builds the tree and passes it to bind. bind checks six ids in order and either returns a binding
 * with every field set or throws NullPointerException naming the first id not found. The linear
 * layout of id layout_link is reachable both as the linkLayout field and through getLayoutLink.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** View binding for {@code fragment_internet_payment.xml}. */
public final class FragmentInternetPaymentBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout root;

  /**
   * Field names differ from ids: cancelButton is button_cancel, instructionsLayout is
   * layout_instructions and linkText is text_link.
   */
  @NonNull public final Button cancelButton;

  @NonNull public final LinearLayout instructionsLayout;

  @NonNull public final LinearLayout linkLayout;

  @NonNull public final ProgressBar loader;

  /**
   * Same object as root, because bind casts rootView for both.
   */
  @NonNull public final CoordinatorLayout container;

  /**
   * Looked up by id under the root; it is not the root itself.
   */
  @NonNull public final NestedScrollView scrollView;

  @NonNull public final TextView linkText;

  private FragmentInternetPaymentBinding(
      @NonNull CoordinatorLayout root,
      @NonNull Button cancelButton,
      @NonNull LinearLayout instructionsLayout,
      @NonNull LinearLayout linkLayout,
      @NonNull ProgressBar loader,
      @NonNull CoordinatorLayout container,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView linkText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.instructionsLayout = instructionsLayout;
    this.linkLayout = linkLayout;
    this.loader = loader;
    this.container = container;
    this.scrollView = scrollView;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /** The view of id layout_link under the name its id gives. */
  @NonNull
  public LinearLayout getLayoutLink() {
    return linkLayout;
  }

  @NonNull
  public static FragmentInternetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so parent only provides layout parameters.
    // The view is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_internet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being looked up. If button_cancel is present but layout_instructions is
      // not, the checks stop there and the message names layout_instructions.
      id = R.id.button_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_instructions;
      LinearLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_link;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // No lookup for the root. A rootView that is not a CoordinatorLayout throws
      // ClassCastException before scrollView and text_link are checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new FragmentInternetPaymentBinding((CoordinatorLayout) rootView, cancelButton,
          instructionsLayout, linkLayout, loader, container, scrollView, linkText);
    }
    // Reached only by a break. getResourceName gives the full resource name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
