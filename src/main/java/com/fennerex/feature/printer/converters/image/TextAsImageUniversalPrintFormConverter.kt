/*
 * Turns text and QR codes into bitmaps, then into the DantSu ESC/POS tag markup as hexadecimal
 * image tags, so the printer needs no font or QR support of its own. All sizes come from the
 * printer's paperType. The lazily built printerSize is shared by every method and only serves the
 * bitmap-to-hex conversion. qrCodeText reuses imageText, so QR codes take the same scaling and
 * strip path as other images.
 */
package com.fennerex.feature.printer.converters.image

import android.content.Context
import android.graphics.Bitmap
import com.dantsu.escposprinter.connection.DeviceConnection
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.TextPrintFormRenderer
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import formatting.ImageProcessor
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.EscPosPrinterSize

/**
 * Печатает текст и QR-коды в виде изображений
 */
internal class TextAsImageUniversalPrintFormConverter(
    private val context: Context,
    private val printer: Printer
) : TextPrintFormRenderer {

    /**
     * Built with no connection because it only supplies size data; 203 is passed as the library's
     * dots-per-inch argument.
     */
    private val printerSize: EscPosPrinterSize by lazy {
        EscPosPrinter(
            null as DeviceConnection?, 203, printer.paperType.printWidthMm.toFloat(),
            printer.paperType.charactersInLine
        )
    }

    /**
     * The bitmap is fitted and padded to printWidthPx (384 for MM58), then split into strips. Each
     * strip becomes its own centered image tag on a new line, with no separator between them.
     */
    override fun imageText(bitmap: Bitmap): String {
        return ImageProcessor.fitToWidth(bitmap, printer.paperType.printWidthPx)
            .let { ImageProcessor.padToWidth(it, printer.paperType.printWidthPx) }
            .let { ImageProcessor.splitIntoStrips(it, 100) }
            .joinToString(separator = "") {
                "\n[C]<img>${PrinterTextParserImg.bitmapToHexadecimalString(printerSize, it)}</img>"
            }
    }

    /**
     * Each line is cut into chunks of charactersInLine: with MM58 (32), a 70-char line gives 32,
     * 32 and 6 chars. The chunks are grouped five at a time, and each group is drawn as one
     * bitmap: 12 chunks give images of 5, 5 and 2 lines. Empty lines give no chunks and vanish.
     */
    override fun linedText(text: String): String {
        // сначала разбиваем все по символам
        val lines = text.split("\n")
            .map { s -> s.chunked(printer.paperType.charactersInLine) }
            .flatten()
            .chunked(5)
            .map { ImageProcessor.renderLines(context, it, printer.paperType.printWidthPx) }

        // Empty input gives no images, so only the prefix and postfix remain: "\n[L]\n[L]".
        return lines.joinToString(
            separator = "",
            transform = { bp -> "\n[L]<img>${PrinterTextParserImg.bitmapToHexadecimalString(printerSize, bp)}</img>" },
            prefix = "\n[L]",
            postfix = "\n[L]",
        )
    }

    override fun qrCodeText(data: String): String {
        return ImageProcessor.qrBitmap(data, 300)
            .let { imageText(it) }
    }
}
