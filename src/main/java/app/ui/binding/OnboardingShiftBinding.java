/*
 * Binds the shift onboarding page (onboarding_fragment_shift), a ConstraintLayout, to its
 * description text, image and title. inflate produces the root unattached, and bind looks up the
 * three children in order, failing with the resource name of the first one that is missing.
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

import ua.in.checkbox.R;

public final class OnboardingShiftBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is filled from the view with id desc, not description.
     */
    public final TextView description;

    public final ImageView image;

    public final TextView title;

    private OnboardingShiftBinding(ConstraintLayout rootView, TextView description,
            ImageView image, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    public static OnboardingShiftBinding bind(View view) {
        // The lookup order is desc, image, title, and id tracks the current one, so a missing
        // image yields an exception naming image even though desc was found.
        int id = R.id.desc;
        final TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            id = R.id.image;
            final ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.title;
                final TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new OnboardingShiftBinding((ConstraintLayout) view, desc,
                            image,
                            title);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static OnboardingShiftBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_fragment_shift,
                parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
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
