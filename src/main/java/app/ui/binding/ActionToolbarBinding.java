/*
 * Binds the action toolbar layout: bind finds the reset button, then the title, and wraps them
 * with the root. Both inflate forms create the layout and go through bind, so a missing view is
 * reported as soon as the toolbar is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * View binding for layout_action_toolbar: the toolbar title with its reset button. Both views are
 * required.
 */
public final class ActionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActionToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton resetButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent, which bind
    // requires; attaching to the parent happens just after.
    View root = inflater.inflate(R.layout.layout_action_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The reset button is looked up first, so when both views are absent the error names
    // resetButton.
    missingId: {
      id = R.id.resetButton;
      ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActionToolbarBinding((LinearLayout) rootView, resetButton, toolbarTitle);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
