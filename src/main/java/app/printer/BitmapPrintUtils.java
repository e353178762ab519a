/*
 * Turns a bitmap into packed raster bytes for printing. The image is scaled to the requested width
 * rounded up to a multiple of 8 pixels, keeping its aspect ratio, then converted to grayscale,
 * turned into bit rows and packed with the given cut margin.
 */
package app.printer;

import android.graphics.Bitmap;

import app.imaging.RasterImages;

public abstract class BitmapPrintUtils {
   public static final byte[] toRasterBytes(Bitmap bitmap, int widthForPrinting, int cutMarginLines) {
      // Width and height are rounded up to whole bytes (multiples of 8 pixels)
      int widthFor8 = (widthForPrinting + 7) / 8 * 8;
      // Example: a 400x200 bitmap printed at width 380 gives widthFor8 384, scaledHeight
      // 384*200/400 = 192 and heightFor8 192.
      int scaledHeight = widthFor8 * bitmap.getHeight() / bitmap.getWidth();
      int heightFor8 = (scaledHeight + 7) / 8 * 8;
      Bitmap scaled;
      // A bitmap that already has the rounded width is used as is, so its height is not padded to
      // a multiple of 8.
      if (bitmap.getWidth() != widthFor8) {
         scaled = RasterImages.scaleBitmap(bitmap, widthFor8, heightFor8);
      } else {
         scaled = bitmap;
      }

      return RasterImages.packRows(RasterImages.toBitRows(RasterImages.toGrayscale(scaled)), widthFor8, cutMarginLines);
   }
}
