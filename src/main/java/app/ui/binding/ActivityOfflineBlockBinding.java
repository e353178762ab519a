/*
 * Gives typed access to the views of activity_offline_block: three text views, an image, two
 * buttons and an included toolbar wrapped in its own AppBarToolbarBinding. Both inflate overloads
 * create the tree and finish in bind. bind looks up each view in a fixed order, stops at the first
 * one missing and throws a NullPointerException naming it. Only bind calls the private
 * constructor, so every instance has all eight references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.binding2.AppBarToolbarBinding;
import ua.in.checkbox.R;

/** View binding for {@code activity_offline_block.xml}. */
public final class ActivityOfflineBlockBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  /**
   * Field names differ from layout ids: description is desc, description2 is desc2, exportButton
   * is exportDb, image is img and stopOfflineButton is stopOffline.
   */
  @NonNull public final TextView description;

  @NonNull public final TextView description2;

  @NonNull public final MaterialButton exportButton;

  @NonNull public final ImageView image;

  @NonNull public final MaterialButton stopOfflineButton;

  @NonNull public final TextView title;

  /**
   * This is a nested binding, not a view. The views inside it are reached through it, and its root
   * is the view of id toolbarLayout.
   */
  @NonNull public final AppBarToolbarBinding toolbarLayout;

  private ActivityOfflineBlockBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView description,
      @NonNull TextView description2,
      @NonNull MaterialButton exportButton,
      @NonNull ImageView image,
      @NonNull MaterialButton stopOfflineButton,
      @NonNull TextView title,
      @NonNull AppBarToolbarBinding toolbarLayout) {
    this.root = root;
    this.description = description;
    this.description2 = description2;
    this.exportButton = exportButton;
    this.image = image;
    this.stopOfflineButton = stopOfflineButton;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOfflineBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater only takes layout parameters from parent.
    // The view is added below, and a true flag with a null parent ends in a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_offline_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and each one records its id first. If both desc and title
      // are missing, the error names desc.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.exportDb;
      MaterialButton exportDb = ViewBindings.findChildViewById(rootView, id);
      if (exportDb == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.stopOffline;
      MaterialButton stopOffline = ViewBindings.findChildViewById(rootView, id);
      if (stopOffline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The included layout is found as a plain View and then passed to AppBarToolbarBinding.bind,
      // which checks the views inside it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      AppBarToolbarBinding bindingToolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      // rootView is cast only after all seven lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityOfflineBlockBinding((ConstraintLayout) rootView, desc, desc2, exportDb, img,
          stopOffline, title, bindingToolbarLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
