/*
 * Lists every ProductWeightType in a dropdown, using the full-name resource for each row. Its
 * filter never narrows the list, and it turns a chosen item into the short-name string as the text
 * result.
 */
package com.fennerex.application.ui.screens.cabinet.products.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.fennerex.application.domain.models.product.ProductWeightType
import ua.`in`.checkbox.R

internal class WeightTypeAdapter(
    context: Context,
    private val items: List<ProductWeightType>
) : ArrayAdapter<ProductWeightType>(
    context,
    R.layout.item_dropdown,
    items
) {

    /**
     * The filter is created once, on first request, and the same instance is returned after that.
     */
    private val mFilter by lazy { WeightTypeFilter() }

    override fun getFilter(): Filter = mFilter

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is reused and a new one is inflated only when none is given; the layout
        // root must be a TextView, or require throws IllegalArgumentException.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)

        require(view is TextView) { "Root view should be text view" }
        // A null item leaves the view's text unchanged.
        getItem(position)?.let { view.setText(it.fullNameRes) }
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false)

        require(view is TextView) { "Root view should be text view" }
        // Popup rows use the same full-name text as the closed field.
        getItem(position)?.let { view.setText(it.fullNameRes) }
        return view
    }

    private inner class WeightTypeFilter : Filter() {
        /**
         * Gives the short name for a weight type, the toString of any other value, and an empty
         * string for null.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence =
            when (resultValue) {
                is ProductWeightType -> context.getString(resultValue.shortNameRes)
                else -> resultValue?.toString().orEmpty()
            }

        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                // Ignores the constraint and returns the full list, so typing never hides an
                // entry.
                values = items
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Ignores the results and only tells the list to redraw.
            notifyDataSetChanged()
        }
    }
}
