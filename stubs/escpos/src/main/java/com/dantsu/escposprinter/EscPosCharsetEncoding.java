/*
 * Stand-in for the library ESCPOS-ThermalPrinter-Android (com.dantsu.escposprinter), which cannot be
 * had for this build. Only the members the app uses are here.
 */
package com.dantsu.escposprinter;

/** The Java charset text is encoded in, and the printer's code page number (ESC t n) for it. */
public class EscPosCharsetEncoding {
    private final String charsetName;
    private final byte[] charsetCommand;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.charsetCommand = new byte[]{0x1B, 0x74, (byte) escPosCharsetId};
    }

    public String getName() {
        return charsetName;
    }

    public byte[] getCommand() {
        return charsetCommand;
    }
}
