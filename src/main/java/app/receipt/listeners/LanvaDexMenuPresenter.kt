package app.receipt.listeners

import app.base.BaseScreenPresenter
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.receipt.discount.DiscountItem

/**
 * Presenter of the receipt position menu. It holds the position the menu was opened for; the view
 * draws it through showPosition, gets discount changes through onPositionConfirmed (the menu
 * stays open) and the excise step through onPositionEdited (the menu closes).
 */
class LanvaDexMenuPresenter : BaseScreenPresenter() {

    private var position: LanvaDex? = null

    fun setPosition(lanvaDex: LanvaDex) {
        position = lanvaDex
    }

    fun onViewCreated() {
        val current = position ?: return
        onActionView { it.showPosition(current) }
    }

    /**
     * Replaces the discounts of the position (after one was removed in the list), reports the
     * changed position and draws it again with the new amounts.
     */
    fun setDiscounts(discounts: List<DiscountItem>) {
        val current = position ?: return
        current.discounts = discounts.toList()
        onActionView {
            it.onPositionConfirmed(current)
            it.showPosition(current)
        }
    }

    fun onEditExcise() {
        val current = position ?: return
        onActionView { it.onPositionEdited(current) }
    }

    private fun onActionView(action: (LanvaDexActionListener) -> Unit) {
        runOnView { view -> (view as? LanvaDexActionListener)?.let(action) }
    }
}
