/*
 * View binding for the two_button_constraint layout, whose root is a ConstraintLayout. bind looks
 * up two buttons, two icons, and two texts in a fixed order, throws naming the first one missing,
 * and otherwise passes them to the constructor, whose parameter order decides which field each
 * view lands in. inflate builds the tree, optionally attaches it, and calls bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import ua.in.checkbox.R;

public final class TwoButtonConstraintBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the view with id first_button.
     */
    public final Button buttonNegative;
    public final ImageView firstIcon;
    /**
     * Holds the view with id firstLabel.
     */
    public final TextView secondLabel;
    /**
     * Holds the view with id second_button.
     */
    public final Button buttonPositive;
    public final ImageView secondIcon;
    public final TextView textMessage;
    private final ConstraintLayout rootView;

    private TwoButtonConstraintBinding( ConstraintLayout rootView,  Button buttonNegative,  Button buttonPositive,  ImageView firstIcon,  ImageView secondIcon,  TextView secondLabel,  TextView textMessage) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.textMessage = textMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TwoButtonConstraintBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {
        // Inflated detached and added only when z is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.two_button_constraint, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TwoButtonConstraintBinding bind( View view) {
        // By constructor order, first_button becomes buttonNegative and second_button becomes
        // buttonPositive.
        int i = R.id.first_button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.second_button;
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                // first_icon and second_icon map to firstIcon and secondIcon.
                i = R.id.first_icon;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.second_icon;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        // This view is the sixth constructor argument, so it is stored in the
                        // secondLabel field.
                        i = R.id.firstLabel;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // textMessage is looked up under second_text, not a second_label id.
                            i = R.id.second_text;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root cast requires a ConstraintLayout, and every other view
                                // here has already been checked for null.
                                return new TwoButtonConstraintBinding((ConstraintLayout) view, button, button2, imageView, imageView2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // i holds the last id attempted. For example, if both buttons exist but first_icon does
        // not, the message names first_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
