/*
 * Binds an add-button item whose root LinearLayout is also exposed as addButtonContainer, together
 * with its count, subtitle and title TextViews. There is no inflate here; callers pass an already
 * inflated view to bind. bind checks the three text views in order and throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class ItemAddButtonBinding implements ViewBinding {
    /**
     * The same object as addButtonContainer, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout addButtonContainer;

    @NonNull
    public final TextView addButtonCount;

    @NonNull
    public final TextView addButtonSubtitle;

    @NonNull
    public final TextView addButtonTitle;

    /**
     * Private, so every instance comes from bind with all three text views found.
     */
    private ItemAddButtonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addButtonContainer,
            @NonNull TextView addButtonCount, @NonNull TextView addButtonSubtitle,
            @NonNull TextView addButtonTitle) {
        this.rootView = rootView;
        this.addButtonContainer = addButtonContainer;
        this.addButtonCount = addButtonCount;
        this.addButtonSubtitle = addButtonSubtitle;
        this.addButtonTitle = addButtonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemAddButtonBinding bind(@NonNull View rootView) {
        // the root view is also exposed as addButtonContainer
        LinearLayout addButtonContainer = (LinearLayout) rootView;
        // Holds the id of the current lookup, so after a break the error names the view that was
        // missing.
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find addButtonCount
            id = R.id.addButtonCount;
            TextView addButtonCount = ViewBindings.findChildViewById(rootView, id);
            if (addButtonCount == null) {
                break MISSING_id;
            }

            // find addButtonSubtitle
            id = R.id.addButtonSubtitle;
            // Like the other lookups, this searches below rootView; a null sends control to the
            // error after the block.
            TextView addButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (addButtonSubtitle == null) {
                break MISSING_id;
            }

            // find addButtonTitle
            id = R.id.addButtonTitle;
            TextView addButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (addButtonTitle == null) {
                break MISSING_id;
            }

            // addButtonContainer is passed twice, once as the private root and once as the public
            // field.
            return new ItemAddButtonBinding(addButtonContainer, addButtonContainer, addButtonCount, addButtonSubtitle, addButtonTitle);
        }
        // Runs only after a break; the message uses the resource name of the id that failed.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
