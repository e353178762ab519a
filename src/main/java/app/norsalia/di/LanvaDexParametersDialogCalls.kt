@file:JvmName("LanvaDexParametersDialogCalls")

package app.norsalia.di

import androidx.fragment.app.Fragment
import com.fennerex.application.domain.models.LanvaDex

/**
 * The extension form of [LanvaDexDialogs.showParametersDialog] the product cart calls, with the same defaults as
 * the Java bridge (showParametersDialog$default): the flags go to the dialog in the same order.
 */
fun Fragment.showParametersDialog(
    index: Int,
    position: LanvaDex,
    enableDiscount: Boolean = true,
    enableEditing: Boolean = true,
    needPrice: Boolean = false,
    showFnsInfo: Boolean = true,
) = LanvaDexDialogs.showParametersDialog(this, index, position, enableDiscount, enableEditing, needPrice, showFnsInfo)
