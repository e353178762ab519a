/*
 * Wraps the dialog_offline layout. inflate builds the view tree without attaching it, optionally
 * adds it to a parent itself, and passes the root to bind. bind looks up seven required child
 * views by id and keeps them in public final fields, while the root stays private behind getRoot.
 * bind fails fast: the first id whose view is absent ends the search and is reported by resource
 * name in a NullPointerException, so a half-filled binding is never returned.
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

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class DialogOfflineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView link;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    /**
     * Looked up by R.id.regex, not by an id matching the field name.
     */
    @NonNull
    public final ImageView regexIcon;

    @NonNull
    public final TextView title;

    private DialogOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
                                 @NonNull TextView link, @NonNull TextView message,
                                 @NonNull MaterialButton negativeButton,
                                 @NonNull MaterialButton positiveButton, @NonNull ImageView regexIcon,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.link = link;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.regexIcon = regexIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout parameters,
     * and attaching is done afterwards through addView. When attachToParent is true, parent must
     * therefore be non-null.
     */
    @NonNull
    public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOfflineBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of missingId it still names the view
        // that was not found. For example, if link is absent, the break leaves id equal to
        // R.id.link and the description already found is discarded.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            MaterialButton negativeButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            MaterialButton positiveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.regex;
            ImageView regexIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (regexIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind was given a root of
            // another type; each child cast above does the same for a view of the wrong class.
            return new DialogOfflineBinding((LinearLayout) rootView, description, link, message,
                    negativeButton, positiveButton, regexIcon, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
