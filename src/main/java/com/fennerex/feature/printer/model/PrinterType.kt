/*
 * Ways of connecting to a printer, each with a display name, an icon and a color resource, plus an
 * isBuildIn flag. The flag is true only for Device. The resource IDs do not follow declaration
 * order: Bluetooth uses drawableOne and colorOne, WiFi uses drawableThree and colorThree, and
 * Device uses drawableTwo and colorTwo.
 */
package com.fennerex.feature.printer.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import print.core.ColorIds
import print.core.DrawableIds
import print.core.PrintJobStatus

/**
 *Тип соединения с рабочей станцией
 */
enum class PrinterType(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    val isBuildIn : Boolean,
) {
    Bluetooth(
        nameRes = PrintJobStatus.bluetoothPrinter,
        iconRes = DrawableIds.drawableOne,
        colorRes = ColorIds.colorOne,
        isBuildIn = false,
    ),
    WiFi(
        nameRes = PrintJobStatus.wifiPrinter,
        iconRes = DrawableIds.drawableThree,
        colorRes = ColorIds.colorThree,
        isBuildIn = false,
    ),
    Device(
        nameRes = PrintJobStatus.devicePrinter,
        iconRes = DrawableIds.drawableTwo,
        colorRes = ColorIds.colorTwo,
        isBuildIn = true,
    );


}
