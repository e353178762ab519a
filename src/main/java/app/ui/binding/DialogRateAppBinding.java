/*
 * Binds the rate-app dialog layout, a ConstraintLayout, to typed fields for its three buttons, its
 * close and icon images, and its message and title texts. inflate inflates dialog_rate_app
 * unattached, adds it to parent when asked, and passes the root to bind. bind resolves all seven
 * children in a fixed order and fails on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

public final class DialogRateAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonIssues;

    public final Button buttonNegative;

    public final Button buttonPositive;

    public final ImageView imageClose;

    public final ImageView imageIcon;

    public final TextView textMessage;

    public final TextView textTitle;

    private DialogRateAppBinding(ConstraintLayout rootView, Button buttonIssues,
            Button buttonNegative, Button buttonPositive, ImageView imageClose, ImageView imageIcon,
            TextView textMessage, TextView textTitle) {
        this.rootView = rootView;
        this.buttonIssues = buttonIssues;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imageClose = imageClose;
        this.imageIcon = imageIcon;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    public static DialogRateAppBinding bind(View view) {
        // Each lookup below is guarded by the one before, so they run in the order button_issues,
        // button_negative, button_positive, image_close, image_icon, text_message, text_title, and
        // id holds the last id tried. For example, if image_close is absent, the three buttons are
        // found, id is left at image_close, and the exception message ends with that resource's
        // name.
        int id = R.id.button_issues;
        final Button i = (Button) ViewBindings.findChildViewById(view, id);
        if (i != null) {
            id = R.id.button_negative;
            final Button number = (Button) ViewBindings.findChildViewById(view, id);
            if (number != null) {
                id = R.id.button_positive;
                final Button positive = (Button) ViewBindings.findChildViewById(view, id);
                if (positive != null) {
                    id = R.id.image_close;
                    final ImageView imageClose = (ImageView) ViewBindings.findChildViewById(view,
                            id);
                    if (imageClose != null) {
                        id = R.id.image_icon;
                        // imageLink holds the view with id image_icon and becomes the imageIcon
                        // field.
                        final ImageView imageLink = (ImageView) ViewBindings.findChildViewById(view,
                                id);
                        if (imageLink != null) {
                            id = R.id.text_message;
                            final TextView textMessage = (TextView) ViewBindings.findChildViewById(
                                    view, id);
                            if (textMessage != null) {
                                id = R.id.text_title;
                                final TextView title = (TextView) ViewBindings.findChildViewById(view,
                                        id);
                                if (title != null) {
                                    // Arguments must follow the constructor's parameter order; i,
                                    // number and positive are the issues, negative and positive
                                    // buttons.
                                    return new DialogRateAppBinding((ConstraintLayout) view, i, number, positive, imageClose, imageLink, textMessage, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id back into its full resource name string for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    public static DialogRateAppBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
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
