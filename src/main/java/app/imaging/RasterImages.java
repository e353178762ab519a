package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Steps that turn a bitmap into an ESC/POS raster image (GS v 0): scaling, grey levels, black/white
 * dots and the packed command bytes.
 */
public abstract class RasterImages {

    /** Grey level at or below which a dot is printed black. */
    private static final int BLACK_THRESHOLD = 127;

    /** Joins the byte arrays in order; null arrays are skipped. */
    public static byte[] concatBytes(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Grey level of every pixel, [row][column], 0 black to 255 white. Transparent pixels count as
     * white paper.
     */
    public static int[][] toGrayscale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] grey = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int alpha = Color.alpha(pixel);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // Blend over white by the alpha channel.
                grey[y][x] = (luminance * alpha + 255 * (255 - alpha)) / 255;
            }
        }
        return grey;
    }

    /** true for the dots to print black, [row][column]. */
    public static boolean[][] toBitRows(int[][] grey) {
        boolean[][] rows = new boolean[grey.length][];
        for (int y = 0; y < grey.length; y++) {
            rows[y] = new boolean[grey[y].length];
            for (int x = 0; x < grey[y].length; x++) {
                rows[y][x] = grey[y][x] <= BLACK_THRESHOLD;
            }
        }
        return rows;
    }

    /**
     * The GS v 0 command printing the rows, width dots wide (a multiple of 8; shorter rows are
     * padded white), followed by cutMarginLines blank rows so the image clears the cutter.
     */
    public static byte[] packRows(boolean[][] rows, int width, int cutMarginLines) {
        int bytesPerRow = (width + 7) / 8;
        int height = rows.length + Math.max(0, cutMarginLines);
        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < rows.length; y++) {
            boolean[] row = rows[y];
            int limit = Math.min(row.length, bytesPerRow * 8);
            for (int x = 0; x < limit; x++) {
                if (row[x]) {
                    data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
