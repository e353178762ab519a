/*
 * Holds a color value that means unset and a test that rejects unset or unusable ARGB ints.
 */
package resources;

public final class ColorUtils {
    private static final int unsetColor;

    public static final ColorUtils INSTANCE = new ColorUtils();

    static {
        unsetColor = 0;
    }

    private ColorUtils() {
    }

    public final int getUnsetColor() {
        return unsetColor;
    }

    public final boolean isValidColor(Integer num) {
        // Rejects null, 0, -1 (opaque white), a zero alpha byte (mask 0xFF000000) and a zero red
        // byte (mask 0x00FF0000); for example opaque green 0xFF00FF00 fails because its red byte
        // is zero.
        return (num == null || num.intValue() == unsetColor || num.intValue() == -1 || (num.intValue() & -16777216) == 0 || (num.intValue() & 16711680) == 0) ? false : true;
    }
}
