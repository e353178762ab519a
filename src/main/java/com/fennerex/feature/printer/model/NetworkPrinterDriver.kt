/*
 * Driver choices for WLAN printers: a subset of three, each with a string-resource name.
 */
package com.fennerex.feature.printer.model

import androidx.annotation.StringRes
import driver.PrinterDriver
import print.core.PrintJobStatus

/***
 * Принтеры поддерживающие WLAN
 */
enum class NetworkPrinterDriver(@StringRes override val nameRes: Int) : PrinterDriver {
    Universal(PrintJobStatus.universalDriver), OnlyText(PrintJobStatus.onlyTextDriver),
    Image(PrintJobStatus.imageDriver);

    companion object {
        /**
         * Orders them Universal, Image, OnlyText, not in declaration order.
         */
        val all = listOf(Universal, Image, OnlyText)
    }

}
