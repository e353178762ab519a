/*
 * Shows a vertical list of discount rows and rebuilds all of them whenever discounts or
 * originalAmount is assigned. Each row shows the item's name plus an optional description, and the
 * amount the item computes from originalAmount, colored by whether its type is marked minus.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import app.formatting.AmountFormatter
import ua.`in`.checkbox.R

class ReceiptDiscounts(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * A null list leaves the layout empty; setting both properties rebuilds the rows twice.
     */
    var discounts: List<DiscountItem>? = null
        set(value) {
            field = value
            renderItems()
        }
    var originalAmount: Long = 0
        set(value) {
            field = value
            renderItems()
        }

    init {
        configure()
    }

    private fun configure() {
        orientation = VERTICAL
    }

    private fun createItemView(it: DiscountItem): View {
        val inflater = LayoutInflater.from(context)
        // Not attached here; renderItems adds the returned view itself.
        val view = inflater.inflate(R.layout.view_receipt_discount_item, this, false)
        val fieldName: TextView = view.findViewWithTag("name")
        val fieldAmount: TextView = view.findViewWithTag("amount")
        // Name "Promo" with description "weekend" gives "Promo (weekend)"; a null description
        // gives just "Promo".
        fieldName.text = "${it.getName()}${it.getDescription()?.let { " (${it})" } ?: ""}"
        it.countAmountDiscountValue(originalAmount).also {
            // Only positive values get an explicit "+"; zero and negatives show the formatter's
            // output unchanged.
            fieldAmount.text = "${if (it > 0) "+" else ""}${AmountFormatter.format(it)}"
        }
        if (it.type.minus) {
            fieldAmount.setTextColor(ContextCompat.getColor(context, R.color.light_txt_red))
        } else {
            fieldAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_main_pacific_cayan
                )
            )
        }
        return view
    }

    private fun renderItems() {
        // Clears the old rows first so that repeated assignments don't pile them up.
        removeAllViews()
        discounts?.forEach {
            val itemView = createItemView(it)
            addView(itemView)
        }
    }
}
