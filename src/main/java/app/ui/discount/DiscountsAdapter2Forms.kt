@file:JvmName("DiscountsAdapter2Forms")

package app.ui.discount

import com.fennerex.application.domain.models.receipt.discount.DiscountWithAmount

// The named-argument forms the receipt screens build the discounts adapter with.

/** Names the class itself, so the calls below reach its constructor rather than these functions. */
private typealias Adapter = DiscountsAdapter2

/** An adapter whose rows offer editing ([onEditClick]) and removing ([onRemoveClick]) a discount. */
fun DiscountsAdapter2(
    onEditClick: (DiscountWithAmount) -> Unit,
    onRemoveClick: (DiscountWithAmount) -> Unit,
): DiscountsAdapter2 = Adapter(true, onEditClick, onRemoveClick)

/** With [showProtection] the discounts are shown protected, so their rows offer no edit menu. */
fun DiscountsAdapter2(
    showProtection: Boolean,
    onUpdateDiscount: (DiscountWithAmount) -> Unit,
    onDeleteDiscount: (DiscountWithAmount) -> Unit,
): DiscountsAdapter2 = Adapter(!showProtection, onUpdateDiscount, onDeleteDiscount)
