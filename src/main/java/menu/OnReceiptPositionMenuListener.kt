package menu

import app.receipt.listeners.LanvaDexListener
import com.fennerex.application.domain.models.LanvaDex

/**
 * The position menu's callbacks ([LanvaDexListener]) under the names the cart receipt screen
 * handles them by: an edited position is reported as updated, and the menu's edit action asks for
 * the position's parameters.
 */
interface OnReceiptPositionMenuListener : LanvaDexListener {

    fun onPositionUpdated(code: Int, lanvaDex: LanvaDex)

    fun onLanvaDexEdit(code: Int)

    override fun onPositionChanged(id: Int, position: LanvaDex) = onPositionUpdated(id, position)

    override fun onPositionSelected(id: Int) = onLanvaDexEdit(id)
}
