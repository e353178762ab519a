package com.fennerex.feature.printer.model

import androidx.annotation.StringRes
import print.core.PrintJobStatus

/**
 * Типы бумаги
 */
enum class PaperType(
    @StringRes val nameRes: Int,
    val widthMm: Int, // ширина бумаги в милиметрах
    val printWidthMm: Int, // ширина печати в милиметрах
    val printWidthPx: Int, // ширина печати в пикселях
    val charactersInLine: Int // количество символов в строке

) {
    /**
     * Both sizes give 12 pixels per character: 384 / 32 = 576 / 48 = 12.
     */
    MM58(PrintJobStatus.mm58Paper, 58, 48, 384, 32),
    MM80(PrintJobStatus.mm80Paper, 80, 70, 576, 48),
    ;

    companion object {
        val all = listOf(MM58, MM80)
    }
}
