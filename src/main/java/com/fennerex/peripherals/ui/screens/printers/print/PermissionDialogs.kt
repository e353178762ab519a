package com.fennerex.peripherals.ui.screens.printers.print

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import ui.dialog.DialogHelper

/**
 * The alert asking to open the app settings when a permission was refused, built by DialogHelper
 * from string resources.
 */
internal object PermissionDialogs {

    fun createDialogFromResources(
        context: Context,
        @StringRes title: Int,
        @StringRes text: Int,
        @StringRes posText: Int,
        @StringRes negText: Int,
        posAction: (DialogInterface, Int) -> Unit,
        negAction: (DialogInterface, Int) -> Unit,
    ) = DialogHelper.createDialogFromResources(context, title, text, posText, negText, posAction, negAction)
}
