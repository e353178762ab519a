package com.fennerex.feature.printer.converters.universal

import android.graphics.Bitmap
import bf.a_2
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.Align
import com.fennerex.feature.printer.model.TextPrintFormRenderer
import df.e_2
import app.printing.AlignmentParser as AlignParser
import app.printing.TextWrapper
import ze.b_2
import ze.d_2

/**
 * Теговый конвертор
 */
internal class UniversalPrintFormConverter(
    private val printer: Printer
) : TextPrintFormRenderer {

    private val printerSize: d_2 by lazy {
        b_2(
            null as a_2?,
            203,
            printer.paperType.printWidthMm.toFloat(),
            printer.paperType.charactersInLine
        )
    }

    override fun linedText(text: String): String {
        // Each input line is wrapped, then gets its own alignment tag, and the lines are joined
        // again with newlines.
        return text.split("\n")
            .map { s -> TextWrapper.wrap(s, printer.paperType.charactersInLine) }
            .map { s -> formatAligned(s) }
            .joinToString(separator = "\n")
    }

    override fun imageText(
        bitmap: Bitmap
    ): String {
        val img = e_2.b(printerSize, bitmap)
        return "\n[C]<img>$img</img>\n"
    }

    override fun qrCodeText(data: String): String {
        // The QR code is left to the printer's qrcode tag rather than being sent as a bitmap.
        val size = 25
        return "\n[C]<qrcode size='$size'>$data</qrcode>\n"
    }

    /**
     * The when is exhaustive, so a new Align value needs a letter here.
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
