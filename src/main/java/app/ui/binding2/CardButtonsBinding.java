/*
 * View binding for a card whose ConstraintLayout root holds two buttons, an image and two text
 * views. bind looks up each child by ID in a fixed order and throws on the first one that is
 * missing. The root also serves as the container field. The constructor copies four of the views
 * into alias fields, so each of those views can be reached under two names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardButtonsBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton primaryButton;
    /**
     * Same object as rootView, since bind passes the root view for both.
     */
    public final ConstraintLayout container;
    public final ImageView image;
    public final MaterialButton secondaryButton;
    public final TextView title;
    /**
     * Found by the generic text ID, while title comes from the card title ID.
     */
    public final TextView titleText;

    /**
     * The same views under the names the file download screen uses for its error card: the card,
     * its message text, and the primary (retry) and secondary (cancel) buttons.
     */
    public final ConstraintLayout errorWrapper;
    public final TextView errorText;
    public final MaterialButton retryButton;
    public final MaterialButton cancelButton;

    private CardButtonsBinding(
            ConstraintLayout rootView,
            MaterialButton primaryButton,
            TextView title,
            ConstraintLayout container,
            ImageView image,
            MaterialButton secondaryButton,
            TextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.title = title;
        this.container = container;
        this.image = image;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        // Aliases point at the same view objects, not copies, so changing errorText also changes
        // titleText, and likewise for the other pairs.
        this.errorWrapper = container;
        this.errorText = titleText;
        this.retryButton = primaryButton;
        this.cancelButton = secondaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardButtonsBinding bind(View view) {
        // id is reassigned before each lookup, so on failure the exception names the child that
        // was not found; for example, a missing image gives a message naming the image ID.
        int id = ua.in.checkbox.R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ua.in.checkbox.R.id.cardTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The root is cast only after the first two lookups succeed, so a root of the
                // wrong type shows up as a ClassCastException only when those children exist.
                final ConstraintLayout container = (ConstraintLayout) view;
                id = ua.in.checkbox.R.id.image;
                final ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = ua.in.checkbox.R.id.secondaryButton;
                    final MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
                    if (secondaryButton != null) {
                        id = ua.in.checkbox.R.id.text;
                        final TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            return new CardButtonsBinding(container, primaryButton, title, container, image, secondaryButton, titleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
