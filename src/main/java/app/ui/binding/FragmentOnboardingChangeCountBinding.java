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
import l2.a_2;
import l2.b_2;

/**
 * Data binding class for fragment_onboarding_change_count.xml
 */
public final class FragmentOnboardingChangeCountBinding implements a_2 {
  private final ConstraintLayout root;

  public final MaterialCardView cardImage;

  public final TextView description;

  public final ImageView image;

  public final LinearLayout layoutText;

  public final TextView title;

  /**
   * Private; only bind builds it, and only once all five children were found.
   */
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
  public ConstraintLayout b() {
    return root;
  }

  @NonNull
  public static FragmentOnboardingChangeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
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
      id = R.ResourceIds.card_image;
      MaterialCardView cardImage = (MaterialCardView) b_2.a(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The description field is filled from the id named desc. Renaming either one must keep this
      // pairing.
      id = R.ResourceIds.desc;
      TextView description = (TextView) b_2.a(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ResourceIds.image;
      ImageView image = (ImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ResourceIds.layout_text;
      LinearLayout layoutText = (LinearLayout) b_2.a(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.ResourceIds.title;
      TextView title = (TextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOnboardingChangeCountBinding((ConstraintLayout) rootView, cardImage,
          description, image, layoutText, title);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
