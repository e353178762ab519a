/*
 * Binds the fragment_onboarding_change_count layout, rooted at a ConstraintLayout, to an image
 * card, an image and two text views inside a text container. inflate builds the layout and passes
 * its root to bind. bind looks up five children in order and throws NullPointerException naming
 * the first id that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Data binding class for fragment_onboarding_change_count.xml
 */
public final class FragmentOnboardingChangeCountBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialCardView cardImage;

  public final TextView description;

  public final ImageView image;

  public final LinearLayout layoutText;

  public final TextView title;

  private FragmentOnboardingChangeCountBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView cardImage, @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout layoutText, @NonNull TextView title) {
    this.root = root;
    this.cardImage = cardImage;
    this.description = description;
    this.image = image;
    this.layoutText = layoutText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOnboardingChangeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters, and addView attaches the root afterwards. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_change_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChangeCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_image;
      MaterialCardView cardImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The description field comes from the id desc; the id, not the field name, decides the
      // lookup.
      id = R.id.desc;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, even after all five lookups have passed.
      return new FragmentOnboardingChangeCountBinding((ConstraintLayout) rootView, cardImage,
          description, image, layoutText, title);
    }
    // id still equals the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
