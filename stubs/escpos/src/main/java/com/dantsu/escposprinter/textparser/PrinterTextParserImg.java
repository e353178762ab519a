/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here.
 */
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinterSize;

/** Turns bitmaps into the hexadecimal image data of the <img> tag of formatted text. */
public class PrinterTextParserImg {

    /**
     * The bitmap as a GS v 0 raster command in hexadecimal, scaled down to the printer's width when
     * wider. Pixels darker than half grey are printed.
     */
    public static String bitmapToHexadecimalString(EscPosPrinterSize printerSize, Bitmap bitmap) {
        Bitmap source = bitmap;
        int maxWidth = printerSize.getPrinterWidthPx();
        if (maxWidth > 0 && source.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round((float) source.getHeight() * maxWidth / source.getWidth()));
            source = Bitmap.createScaledBitmap(source, maxWidth, height, true);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // Transparent pixels are paper.
                if (Color.alpha(pixel) > 127 && grey < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return bytesToHexadecimalString(command);
    }

    public static String bytesToHexadecimalString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString().toUpperCase();
    }

    public static byte[] hexadecimalStringToBytes(String hexString) throws NumberFormatException {
        String hex = hexString.trim();
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("Odd number of hexadecimal digits");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
