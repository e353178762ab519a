package app.receipt.listeners;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.domain.models.receipt.discount.DiscountItem;

/**
 * Callbacks for changes to receipt positions. Every callback identifies the position by its
 * integer id.
 */
public interface LanvaDexListener {
    void onPositionAdded(int id, LanvaDex position);
    void onPositionChanged(int id, LanvaDex position);
    void applyDiscount(int id, int type, DiscountItem discountItem);

    void onAddDiscount(int id);

    void onPositionRemoved(int id);

    void onPositionSelected(int id);

    /** The menu's excise action for a position; a screen without a stamps entry takes it as a change. */
    default void onPositionEdited(int id, LanvaDex position) {
        onPositionChanged(id, position);
    }
}
