/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here.
 */
package com.dantsu.escposprinter;

/** The printable area of a printer: resolution, paper width and characters per line. */
public abstract class EscPosPrinterSize {
    public static final float INCH_TO_MM = 25.4f;

    protected int printerDpi;
    protected float printerWidthMM;
    protected int printerNbrCharactersPerLine;
    protected int printerWidthPx;
    protected int printerCharSizeWidthPx;

    protected EscPosPrinterSize(int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        this.printerDpi = printerDpi;
        this.printerWidthMM = printerWidthMM;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
        int printingWidthPx = this.mmToPx(this.printerWidthMM);
        // Whole characters only, so the width is a multiple of the character width.
        this.printerWidthPx = printerNbrCharactersPerLine > 0
                ? printingWidthPx / printerNbrCharactersPerLine * printerNbrCharactersPerLine
                : printingWidthPx;
        this.printerCharSizeWidthPx = printerNbrCharactersPerLine > 0 ? printingWidthPx / printerNbrCharactersPerLine : 0;
    }

    public int getPrinterDpi() {
        return printerDpi;
    }

    public float getPrinterWidthMM() {
        return printerWidthMM;
    }

    public int getPrinterNbrCharactersPerLine() {
        return printerNbrCharactersPerLine;
    }

    public int getPrinterWidthPx() {
        return printerWidthPx;
    }

    public int getPrinterCharSizeWidthPx() {
        return printerCharSizeWidthPx;
    }

    public int mmToPx(float mmSize) {
        return Math.round(mmSize * ((float) this.printerDpi) / EscPosPrinterSize.INCH_TO_MM);
    }
}
