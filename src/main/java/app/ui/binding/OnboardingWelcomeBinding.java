/*
 * Binds the welcome onboarding page (onboarding_fragment_welcome), a ConstraintLayout, to its
 * image card, image, title and description. It follows the same inflate-then-bind path as the
 * shift page but requires a fourth child, the MaterialCardView with id card_image, which is looked
 * up first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.in.checkbox.R;

public final class OnboardingWelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView cardImage;

    /**
     * This field is filled from the view with id desc.
     */
    public final TextView description;

    public final ImageView image;

    public final TextView title;

    private OnboardingWelcomeBinding(ConstraintLayout rootView, MaterialCardView cardImage,
            TextView description, ImageView image, TextView title) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    public static OnboardingWelcomeBinding bind(View view) {
        // The lookup order is card_image, desc, image, title, so a page missing card_image throws
        // at once with that name without searching the rest.
        int id = R.id.card_image;
        final MaterialCardView cardImage = (MaterialCardView) ViewBindings.findChildViewById(
                view, id);
        if (cardImage != null) {
            id = R.id.desc;
            final TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
            if (desc != null) {
                id = R.id.image;
                final ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(view,
                            id);
                    if (title != null) {
                        return new OnboardingWelcomeBinding((ConstraintLayout) view,
                                cardImage,
                                desc,
                                image,
                                title);
                    }
                }
            }
        }
        // The int id is resolved to its resource name for the message, which is carried by a
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static OnboardingWelcomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The page is inflated unattached so the method returns its root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_fragment_welcome,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
