/*
 * Coil transformation that crops an image to the requested aspect ratio and rounds its four
 * corners, each with its own radius. The constructor rejects bad radii. transform sizes the output
 * from the requested Size, centers the source on it through a shader, and fills a rounded-rect
 * path, so the area outside the corners stays transparent. key, equals and hashCode all depend on
 * the four radii, so differently rounded results are cached apart.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import coil.decode.DecodeUtils;
import coil.size.OriginalSize;
import coil.size.PixelSize;
import coil.size.Scale;
import coil.size.Size;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class RoundedCornersTransformation implements coil.transform.Transformation {
    private final float bottomLeft;
    private final float bottomRight;
    private final float topLeft;
    private final float topRight;

    // Radii flagged in mask fall back to 0.
    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is topLeft, 2 topRight, 4 bottomLeft and 8 bottomRight; for example, mask 5 zeroes
        // topLeft and bottomLeft and keeps the other two as passed.
        this((mask & 1) != 0 ? 0.0f : topLeft, (mask & 2) != 0 ? 0.0f : topRight, (mask & 4) != 0 ? 0.0f : bottomLeft, (mask & 8) != 0 ? 0.0f : bottomRight);
    }

    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        boolean z = true;
        // A negative radius throws, and so does NaN, because every comparison with NaN is false.
        if (!((topLeft >= 0.0f && topRight >= 0.0f) && bottomLeft >= 0.0f && bottomRight >= 0.0f)) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
    }

    @Override
    public Object transform(coil.bitmap.BitmapPool bitmapPool, Bitmap bitmap, Size size, Continuation continuation) {
        int outputWidth;
        int outputHeight;
        Paint paint = new Paint(3);
        if (size instanceof PixelSize) {
            // With FILL the multiplier is the larger of the two target-to-source ratios, and
            // dividing the target by it gives the target's aspect ratio at source scale: a 200x100
            // source with a 100x100 target gives multiplier 1.0 and an output of 100x100.
            double multiplier = DecodeUtils.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), ((PixelSize) size).getWidth(), ((PixelSize) size).getHeight(), Scale.FILL);
            outputWidth = MathKt.roundToInt(((PixelSize) size).getWidth() / multiplier);
            outputHeight = MathKt.roundToInt(((PixelSize) size).getHeight() / multiplier);
        } else if (size instanceof OriginalSize) {
            outputWidth = bitmap.getWidth();
            outputHeight = bitmap.getHeight();
        } else {
            // Any Size other than these two kinds throws.
            throw new NoWhenBranchMatchedException();
        }
        Bitmap output = bitmapPool.get(outputWidth, outputHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // A pooled bitmap can still hold old pixels, so it is cleared to transparent before
        // drawing; otherwise stale content would show outside the rounded corners.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Centers the source bitmap inside the output.
        Matrix matrix = new Matrix();
        // In the 200x100 to 100x100 example the shift is -50 on x and 0 on y, which crops 50
        // pixels from each side.
        matrix.setTranslate((outputWidth - bitmap.getWidth()) / 2.0f, (outputHeight - bitmap.getHeight()) / 2.0f);
        // CLAMP repeats the edge pixels wherever the output reaches past the shifted source.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // addRoundRect takes x and y radius pairs clockwise from the top-left, so bottomRight
        // comes before bottomLeft; each corner uses the same radius on both axes.
        float[] radii = new float[8];
        radii[0] = this.topLeft;
        radii[1] = this.topLeft;
        radii[2] = this.topRight;
        radii[3] = this.topRight;
        radii[4] = this.bottomRight;
        radii[5] = this.bottomRight;
        radii[6] = this.bottomLeft;
        radii[7] = this.bottomLeft;
        RectF rect = new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }

    @Override
    public String key() {
        // All four radii go into the key, so results with different rounding get separate cache
        // entries.
        return RoundedCornersTransformation.class.getName() + '-' + this.topLeft + ',' + this.topRight + ',' + this.bottomLeft + ',' + this.bottomRight;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedCornersTransformation) || this.topLeft != ((RoundedCornersTransformation) other).topLeft || this.topRight != ((RoundedCornersTransformation) other).topRight || this.bottomLeft != ((RoundedCornersTransformation) other).bottomLeft || this.bottomRight != ((RoundedCornersTransformation) other).bottomRight) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return (((((Float.floatToIntBits(this.topLeft) * 31) + Float.floatToIntBits(this.topRight)) * 31) + Float.floatToIntBits(this.bottomLeft)) * 31) + Float.floatToIntBits(this.bottomRight);
    }

    @Override
    public String toString() {
        return "RoundedCornersTransformation(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ')';
    }
}
