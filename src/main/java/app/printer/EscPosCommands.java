/*
 * Holds ESC/POS command byte sequences as public, non-final static arrays. Trailing zero bytes act
 * as parameter placeholders. EscPosCommandBuilder reads ALIGNMENT for its alignment commands. It
 * also writes parameter bytes into SELECT_CODE_PAGE, SET_CHAR_SIZE, SELECT_FONT and CUT_PAPER_FEED
 * in place, so those arrays hold the values from the most recent call. PRINT_AND_FEED_UNITS is
 * cloned before it is changed, so it keeps its zero. Because every caller shares these arrays, a
 * write from anywhere changes what later commands send.
 */
package app.printer;

/**
 * Constants for ESC/POS printer commands.
 * 
 * These byte arrays control various printer features:
 * - Text formatting (bold, underline, size)
 * - Alignment (left, center, right)
 * - Paper handling (feed, cut)
 * - Printer initialization and status
 */
public abstract class EscPosCommands {

    // ==================== Initialization & Basic Control ====================

    public static byte[] INIT = new byte[]{0x1B, 0x40};
    public static byte[] LINE_FEED = new byte[]{0x0A};
    /**
     * Index 2 holds the feed amount. printAndFeed writes that byte into a clone, so this template
     * stays zero.
     */
    public static byte[] PRINT_AND_FEED_UNITS = new byte[]{0x1B, 0x4A, 0x00};
    public static byte[] FEED_LINES = new byte[]{0x1B, 0x64, 0x00};
    public static byte[] DEVICE_QUERY = new byte[]{0x1F, 0x11, 0x04};
    public static byte[] SET_TABS = new byte[]{0x1B, 0x42, 0x00, 0x00};

    // ==================== Paper Cutting ====================

    public static byte[] CUT_PAPER = new byte[]{0x1D, 0x56, 0x00};
    /**
     * Index 3 is overwritten in place by cutPaperWithFeed with a value from 0 to 255, and it keeps
     * the last value written.
     */
    public static byte[] CUT_PAPER_FEED = new byte[]{0x1D, 0x56, 0x42, 0x00};
    public static byte[] FULL_CUT = new byte[]{0x1B, 0x69};
    public static byte[] PARTIAL_CUT = new byte[]{0x1B, 0x6D};

    // ==================== Text Formatting ====================

    public static byte[] SET_CHAR_SPACING = new byte[]{0x1B, 0x20, 0x00};
    public static byte[] SET_PRINT_MODE = new byte[]{0x1B, 0x21, 0x00};
    /**
     * Index 2 is rewritten by encodeText with the width scale in the high nibble and the height
     * scale in the low nibble, for example 0x12.
     */
    public static byte[] SET_CHAR_SIZE = new byte[]{0x1D, 0x21, 0x00};
    public static byte[] REVERSE_MODE = new byte[]{0x1D, 0x42, 0x00};
    public static byte[] ROTATE_90 = new byte[]{0x1B, 0x56, 0x00};
    /**
     * Index 2 is set by encodeText to the font index it receives; EscPosPrinterAdapter passes 0.
     */
    public static byte[] SELECT_FONT = new byte[]{0x1B, 0x4D, 0x00};
    public static byte[] BOLD_ON = new byte[]{0x1B, 0x47, 0x00};
    public static byte[] EMPHASIS_ON = new byte[]{0x1B, 0x45, 0x00};
    public static byte[] UPSIDE_DOWN = new byte[]{0x1B, 0x7B, 0x00};
    public static byte[] UNDERLINE = new byte[]{0x1B, 0x2D, 0x00};

    // ==================== Chinese Mode ====================

    public static byte[] CHINESE_MODE_OFF = new byte[]{0x1C, 0x2E};
    /**
     * encodeText sends CHINESE_MODE_OFF before every text chunk; this opposite command is not used
     * by the builder.
     */
    public static byte[] CHINESE_MODE_ON = new byte[]{0x1C, 0x26};
    public static byte[] CHINESE_MODE_FONT = new byte[]{0x1C, 0x21, 0x00};
    public static byte[] CHINESE_UNDERLINE = new byte[]{0x1C, 0x2D, 0x00};
    public static byte[] CHINESE_SPACING = new byte[]{0x1C, 0x53, 0x00, 0x00};

    // ==================== Code Pages & Spacing ====================

    public static byte[] SELECT_CODE_PAGE = new byte[]{0x1B, 0x74, 0x00};
    public static byte[] DEFAULT_LINE_SPACING = new byte[]{0x1B, 0x32};
    public static byte[] LINE_SPACING = new byte[]{0x1B, 0x33, 0x00};

    // ==================== Alignment ====================

    public static byte[] ALIGNMENT = new byte[]{0x1B, 0x61, 0x00};

    // ==================== Position Control ====================

    public static byte[] LEFT_MARGIN = new byte[]{0x1D, 0x4C, 0x00, 0x00};
    public static byte[] ABSOLUTE_POSITION = new byte[]{0x1B, 0x24, 0x00, 0x00};
    public static byte[] RELATIVE_POSITION = new byte[]{0x1B, 0x5C, 0x00, 0x00};
    public static byte[] PRINT_WIDTH = new byte[]{0x1D, 0x57, 0x00, 0x00};

    // ==================== Status Commands ====================

    public static byte[] STATUS_REQUEST = new byte[]{0x10, 0x04, 0x00};
    public static byte[] PRINT_STATUS = new byte[]{0x10, 0x14, 0x00, 0x00, 0x00};
    public static byte[] PRINT_FORM_ESC_F = new byte[]{0x1B, 0x46, 0x00, 0x00, 0x00};

    // ==================== Barcode/QR ====================

    public static byte[] BARCODE_HRI_POSITION = new byte[]{0x1D, 0x48, 0x00};
    public static byte[] BARCODE_HEIGHT = new byte[]{0x1D, 0x68, (byte) 0xA2};
    public static byte[] BARCODE_WIDTH = new byte[]{0x1D, 0x77, 0x00};
    public static byte[] BARCODE_HRI_FONT = new byte[]{0x1D, 0x66, 0x00};
    public static byte[] QR_CODE_SIZE = new byte[]{0x1D, 0x78, 0x00};
    public static byte[] BARCODE_PRINT = new byte[]{0x1D, 0x6B, 0x41, 0x0C};
    /**
     * Uses the same 0x1B 0x5A prefix and seven-byte header layout that printChineseText builds.
     * Here the two trailing length bytes are zero.
     */
    public static byte[] QR_CODE_PARAMS = new byte[]{0x1B, 0x5A, 0x03, 0x03, 0x08, 0x00, 0x00};
}
