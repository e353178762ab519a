/*
 * Gives typed access to the views of onboarding_fragment_product: a title, a description and an
 * image under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks
 * desc, image and title in order and either returns a binding with all fields set or throws
 * NullPointerException naming the first missing id.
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

import ua.in.checkbox.R;

/** View binding for {@code onboarding_fragment_product.xml}. */
public final class OnboardingFragmentProductBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  /**
   * Read from the view of id desc.
   */
  @NonNull public final TextView description;

  @NonNull public final ImageView image;

  @NonNull public final TextView title;

  private OnboardingFragmentProductBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView description,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only takes layout parameters from parent.
    // The view is added below, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.onboarding_fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup. If image and title are both missing, the message names
      // image, because title is never reached.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new OnboardingFragmentProductBinding((ConstraintLayout) rootView, desc, image, title);
    }
    // Runs only after a break, and getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
