/*
 * Wraps the activity_download_file layout: a CoordinatorLayout root holding a
 * FragmentContainerView with id container. Both inflate overloads inflate without attaching, then
 * add the root to the parent only when asked. bind looks up the one required child and throws
 * NullPointerException carrying its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import ua.in.checkbox.R;

public final class DownloadFileBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  private DownloadFileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container, @NonNull CoordinatorLayout coordinatorRoot) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorRoot = coordinatorRoot;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes that need a parent to resolve them are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_download_file, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // the code after the block turns into the message.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is reused as coordinatorRoot, so rootView must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      return new DownloadFileBinding((CoordinatorLayout) rootView, container, coordinatorRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
