/*
 * Wraps the view tree of activity_fkch4_issuance and gives typed access to its root and to the
 * fragment container with id navigationHost. Each inflate overload builds the tree and hands it to
 * bind. A caller can also pass an existing tree straight to bind. Only bind calls the private
 * constructor, so every instance has all three references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/** View binding for {@code activity_fkch4_issuance.xml}. */
public final class ActivityFkch4IssuanceBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout root;

  @NonNull public final FragmentContainerView navigationHost;

  /**
   * Holds the same CoordinatorLayout object as root, because bind casts rootView once for each
   * field.
   */
  @NonNull public final CoordinatorLayout container;

  private ActivityFkch4IssuanceBinding(
      @NonNull CoordinatorLayout root,
      @NonNull FragmentContainerView navigationHost,
      @NonNull CoordinatorLayout container) {
    this.root = root;
    this.navigationHost = navigationHost;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFkch4IssuanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFkch4IssuanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters.
    // When the flag is true the view is added afterwards, and parent must then be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_fkch4_issuance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFkch4IssuanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records each id before its lookup, so the exception after the block names the view that
      // was not found.
      id = R.id.navigationHost;
      FragmentContainerView navigationHost = ViewBindings.findChildViewById(rootView, id);
      if (navigationHost == null) {
        break missingId;
      }

      // The root is itself the container, so no lookup is done. A root of another type fails this
      // cast with ClassCastException rather than the missing-view message.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new ActivityFkch4IssuanceBinding((CoordinatorLayout) rootView, navigationHost,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
