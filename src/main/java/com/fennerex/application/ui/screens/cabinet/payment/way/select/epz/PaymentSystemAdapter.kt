/*
 * Supplies PaymentSystemType entries to the payment-system dropdown. Each row is the item_dropdown
 * layout, whose root must be a TextView that shows the entry's label resource. The filter never
 * narrows the list, so every entry stays available whatever is typed. It also turns a chosen entry
 * into its localized label.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.epz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ua.`in`.checkbox.R

class PaymentSystemAdapter(
    private val context: Context,
    private val items: List<PaymentSystemType>,
) : ArrayAdapter<PaymentSystemType>(context, R.layout.item_dropdown, items) {
    /**
     * One filter per adapter, created on the first getFilter call.
     */
    private val filterLazy = lazy { PaymentSystemFilter() }
    private val filterInstance get() = filterLazy.value

    override fun getDropDownView(position: Int, cv: View?, parent: ViewGroup): View {
        // Reuses the recycled view when given; otherwise it inflates a new row.
        val convertView = cv ?: LayoutInflater.from(context)
            .inflate(R.layout.item_dropdown, parent, false)

        // Any other root layout throws instead of being rendered.
        return if (convertView is TextView) {
            getItem(position)?.let {
                convertView.setText(it.nameRes)
            }

            convertView
        } else {
            throw IllegalArgumentException("Root view should be text view")
        }
    }

    override fun getFilter(): Filter {
        return filterInstance
    }

    /**
     * Renders the same way as getDropDownView.
     */
    override fun getView(position: Int, cv: View?, parent: ViewGroup): View {
        val convertView = cv ?: LayoutInflater.from(context)
            .inflate(R.layout.item_dropdown, parent, false)

        return if (convertView is TextView) {
            getItem(position)?.let {
                convertView.setText(it.nameRes)
            }

            convertView
        } else {
            throw IllegalArgumentException("Root view should be text view")
        }
    }

    private inner class PaymentSystemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // No filtering: the full list is always returned.
            return FilterResults().apply {
                // publishResults does not read these results; it only refreshes the list.
                this.values = items
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Everything is the filtered list so bulk update
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return when (resultValue) {
                // Null becomes empty text, and an entry becomes its localized label, the text a
                // chosen item puts into the field.
                null -> ""
                is PaymentSystemType -> context.getString(resultValue.nameRes)
                else -> resultValue.toString()
            }
        }
    }
}
