/*
 * Builds ESC/POS byte sequences from the templates in EscPosCommands by writing the caller's
 * parameters into their placeholder bytes. The feed, cut, text and GBK methods check their ranges
 * first and return null on bad input, so callers must check for null. encodeText and
 * cutPaperWithFeed write into the shared template arrays in place, while printAndFeed works on a
 * clone. The alignment methods copy the two-byte ESC a prefix from ALIGNMENT.
 */
package app.printer;

import java.io.UnsupportedEncodingException;

import app.imaging.RasterImages;

/**
 * Low-level ESC/POS command builder.
 * Contains all the byte-level logic for constructing printer commands.
 */
public abstract class EscPosCommandBuilder {

    // Returns null when input is invalid; callers must handle possible null results.
    public static byte[] printAndFeed(int feedUnits) {
        // The 0 to 255 check keeps the value within one unsigned byte. For example, 200 is stored
        // as (byte) -56, which the printer reads as 0xC8.
        if (feedUnits < 0 | feedUnits > 255) return null;
        // The template is cloned, so the shared PRINT_AND_FEED_UNITS keeps its zero parameter.
        byte[] cmd = EscPosCommands.PRINT_AND_FEED_UNITS.clone(); // в общем то тут одна команда
        cmd[2] = (byte) feedUnits;
        return RasterImages.concatBytes(cmd);
    }

    public static byte[] alignLeft() {
        // This returns the shared ALIGNMENT array itself, whose parameter byte is 0. Writing into
        // the result changes the constant.
        return EscPosCommands.ALIGNMENT;
    }

    public static byte[] alignCenter() {
        byte[] t = new byte[3];
        t[0] = EscPosCommands.ALIGNMENT[0];
        t[1] = EscPosCommands.ALIGNMENT[1];
        // Parameter 1 selects centering; alignRight uses 2 and alignLeft relies on the template's
        // 0.
        t[2] = (byte) 1;
        return t;
    }

    public static byte[] alignRight() {
        byte[] t = new byte[3];
        t[0] = EscPosCommands.ALIGNMENT[0];
        t[1] = EscPosCommands.ALIGNMENT[1];
        t[2] = (byte) 2;
        return t;
    }

    // Returns null when input is invalid; callers must handle possible null results.
    public static byte[] cutPaperWithFeed(int feedUnits) {
        if (feedUnits < 0 | feedUnits > 255) return null;
        // No copy is made, so the feed amount is written into the shared CUT_PAPER_FEED array and
        // stays there for later users.
        byte[] cmd = EscPosCommands.CUT_PAPER_FEED;
        cmd[3] = (byte) feedUnits;
        return RasterImages.concatBytes(cmd);
    }

    // Returns null when input is invalid; callers must handle possible null results.
    public static byte[] encodeText(String text,
                                    String charset,
                                    int codePage,
                                    int xScale,
                                    int yScale,
                                    int fontIndex) {

        // Null or empty text, or a code page outside 0 to 255, yields null. The charset, scales
        // and font are not checked here.
        if (codePage < 0x00 || codePage > 0xFF || text == null || "".equals(text) || text.length() < 1) {
            return null;
        }

        byte[] pText;
        try {
            pText = text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }


        // xScale and yScale index these tables, so they must be 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        byte[] scaleByte = new byte[]{(byte) 0x00, (byte) 0x10, (byte) 0x20, (byte) 0x30};
        byte[] scale = new byte[]{(byte) 0x00, (byte) 0x01, (byte) 0x02, (byte) 0x03};

        // Width goes in the high nibble and height in the low nibble. For example, xScale 1 and
        // yScale 2 give 0x10 + 0x02 = 0x12. These three writes change the shared templates in
        // place.
        EscPosCommands.SET_CHAR_SIZE[2] = (byte) (scaleByte[xScale] + scale[yScale]);
        EscPosCommands.SELECT_CODE_PAGE[2] = (byte) codePage;
        EscPosCommands.SELECT_FONT[2] = (byte) fontIndex;
        // The order is size, Chinese mode off, code page, font, then the encoded text.
        return RasterImages.concatBytes(
                EscPosCommands.SET_CHAR_SIZE,
                EscPosCommands.CHINESE_MODE_OFF,
                EscPosCommands.SELECT_CODE_PAGE,
                EscPosCommands.SELECT_FONT,
                pText);
    }

    // Returns null when input is invalid; callers must handle possible null results.
    public static byte[] printChineseText(String text,
                                          int charSpacing,
                                          int fontSelect,
                                          int fontSize) {
        // text is not null-checked, so a null text passes this check and then throws
        // NullPointerException at getBytes.
        if (charSpacing < 0 | charSpacing > 19 | fontSelect < 0 | fontSelect > 3 | fontSize < 1 | fontSize > 8)
            return null;
        byte[] temp;
        try {
            temp = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // Seven header bytes are followed by the GBK-encoded text.
        byte[] data = new byte[7 + temp.length];
        data[0] = (byte) 0x1B;
        data[1] = (byte) 0x5A;
        data[2] = (byte) charSpacing;
        data[3] = (byte) fontSelect;
        data[4] = (byte) fontSize;
        // The length is stored little-endian in two bytes. For example, 300 bytes gives 0x2C then
        // 0x01. Lengths above 65535 keep only their low 16 bits.
        data[5] = (byte) ((temp.length) & 0xFF);
        data[6] = (byte) (((temp.length) & 0xFF00) >> 8);
        System.arraycopy(temp, 0, data, 7, temp.length);
        return data;
    }
}
