package formatting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import qrcode.QrCodeGenerator
import kotlin.math.ceil
import kotlin.math.min

/**
 * Bitmap steps for printers that get everything as images: fitting to the paper, cutting into
 * strips the printer buffer takes, and drawing text lines and QR codes.
 */
object ImageProcessor {

    /** Text size for rendered lines, in printer dots, before any shrinking to fit the width. */
    private const val TEXT_SIZE = 24f

    /** Scales the bitmap down to the width, keeping its proportions; a narrower one is kept. */
    fun fitToWidth(bitmap: Bitmap, width: Int): Bitmap {
        if (bitmap.width <= width) return bitmap
        val height = maxOf(1, (bitmap.height.toLong() * width / bitmap.width).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** Centres the bitmap on a white bitmap exactly width wide. */
    fun padToWidth(bitmap: Bitmap, width: Int): Bitmap {
        if (bitmap.width == width) return bitmap
        val padded = Bitmap.createBitmap(width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(padded).apply {
            drawColor(Color.WHITE)
            drawBitmap(bitmap, ((width - bitmap.width) / 2).toFloat(), 0f, null)
        }
        return padded
    }

    /** Cuts the bitmap into strips of at most stripHeight rows, top to bottom. */
    fun splitIntoStrips(bitmap: Bitmap, stripHeight: Int): List<Bitmap> {
        if (bitmap.height <= stripHeight) return listOf(bitmap)
        val count = ceil(bitmap.height / stripHeight.toDouble()).toInt()
        return (0 until count).map { index ->
            val top = index * stripHeight
            Bitmap.createBitmap(bitmap, 0, top, bitmap.width, min(stripHeight, bitmap.height - top))
        }
    }

    /**
     * Draws the lines in a monospace font, black on white, width dots wide; the font shrinks when
     * the longest line would not fit.
     */
    fun renderLines(context: Context, lines: List<String>, width: Int): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            typeface = Typeface.MONOSPACE
            textSize = TEXT_SIZE
        }
        val widest = lines.maxOfOrNull { paint.measureText(it) } ?: 0f
        if (widest > width) paint.textSize = TEXT_SIZE * width / widest
        val lineHeight = ceil(paint.fontSpacing).toInt()
        val bitmap = Bitmap.createBitmap(width, maxOf(1, lineHeight * lines.size), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, 0f, index * lineHeight - paint.ascent(), paint)
        }
        return bitmap
    }

    /** A square QR code of the data, size dots wide. */
    fun qrBitmap(data: String, size: Int): Bitmap = QrCodeGenerator.generate(data, size, Color.BLACK).blockingGet()
}
