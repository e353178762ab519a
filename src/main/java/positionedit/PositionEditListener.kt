package positionedit

import app.excise.ExcisesListener
import app.receipt.discount.PositionDiscountCallback
import app.receipt.listeners.LanvaDexListener
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.discount.DiscountItem

/**
 * The position actions of a receipt screen under the names the screen handles them by, joined to
 * the callbacks the receipt dialogs call: the position menu ([LanvaDexListener]), the discount
 * edit dialog ([PositionDiscountCallback]) and the excises dialog ([ExcisesListener]); the menu's
 * excise action opens the stamps entry. Adding and removing positions and adding discounts keep the menu's own
 * names.
 */
interface PositionEditListener : LanvaDexListener, PositionDiscountCallback, ExcisesListener {

    /** The menu's edit action for the position at [index]. */
    fun onPositionEdit(index: Int)

    /** A position changed in the menu or got its excise stamps. */
    fun onItemChanged(uid: Int, item: LanvaDex)

    /** A discount of the position [screenUid] (or of the receipt) was edited. */
    fun onDiscountApplied(screenUid: Int, uid: Int, discount: DiscountItem)

    /** A discount of the position [screenUid] was picked in the menu to be edited. */
    fun onUpdateDiscount(screenUid: Int, uid: Int, discount: DiscountItem)

    /** The excise stamps of the position at [index] are to be entered. */
    fun onExcisesRequested(index: Int, item: LanvaDex)

    override fun onPositionSelected(id: Int) = onPositionEdit(id)

    override fun onPositionChanged(id: Int, position: LanvaDex) = onItemChanged(id, position)

    override fun onPositionEdited(id: Int, position: LanvaDex) = onExcisesRequested(id, position)

    override fun applyDiscount(id: Int, type: Int, discountItem: DiscountItem) = onUpdateDiscount(id, type, discountItem)

    override fun applyDiscountToPosition(groupPosition: Int, itemPosition: Int, discountItem: DiscountItem) =
        onDiscountApplied(groupPosition, itemPosition, discountItem)
}
