package app.receipt.menu;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.domain.models.receipt.discount.DiscountItem;

/**
 * Steps a receipt screen takes for a position picked in its list or menu: open the position
 * (by list index, or with a copy already taken), add or change a discount, take back an updated
 * position. Every request id is the index of the position in the list.
 */
public interface LanvaDexMenuContract {
    void onSelectPosition(int position);

    void onSelectPosition(int requestId, LanvaDex position);

    void onApplyDiscount(int requestId);

    void onUpdateDiscount(int requestId, int discountIndex, DiscountItem discountItem);

    void onPositionUpdated(int index, LanvaDex position);
}
