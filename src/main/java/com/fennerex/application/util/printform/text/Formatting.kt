package com.fennerex.application.util.printform.text

import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang3.StringUtils
import org.apache.commons.text.WordUtils

/**
 * Aligns multiple lines of string to center by width.
 * Alongside with the lines that wouldn't fit width will be added.
 *
 * @param width maximal width of all lines in the result string.
 * @param fill not required argument. The substring which would put between left / right gap
 *             between the string (e.g. symbol of space, dot '.', dash '-' and so on).
 *
 * @return result string of lines joined by \n sign.
 */
fun String.alignCenter(
    width: Int,
    fill: String? = null
) = this
    .splitLines(width)
    .map { it.centerText(width, fill) }
    .joinToString("\n")

/**
 * Aligns 2 gotten string-like arguments during text formatting.
 * The last row of the left part is joined with the first row of the right part,
 * which is aligned to the right; the remaining rows of the right part follow aligned to the right.
 *
 * @param leftPart string which will be aligned to left.
 * @param rightPart string which will be aligned to right.
 * @param fullWidth the maximal possible length of result string, including space gap.
 * @param rightWidth right part string width, without regard to possible wrapping.
 *
 * @return result string of both left and right parts aligned in a way described above separated by \n sign.
 */
fun formatTwoColumns(
    leftPart: String,
    rightPart: String,
    fullWidth: Int,
    rightWidth: Int = 0
): String {
    // With the default rightWidth of 0, both parts wrap to the full width.
    val leftWidth = fullWidth - rightWidth
    // Words longer than the width are broken, so every row fits it.
    val leftParts = leftPart.splitLines(leftWidth).toMutableList()
    // lines() returns at least one element even for an empty string, so removeLast and removeFirst
    // never meet an empty list.
    val leftPartLastRow = leftParts.removeLast()

    val rightParts = rightPart.splitLines(leftWidth).toMutableList()
    // Only this first right row may share a line with the left part. The remaining right rows
    // follow on their own lines.
    val rightPartLastRow = rightParts.removeFirst()

    // The strict comparison leaves room for at least one separating space. E.g. with fullWidth 32,
    // "Bread" and "12.50": 5 + 5 < 32, the right row is padded to 26, and the joined line is
    // exactly 32 chars.
    if (leftPartLastRow.length + rightPartLastRow.length < fullWidth) {
        leftParts.add("$leftPartLastRow ${rightPartLastRow.padLeft(fullWidth - leftPartLastRow.length - 1)}")
    } else {
        // When both rows don't fit together, the right row goes on its own line, right-aligned.
        leftParts.add(leftPartLastRow)
        // A null fill makes StringUtils pad with spaces.
        leftParts.add(rightPartLastRow.padLeft(fullWidth))
    }

    rightParts.forEach {
        leftParts.add(it.padLeft(fullWidth))
    }
    // Rows are joined without a trailing newline.
    return leftParts.joinToString("\n")
}

/**
 * Aligns multiple lines of string to left by width.
 * Alongside with the lines that wouldn't fit width will be added.
 *
 * @param width maximal width of all lines in the result string.
 * @param fill not required argument. The substring which would put on the right gap
 *             between the string (e.g. symbol of space, dot '.', dash '-' and so on).
 *
 * @return result string of lines joined by \n sign.
 */
fun String.alignLeft(
    width: Int,
    fill: String? = null
) = this
    .splitLines(width)
    .map { it.padRight(width, fill) }
    .joinToString("\n")

/**
 * Aligns multiple lines of string to right by width.
 * Alongside with the lines that wouldn't fit width will be added.
 *
 * @param width maximal width of all lines in the result string.
 * @param fill not required argument. The substring which would put on the left gap
 *             between the string (e.g. symbol of space, dot '.', dash '-' and so on).
 *
 * @return result string of lines joined by \n sign.
 */
fun String.alignRight(
    width: Int,
    fill: String? = null
) = this
    .splitLines(width)
    .map { it.padLeft(width, fill) }
    .joinToString("\n")

/**
 * Processes the value as a text, makes both left and right text margins equal
 * (or differs only by 1).
 *
 * @param totalCharsCount the total length of string portion, including text itself
 *                        and both left / right margins.
 * @param charToPad character literal used during word padding (e.g. space, dot or dash).
 *
 * @return The newly-created string of centred text.
 */
fun String.centerText(
    totalCharsCount: Int,
    charToPad: String?
): String = StringUtils.center(this, totalCharsCount, charToPad)

/**
 * The method which converts the price value (in copits) into human-friendly one,
 * e.g. 564.00
 *
 * @param value the initial price value in kopits, which will be formatted into a readable one.
 *
 * @return The price in readable format as a string.
 */
fun formatCurrency(value: BigDecimal): String = value
    .divide(BigDecimal(100))
    .setScale(2, RoundingMode.HALF_UP)
    .toPlainString()

/**
 * The method which converts the quantity value (in thousandths) into human-friendly one,
 * e.g. 2 or 0.500
 *
 * @param value the initial quantity value in thousandths, which will be formatted into a readable one.
 * @param isGram when true the result is rounded to a whole number, otherwise it keeps 3 decimal places.
 *
 * @return The quantity in readable format as a string.
 */
fun formatQuantity(value: BigDecimal, isGram: Boolean = false): String {
    // Grams are shown as whole numbers, other quantities with three decimals. HALF_UP rounds ties
    // away from zero: 1500 with isGram gives 2, -1500 gives -2, and 500 without it gives 0.500.
    val scale = if (isGram) {
        0
    } else {
        3
    }

    // Dividing by 1000 always terminates, so divide without a MathContext cannot throw.
    // toPlainString keeps the result out of exponent notation.
    return value
        .divide(BigDecimal(1000))
        .setScale(scale, RoundingMode.HALF_UP)
        .toPlainString()
}

/**
 * Places [charToPad] string right after the string until it will have [totalCharsCount] length.
 *
 * If length of the string is already >= of [totalCharsCount] - pads the string with nothing.
 *
 * @param totalCharsCount the total needed length of the string.
 * @param charToPad character literal used during padding.
 *
 * @return The newly-created string, with desired [totalCharsCount] length.
 */
fun String.padRight(totalCharsCount: Int, charToPad: String?): String =
    StringUtils.rightPad(this, totalCharsCount, charToPad)

/**
 * Places [charToPad] string right before the string until it will have [totalCharsCount] length.
 *
 * If length of the string is already >= of [totalCharsCount] - pads the string with nothing.
 *
 * @param totalCharsCount the total needed length of the string.
 * @param charToPad character literal used during padding.
 *
 * @return The newly-created string, with desired [totalCharsCount] length.
 */
fun String.padLeft(
    totalCharsCount: Int,
    charToPad: String? = null
): String = StringUtils.leftPad(this, totalCharsCount, charToPad)

/**
 * Wraps the string to [width] columns, breaking long words, and returns its lines,
 * limited to [maxLines] of them when it is positive.
 */
private fun String.splitLines(width: Int, maxLines: Int = -1): List<String> =
    WordUtils.wrap(this, width, "\n", true, null)!!
        .lines()
        .let { if (maxLines > 0) it.take(maxLines) else it }
