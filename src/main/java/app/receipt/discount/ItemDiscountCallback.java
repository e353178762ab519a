/*
 * Callback that receives a discount to apply at one item position.
 */
package app.receipt.discount;

import com.fennerex.application.domain.models.receipt.discount.DiscountItem;

public interface ItemDiscountCallback {
  void applyItemDiscount(int itemPosition, DiscountItem discountItem);
}
