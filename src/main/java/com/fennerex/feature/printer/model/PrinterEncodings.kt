package com.fennerex.feature.printer.model

/**
 * The encodings offered when a printer is added: ESC/POS code page numbers of the standard (Epson)
 * table with the charset the text is encoded in. Other pairs can be entered by hand.
 */
enum class PrinterEncodings(val encoding: PrinterEncoding) {
    /** PC866 Cyrillic #2, the default of existing printers. */
    CP866_17(PrinterEncoding(17, PrinterCharset.CP866.value)),

    /** WPC1251 Cyrillic. */
    CP1251_46(PrinterEncoding(46, PrinterCharset.CP1251.value)),
}
