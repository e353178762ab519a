package app.printing

import com.fennerex.feature.printer.model.Align

/**
 * Breaks receipt lines that are longer than the paper allows. Words are kept whole where they fit;
 * a word longer than a line is cut. The padding that carries a line's alignment (see
 * AlignmentParser) is kept on lines that fit and dropped by content once the printer aligns them.
 */
object TextWrapper {

    /** The line in pieces of at most width characters. */
    fun wrapText(line: String, width: Int): List<String> {
        if (width <= 0 || line.length <= width) return listOf(line)
        val pieces = ArrayList<String>()
        var current = StringBuilder()
        for (word in line.trim().split(' ').filter { it.isNotEmpty() }) {
            var rest = word
            while (rest.isNotEmpty()) {
                val needed = if (current.isEmpty()) rest.length else current.length + 1 + rest.length
                when {
                    needed <= width -> {
                        if (current.isNotEmpty()) current.append(' ')
                        current.append(rest)
                        rest = ""
                    }
                    current.isNotEmpty() -> {
                        pieces.add(current.toString())
                        current = StringBuilder()
                    }
                    else -> {
                        pieces.add(rest.take(width))
                        rest = rest.drop(width)
                    }
                }
            }
        }
        if (current.isNotEmpty() || pieces.isEmpty()) pieces.add(current.toString())
        return pieces
    }

    fun joinLines(lines: List<String>): String = lines.joinToString("\n")

    /** wrapText joined back into one string with newlines. */
    fun wrap(line: String, width: Int): String = joinLines(wrapText(line, width))

    /** The text of a line without the padding that only served its alignment. */
    fun content(line: String): String = when (AlignmentParser.parse(line)) {
        Align.Left -> line.trimEnd(' ')
        Align.Center, Align.Right -> line.trim(' ')
    }
}
