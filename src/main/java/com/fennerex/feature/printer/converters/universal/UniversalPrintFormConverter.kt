/*
 * Builds DantSu ESC/POS tag markup that leaves text, alignment and QR drawing to the printer. Text
 * is wrapped to the paper's charactersInLine and tagged line by line. Images go in unscaled,
 * encoded as hex through a lazily built size holder.
 */
package com.fennerex.feature.printer.converters.universal

import android.graphics.Bitmap
import com.dantsu.escposprinter.connection.DeviceConnection
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.Align
import com.fennerex.feature.printer.model.TextPrintFormRenderer
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import app.printing.AlignmentParser as AlignParser
import app.printing.TextWrapper
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.EscPosPrinterSize

/**
 * Теговый конвертор
 */
internal class UniversalPrintFormConverter(
    private val printer: Printer
) : TextPrintFormRenderer {

    /**
     * Created without a connection because it only provides size data for
     * bitmapToHexadecimalString.
     */
    private val printerSize: EscPosPrinterSize by lazy {
        EscPosPrinter(
            null as DeviceConnection?,
            203,
            printer.paperType.printWidthMm.toFloat(),
            printer.paperType.charactersInLine
        )
    }

    /**
     * Each source line is wrapped, then given an alignment tag, and the results are joined with
     * "\n".
     */
    override fun linedText(text: String): String {
        return text.split("\n")
            .map { s -> TextWrapper.wrap(s, printer.paperType.charactersInLine) }
            .map { s -> formatAligned(s) }
            .joinToString(separator = "\n")
    }

    /**
     * The bitmap is neither scaled nor split, so its width must already fit the paper.
     */
    override fun imageText(
        bitmap: Bitmap
    ): String {
        val img = PrinterTextParserImg.bitmapToHexadecimalString(printerSize, bitmap)
        return "\n[C]<img>$img</img>\n"
    }

    override fun qrCodeText(data: String): String {
        // The printer draws the QR code from the native qrcode tag, and data is inserted as is.
        val size = 25
        return "\n[C]<qrcode size='$size'>$data</qrcode>\n"
    }

    /**
     * AlignParser picks the tag, [L], [R] or [C], and TextWrapper.content supplies the text after
     * it. The when covers every Align constant, so a new constant will not compile until it is
     * mapped here.
     */
    private fun formatAligned(s: String): String {
        return "[${
            when (AlignParser.parse(s)) {
                Align.Left -> "L"
                Align.Right -> "R"
                Align.Center -> "C"
            }
        }]" + TextWrapper.content(s)
    }
}
