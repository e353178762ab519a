/*
 * Converts dp to pixels with the system display density, rounded to the nearest int: 10dp at
 * density 2.5 gives 25.
 */
package app.common.extensions;

import android.content.res.Resources;

import kotlin.math.MathKt;
public final class DimensionUtils {
    public static final DimensionUtils INSTANCE = new DimensionUtils();

    private DimensionUtils() {}

    public final int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return MathKt.roundToInt(dp * density);
    }
}
