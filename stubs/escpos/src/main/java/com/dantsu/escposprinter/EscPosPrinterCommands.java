/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here.
 */
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.UnsupportedEncodingException;

/** ESC/POS commands sent through one printer connection. */
public class EscPosPrinterCommands {
    /**
     * Each method writes its command or text bytes through the one connection and returns this for
     * chaining, with send() called last; connect() must come first, since it resets the printer
     * and selects the code page that printText encodes with (windows-1252 when none is given).
     * feedPaper splits large feeds into steps of at most 255 dots, so 600 dots goes out as 255,
     * 255 and 90.
     */
    public static final byte[] RESET_PRINTER = {0x1B, 0x40};
    public static final byte[] TEXT_ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] TEXT_ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] TEXT_ALIGN_RIGHT = {0x1B, 0x61, 0x02};
    public static final byte[] CUT_PAPER = {0x1D, 0x56, 0x01};

    private final DeviceConnection printerConnection;
    private final EscPosCharsetEncoding charsetEncoding;

    public EscPosPrinterCommands(DeviceConnection printerConnection) {
        this(printerConnection, null);
    }

    public EscPosPrinterCommands(DeviceConnection printerConnection, EscPosCharsetEncoding charsetEncoding) {
        this.printerConnection = printerConnection;
        this.charsetEncoding = charsetEncoding != null ? charsetEncoding : new EscPosCharsetEncoding("windows-1252", 16);
    }

    public DeviceConnection getConnection() {
        return printerConnection;
    }

    /** Opens the connection and resets the printer to its default state with this code page. */
    public EscPosPrinterCommands connect() throws EscPosConnectionException {
        this.printerConnection.connect().write(RESET_PRINTER);
        this.printerConnection.write(charsetEncoding.getCommand());
        return this;
    }

    public void disconnect() {
        this.printerConnection.disconnect();
    }

    public boolean isConnected() {
        return this.printerConnection.isConnected();
    }

    public EscPosPrinterCommands setAlign(byte[] align) {
        this.printerConnection.write(align);
        return this;
    }

    public EscPosPrinterCommands printText(String text) throws EscPosConnectionException {
        try {
            this.printerConnection.write(text.getBytes(charsetEncoding.getName()));
        } catch (UnsupportedEncodingException e) {
            throw new EscPosConnectionException("Unsupported charset: " + charsetEncoding.getName());
        }
        return this;
    }

    /** Raw bytes, such as an image command made by PrinterTextParserImg. */
    public EscPosPrinterCommands printBytes(byte[] bytes) {
        this.printerConnection.write(bytes);
        return this;
    }

    /** A QR code of the data, each module size dots wide (1 to 16), error correction level M. */
    public EscPosPrinterCommands printQRCode(String data, int size) throws EscPosConnectionException {
        byte[] payload;
        try {
            payload = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new EscPosConnectionException(e.getMessage());
        }
        int moduleSize = Math.max(1, Math.min(16, size));
        int storeLength = payload.length + 3;
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) moduleSize});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (storeLength & 0xFF), (byte) ((storeLength >> 8) & 0xFF), 0x31, 0x50, 0x30});
        this.printerConnection.write(payload);
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30});
        return this;
    }

    public EscPosPrinterCommands newLine() {
        this.printerConnection.write(new byte[]{0x0A});
        return this;
    }

    /** Feeds the paper by the given number of dots. */
    public EscPosPrinterCommands feedPaper(int dots) {
        int left = dots;
        while (left > 0) {
            int step = Math.min(255, left);
            this.printerConnection.write(new byte[]{0x1B, 0x4A, (byte) step});
            left -= step;
        }
        return this;
    }

    public EscPosPrinterCommands cutPaper() {
        this.printerConnection.write(CUT_PAPER);
        return this;
    }

    public void send() throws EscPosConnectionException {
        this.printerConnection.send();
    }
}
