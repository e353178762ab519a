/*
 * Holds typed references to the sign-in screen's views, so callers reach them without their own
 * lookups. The inflate overloads build the view tree from the activity_sign_in layout and pass it
 * to bind. bind resolves each required child by id and builds the holder through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so a
 * holder never carries a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ImageButton appSettingsButton;

  @NonNull
  public final View backgroundWrapper;

  /**
   * The same object as root, because bind casts the root view itself instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout signInWrapper;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySignInBinding(@NonNull CoordinatorLayout root,
      @NonNull ImageButton appSettingsButton, @NonNull View backgroundWrapper,
      @NonNull CoordinatorLayout rootLayout, @NonNull ConstraintLayout signInWrapper,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.appSettingsButton = appSettingsButton;
    this.backgroundWrapper = backgroundWrapper;
    this.rootLayout = rootLayout;
    this.signInWrapper = signInWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself, which bind
    // needs, and not the parent. Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails the break leaves it holding that
    // view's id for the message. For example, if backgroundWrapper is absent, the search stops
    // there and toolbar is never looked up.
    int id;
    missingId: {
      id = R.id.appSettingsButton;
      ImageButton appSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsButton == null) {
        break missingId;
      }

      id = R.id.backgroundWrapper;
      View backgroundWrapper = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWrapper == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only the descendants of
      // rootView. A root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.signInWrapper;
      ConstraintLayout signInWrapper = ViewBindings.findChildViewById(rootView, id);
      if (signInWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySignInBinding((CoordinatorLayout) rootView, appSettingsButton,
          backgroundWrapper, rootLayout, signInWrapper, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
