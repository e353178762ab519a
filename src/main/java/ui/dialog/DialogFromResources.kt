@file:JvmName("DialogFromResources")

package ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Kotlin form of [DialogHelper.createDialogFromResources]: a two-button dialog whose title, message
 * and button labels are string resources.
 */
fun createDialogFromResources(
    context: Context,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveResId: Int,
    @StringRes negativeResId: Int,
    onPositive: (DialogInterface, Int) -> Unit,
    onNegative: (DialogInterface, Int) -> Unit,
): AlertDialog = DialogHelper.createDialogFromResources(
    context,
    titleRes,
    messageRes,
    positiveResId,
    negativeResId,
    DialogInterface.OnClickListener(onPositive),
    DialogInterface.OnClickListener(onNegative),
)
