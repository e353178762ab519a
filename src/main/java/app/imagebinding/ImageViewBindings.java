/*
 * Static helper that sets an ImageView's image from a drawable resource id.
 */
package app.imagebinding;

import android.widget.ImageView;

public abstract class ImageViewBindings {

    public static final void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
