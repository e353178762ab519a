/*
 * Coil transformation that turns an image gray. The static block builds one shared color filter
 * with zero saturation, and transform draws the input through that filter onto a same-sized bitmap
 * taken from the pool.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import coil.size.Size;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so every instance is interchangeable: equals, hashCode and key depend only on
 * the class.
 */
public final class GrayscaleTransformation implements coil.transform.Transformation {
    private static final Companion Companion = new Companion(null);
    private static final ColorMatrixColorFilter colorFilter;

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 removes all color from each pixel and keeps only its brightness.
        colorMatrix.setSaturation(0.0f);
        Unit unit = Unit.INSTANCE;
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public Object transform(coil.bitmap.BitmapPool pool, Bitmap input, Size size, Continuation continuation) {
        // Flags 3 combine anti-aliasing (1) and bitmap filtering (2).
        Paint paint = new Paint(3);
        paint.setColorFilter(colorFilter);
        // The output keeps the input's width and height; when the input reports no config,
        // ARGB_8888 is used instead.
        Bitmap bitmap = pool.get(input.getWidth(), input.getHeight(), input.getConfig() != null ? input.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(input, 0.0f, 0.0f, paint);
        return bitmap;
    }

    @Override
    public String key() {
        // The class name serves as the cache key, which fits equals treating all instances as
        // equal.
        String name = GrayscaleTransformation.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "GrayscaleTransformation::class.java.name");
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return GrayscaleTransformation.class.hashCode();
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
