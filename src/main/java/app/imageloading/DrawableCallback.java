/*
 * Receives the drawable for each loading outcome: result, placeholder or error image.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onSuccess(Drawable drawable);

    void onPlaceholder(Drawable drawable);

    void onError(Drawable drawable);

}
