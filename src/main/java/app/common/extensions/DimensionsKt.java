/*
 * Integer-dp shortcut that widens to float and delegates to DimensionUtils.dpToPx.
 */
package app.common.extensions;

public abstract class DimensionsKt {
    public static final int dpToPx(int value) {
        return DimensionUtils.INSTANCE.dpToPx(value);
    }
}
