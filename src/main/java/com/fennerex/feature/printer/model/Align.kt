/*
 * Alignment of a printed line, mapped to [L]/[R]/[C] tags by UniversalPrintFormConverter.
 */
package com.fennerex.feature.printer.model

/***
 * выравнивание линии
 */
internal enum class Align {
    Left, Right, Center
}
