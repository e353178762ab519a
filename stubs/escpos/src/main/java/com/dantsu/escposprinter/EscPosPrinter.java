/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here. The formatted text keeps the library's
 * tags that the app writes: [L] [C] [R] at the start of column parts, <img>hex</img>,
 * <qrcode size='mm'>data</qrcode>; other tags (<b>, <u>, <font ...>) are dropped and their text
 * printed plain.
 */
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter extends EscPosPrinterSize {

    private static final Pattern ALIGN_TAG = Pattern.compile("\\[(L|C|R)\\]");
    private static final Pattern IMG_TAG = Pattern.compile("<img>(.*?)</img>", Pattern.DOTALL);
    private static final Pattern QR_TAG = Pattern.compile("<qrcode(?:\\s+size\\s*=\\s*['\"]?(\\d+)['\"]?)?\\s*>(.*?)</qrcode>", Pattern.DOTALL);
    private static final Pattern OTHER_TAG = Pattern.compile("</?[a-zA-Z][^>]*>");

    private EscPosPrinterCommands printer;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        this(printerConnection != null ? new EscPosPrinterCommands(printerConnection) : null, printerDpi, printerWidthMM, printerNbrCharactersPerLine);
    }

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine, EscPosCharsetEncoding charsetEncoding) throws EscPosConnectionException {
        this(printerConnection != null ? new EscPosPrinterCommands(printerConnection, charsetEncoding) : null, printerDpi, printerWidthMM, printerNbrCharactersPerLine);
    }

    /** With a null printer the object only describes a printer size (for image conversion). */
    public EscPosPrinter(EscPosPrinterCommands printer, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        if (printer != null) {
            this.printer = printer.connect();
        }
    }

    public EscPosPrinter disconnectPrinter() {
        if (this.printer != null) {
            this.printer.disconnect();
            this.printer = null;
        }
        return this;
    }

    public EscPosPrinterCommands getPrinterCommands() {
        return this.printer;
    }

    public EscPosPrinter printFormattedText(String text) throws EscPosConnectionException {
        return this.printFormattedText(text, 20f);
    }

    public EscPosPrinter printFormattedText(String text, float mmFeedPaper) throws EscPosConnectionException {
        return this.print(text, mmFeedPaper, false);
    }

    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        return this.printFormattedTextAndCut(text, 20f);
    }

    public EscPosPrinter printFormattedTextAndCut(String text, float mmFeedPaper) throws EscPosConnectionException {
        return this.print(text, mmFeedPaper, true);
    }

    private EscPosPrinter print(String text, float mmFeedPaper, boolean cut) throws EscPosConnectionException {
        // With no printer the library's printFormattedText returns without printing anything,
        // while this stub throws EscPosConnectionException instead.
        if (this.printer == null || !this.printer.isConnected()) {
            throw new EscPosConnectionException("Printer is not connected");
        }
        for (String line : text.split("\n", -1)) {
            printLine(line);
        }
        this.printer.setAlign(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
        this.printer.feedPaper(this.mmToPx(mmFeedPaper));
        if (cut) {
            this.printer.cutPaper();
        }
        this.printer.send();
        return this;
    }

    private void printLine(String line) throws EscPosConnectionException {
        Matcher img = IMG_TAG.matcher(line);
        Matcher qr = QR_TAG.matcher(line);
        byte[] align = leadingAlign(line);
        if (img.find()) {
            this.printer.setAlign(align);
            try {
                this.printer.printBytes(PrinterTextParserImg.hexadecimalStringToBytes(img.group(1)));
            } catch (NumberFormatException e) {
                throw new EscPosConnectionException("Bad image data: " + e.getMessage());
            }
            return;
        }
        if (qr.find()) {
            this.printer.setAlign(align);
            int sizeMm = qr.group(1) != null ? Integer.parseInt(qr.group(1)) : 20;
            // About 29 modules across a small code, so the module width in dots follows the size.
            this.printer.printQRCode(qr.group(2), this.mmToPx(sizeMm) / 29);
            this.printer.newLine();
            return;
        }
        this.printer.setAlign(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
        this.printer.printText(layoutColumns(line));
        this.printer.newLine();
    }

    private static byte[] leadingAlign(String line) {
        Matcher m = ALIGN_TAG.matcher(line);
        if (m.find()) {
            switch (m.group(1)) {
                case "C":
                    return EscPosPrinterCommands.TEXT_ALIGN_CENTER;
                case "R":
                    return EscPosPrinterCommands.TEXT_ALIGN_RIGHT;
                default:
                    break;
            }
        }
        return EscPosPrinterCommands.TEXT_ALIGN_LEFT;
    }

    /**
     * Lays out the column parts of one line in the printer's characters: [L] parts from the left,
     * [R] parts against the right edge, [C] parts centred. Text longer than the line is kept whole
     * and wraps on the printer.
     */
    private String layoutColumns(String line) {
        List<String> aligns = new ArrayList<>();
        List<String> parts = new ArrayList<>();
        Matcher m = ALIGN_TAG.matcher(line);
        int last = 0;
        String currentAlign = "L";
        while (m.find()) {
            if (m.start() > last || !parts.isEmpty()) {
                aligns.add(currentAlign);
                parts.add(line.substring(last, m.start()));
            }
            currentAlign = m.group(1);
            last = m.end();
        }
        aligns.add(currentAlign);
        parts.add(line.substring(last));

        int width = Math.max(1, this.printerNbrCharactersPerLine);
        StringBuilder left = new StringBuilder();
        StringBuilder center = new StringBuilder();
        StringBuilder right = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            String part = OTHER_TAG.matcher(parts.get(i)).replaceAll("");
            switch (aligns.get(i)) {
                case "C":
                    center.append(part);
                    break;
                case "R":
                    right.append(part);
                    break;
                default:
                    left.append(part);
                    break;
            }
        }
        int used = left.length() + center.length() + right.length();
        if (used >= width) {
            return left.toString() + center + right;
        }
        char[] out = new char[width];
        java.util.Arrays.fill(out, ' ');
        left.getChars(0, left.length(), out, 0);
        right.getChars(0, right.length(), out, width - right.length());
        if (center.length() > 0) {
            int start = Math.max(left.length(), Math.min((width - center.length()) / 2, width - right.length() - center.length()));
            center.getChars(0, center.length(), out, start);
        }
        // Trailing spaces are not printed.
        return new String(out).replaceAll("\\s+$", "");
    }
}
