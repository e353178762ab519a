@file:JvmName("ProductSelectorDialogs")

package productselector

import androidx.fragment.app.Fragment
import app.norsalia.di.LanvaDexDialogs
import com.fennerex.application.domain.models.LanvaDex

/**
 * Opens the parameters dialog to edit the position at [index]: the flags go to
 * [LanvaDexDialogs.showParametersDialog] in the same order and with the same defaults as its Java bridge.
 */
fun Fragment.openPositionEditDialog(
    index: Int,
    position: LanvaDex,
    isEditing: Boolean = true,
    canEditPrice: Boolean = true,
    needPrice: Boolean = false,
    isLastCloned: Boolean = true,
) = LanvaDexDialogs.showParametersDialog(this, index, position, isEditing, canEditPrice, needPrice, isLastCloned)

/** Opens the parameters dialog to enter the count of a product picked in selection mode. */
fun Fragment.openPositionCountDialog(
    index: Int,
    position: LanvaDex,
    isEditing: Boolean,
    canEditPrice: Boolean,
    needPrice: Boolean,
    isLastCloned: Boolean,
) = LanvaDexDialogs.showParametersDialog(this, index, position, isEditing, canEditPrice, needPrice, isLastCloned)

/** Opens the excise stamps entry for the position at [index]; [receiptExcises] are the stamps already used. */
fun Fragment.openExcisesDialog(index: Int, position: LanvaDex, receiptExcises: List<String>) =
    LanvaDexDialogs.showExcisesDialog(this, index, position, receiptExcises)
