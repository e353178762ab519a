package dialogs

import com.fennerex.application.domain.models.LanvaDex
import lanvadex.dialog.LanvaDexListener

/**
 * A screen that opens the position dialogs for products it adds: the parameters dialog reports the entered
 * position through [LanvaDexListener.onPositionSelected], which reaches [onProductSelected]; [onExcisesRequested]
 * opens the excise stamps entry for a position.
 */
interface LanvaDexDialogsListener : LanvaDexListener {

    /** The parameters dialog confirmed [item] for the position at [itemIndex]. */
    fun onProductSelected(itemIndex: Int, item: LanvaDex)

    /** The excise stamps of [lanvaDex] at [position] are to be entered. */
    fun onExcisesRequested(position: Int, lanvaDex: LanvaDex)

    override fun onPositionSelected(position: Int, item: LanvaDex) = onProductSelected(position, item)
}
