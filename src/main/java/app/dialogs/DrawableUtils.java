/*
 * Stateless singleton of Drawable helpers that load resources, fail on a missing drawable, and
 * apply a tint colour to a drawable or a view's background.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableUtils {
    public static final DrawableUtils instance = new DrawableUtils();

    public final Drawable getTintedDrawable(int drawableResId, int color, Context context) {
        Drawable drawable = getDrawable(drawableResId, context);
        // Wrapping and then mutating gives a drawable with its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        Drawable mutated = wrapped.mutate();
        DrawableCompat.setTint(mutated, color);
        return mutated;
    }

    public final Drawable getDrawable(int drawableResId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // Throws if ContextCompat returns null, so callers never get a null drawable.
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    public final void setBackgroundTint(View view, int color) {
        Drawable background = view.getBackground();
        // A view with no background is left unchanged.
        if (background != null) {
            Drawable mutated = DrawableCompat.wrap(background).mutate();
            DrawableCompat.setTint(mutated, color);
        }
    }

    public final void setBackgroundTintFromResource(View view, int colorId, Context context) {
        setBackgroundTint(view, ContextCompat.getColor(context, colorId));
    }

    private DrawableUtils() {
    }
}
