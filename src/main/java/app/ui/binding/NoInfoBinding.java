/*
 * Wraps an already inflated no-info layout whose root is a LinearLayout, exposing its arrow image
 * and inner no-info layout. bind finds both by id and throws a NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.in.checkbox.R;

public final class NoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout noInfoLayout;

  private NoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout noInfoLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.noInfoLayout = noInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.layout_no_info;
      LinearLayout noInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInfoLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException only after both children were found, since it
      // happens here rather than first.
      return new NoInfoBinding((LinearLayout) rootView, arrowImage, noInfoLayout);
    }
    // Reached only by a break; id is R.id.image_arrow or R.id.layout_no_info, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
