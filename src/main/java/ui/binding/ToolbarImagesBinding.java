/*
 * View binding for the toolbar_images layout, whose root is a Toolbar. bind resolves three
 * ImageViews, a LinearLayout, and two TextViews in a fixed order, stops at the first one absent
 * with an exception naming it, and otherwise stores all of them with the root in public fields.
 * inflate builds the tree, optionally attaches it, and delegates to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;


import ua.in.checkbox.R;

public final class ToolbarImagesBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout contentLayout;
    /**
     * Holds the view with id first_image.
     */
    public final ImageView imageEndIconAdditional;
    /**
     * Holds the view with id second_image.
     */
    public final ImageView imageEndIconMain;
    public final TextView textSubtitle;
    /**
     * Holds the view with id third_image.
     */
    public final ImageView imageStartIcon;
    public final TextView titleView;
    private final Toolbar rootView;

    private ToolbarImagesBinding( Toolbar rootView,  ImageView imageEndIconAdditional,  ImageView imageEndIconMain,  ImageView imageStartIcon,  LinearLayout contentLayout,  TextView titleView,  TextView textSubtitle) {
        this.rootView = rootView;
        this.imageEndIconAdditional = imageEndIconAdditional;
        this.imageEndIconMain = imageEndIconMain;
        this.imageStartIcon = imageStartIcon;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static ToolbarImagesBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup, boolean z) {
        // Inflated detached so that bind sees the layout's own root; attaching when z is true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.toolbar_images, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ToolbarImagesBinding bind( View view) {
        // Lookups run first_image, second_image, third_image, content_layout, title_view,
        // second_text, and i keeps the id of the one in progress.
        int i = R.id.first_image;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.second_image;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.third_image;
                // By constructor order the three images become imageEndIconAdditional,
                // imageEndIconMain, and imageStartIcon, respectively.
                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.content_layout;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.title_view;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // textSubtitle is looked up under second_text.
                            i = R.id.second_text;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root cast requires the bound view to be a Toolbar, or it
                                // throws ClassCastException.
                                return new ToolbarImagesBinding((Toolbar) view, imageView, imageView2, imageView3, linearLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // The message names the first absent id. For example, if the three images exist but
        // content_layout does not, i equals R.id.content_layout here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
