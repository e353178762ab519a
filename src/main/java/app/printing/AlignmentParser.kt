package app.printing

import com.fennerex.feature.printer.model.Align

/**
 * Reads the alignment of a preformatted receipt line from its padding: the receipt text comes laid
 * out for a fixed width, with centred lines padded by spaces on both sides and right-aligned lines
 * padded on the left only.
 */
internal object AlignmentParser {

    fun parse(line: String): Align {
        if (line.isBlank()) return Align.Left
        val leading = line.length - line.trimStart(' ').length
        val trailing = line.length - line.trimEnd(' ').length
        return when {
            leading == 0 -> Align.Left
            // Centring an odd number of spaces leaves one side a space longer.
            trailing > 0 && kotlin.math.abs(leading - trailing) <= 1 -> Align.Center
            trailing == 0 -> Align.Right
            else -> Align.Left
        }
    }
}
