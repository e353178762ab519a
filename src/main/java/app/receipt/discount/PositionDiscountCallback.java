/*
 * Callback that applies a discount to an item addressed by group position and item position.
 */
package app.receipt.discount;

import com.fennerex.application.domain.models.receipt.discount.DiscountItem;

public interface PositionDiscountCallback {
  void applyDiscountToPosition(int groupPosition, int itemPosition, DiscountItem discountItem);
}
