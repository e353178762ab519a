/*
 * Backs a receipt search box: its Filter queries ReceiptsDataManager with the typed text and shows
 * the matching fiscal receipts. Android runs performFiltering on a worker thread, so the data
 * manager call blocks there. It reads the current date range and self-receipt permission through
 * the supplied lambdas on each query. publishResults then swaps receiptItems on the UI thread.
 * getView binds each entry's fiscal code and amount through a view holder stored in the row's tag.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.returns

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.widgets.AmountTextView
import app.formatting.endOfPeriod
import app.formatting.startOfPeriod
import app.logging.Logger
import ua.`in`.checkbox.R
import java.util.Date

class ReceiptsSearchAdapter(
    context: Context,
    private val receiptsDataManager: ReceiptsDataManager,
    private val getSelfReceiptPermission: () -> Boolean,
    private val getDates: () -> Pair<Date, Date>
) : BaseAdapter(), Filterable {

    companion object

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced only in publishResults; it stays empty until the first non-empty query returns.
     */
    private var receiptItems: List<ReceiptItem> = ArrayList()

    /**
     * getOrNull returns null for an out-of-range position instead of throwing, and getView then
     * leaves the row unbound.
     */
    override fun getItem(position: Int): ReceiptItem? = receiptItems.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = receiptItems.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            // A null or blank query returns results with count 0 and null values. publishResults
            // then keeps the old list but invalidates the data set.
            val query = constraint?.toString()?.trim() ?: ""
            if (query.isNotEmpty()) {
                var items: List<ReceiptItem>
                try {
                    // The lambdas are read on every filtering pass, so changes to the date range
                    // or permission apply to the next keystroke.
                    val (startDate, endDate) = getDates()
                    // The range is widened to run from the start of startDate's period to the end
                    // of endDate's period.
                    items = receiptsDataManager
                        .filterFiscalReceipt(query, 10, startDate.startOfPeriod(), endDate.endOfPeriod(), getSelfReceiptPermission())
                        .map { r -> r.map { ReceiptItem(it) } }
                        .blockingGet()
                } catch (e: Exception) {
                    // Any failure produces an empty list. publishResults then clears the shown
                    // items and invalidates.
                    items = ArrayList()
                    Logger.logWarning("An error occurred when trying to filter receipts", e)
                }
                results.count = items.size
                results.values = items
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            (results?.values as? List<*>)?.let { receiptItems = it.filterIsInstance<ReceiptItem>() }
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) : View {
        val receipt = getItem(position)?.asReceipt()

        var view: View
        val viewHolder: ReceiptViewHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_spinner_receipt, parent, false)

            viewHolder = ReceiptViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // This cast assumes every recycled row was inflated by this method with a
            // ReceiptViewHolder tag.
            viewHolder = convertView.tag as ReceiptViewHolder
        }

        // If the position has no item, a recycled row keeps showing its previous receipt.
        if (receipt != null) {
            viewHolder.bind(receipt)
        }

        return view
    }

    private class ReceiptViewHolder(view: View) {

        companion object

        /**
         * The !! makes holder creation fail at once if the layout lacks this id.
         */
        private val fiscalNumberView: TextView = view.findViewById(R.id.fiscalNumber)!!
        private val amountView: AmountTextView = view.findViewById(R.id.amount)!!

        fun bind(item: Receipt) {
            fiscalNumberView.text = item.fiscalCode
            amountView.applyCoins(item.totalSum)
        }
    }

    class ReceiptItem(private val receipt: Receipt) {
        fun asReceipt() = receipt

        /**
         * Filter's default convertResultToString uses toString, so a chosen item reads as its
         * fiscal code, or an empty string when the code is null.
         */
        override fun toString(): String = receipt.fiscalCode ?: ""
    }
}
