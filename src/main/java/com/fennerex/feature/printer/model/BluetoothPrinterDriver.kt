/*
 * Driver choices for Bluetooth printers, each carrying a string resource for its display name
 * through PrinterDriver.nameRes.
 */
package com.fennerex.feature.printer.model

import androidx.annotation.StringRes
import driver.PrinterDriver
import print.core.PrintJobStatus

/***
 * Принтеры поддерживающие Bluetooth
 */
enum class BluetoothPrinterDriver(@StringRes override val nameRes: Int) : PrinterDriver {
    Universal(PrintJobStatus.universalDriver), OnlyText(PrintJobStatus.onlyTextDriver),

    Image(PrintJobStatus.imageDriver), ZJiang(PrintJobStatus.zJiangDriver),

    POSSector(PrintJobStatus.posSectorDriver), XPrinter(PrintJobStatus.xPrinterDriver),

    RONGTA(PrintJobStatus.rongtaDriver),

    Windows(PrintJobStatus.windowsDriver);

    companion object {
        /**
         * Lists all eight constants in an order that differs from declaration order. A new
         * constant appears here only if it is added by hand.
         */
        val all = listOf(Universal, XPrinter, POSSector, RONGTA, ZJiang, Image, OnlyText, Windows)
    }
}
