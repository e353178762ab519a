/*
 * Shows postponed receipts as a flat list of date header rows and receipt rows, both
 * ReceiptListItem values. getItemViewType maps each item to a view type constant,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Receipt rows show
 * their items in a nested list, cut to a fixed count until expanded. Expanding submits a new list
 * with that row's model copied, and the DiffUtil callback then rebinds only that row. Clicking a
 * receipt row passes its PreliminaryReceipt to the constructor callback.
 */
package com.fennerex.application.ui.adapters.receipts

import app.ui.adapters.ClickableItemViewHolder
import app.ui.adapters.SafeListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.common.formatter.DateDisplayFormat
import app.ui.binding.PostponedReceiptBinding
import app.ui.binding.PostponedReceiptDateBinding
import app.bundle.DateUtils.isToday
import app.bundle.DateUtils.isYesterday
import app.common.extensions.setAt
import app.formatting.formatDateDefault as formatDefault
import app.formatting.formatDateWith
import app.ui.receipts2.ReceiptItemAdapter
import ua.`in`.checkbox.R
import app.widget2.setDebouncedClickListener

class PostponedReceiptsAdapter(
    private val onPostponedReceiptClick: (PreliminaryReceipt) -> Unit,
) : SafeListAdapter<ReceiptListItem, ClickableItemViewHolder<*>>(diffCallback) {

    override fun onBindViewHolder(holder: ClickableItemViewHolder<*>, position: Int) {
        when (holder) {
            is ReceiptViewHolder -> {
                // The safe cast skips binding if the item at this position is not the kind this
                // holder expects.
                val model = getItem(position) as? ReceiptListItem.ReceiptModel
                if (model != null) {
                    holder.bind(model)
                }
            }

            is DateHeaderViewHolder -> {
                val model = getItem(position) as? ReceiptListItem.DateModel
                if (model != null) {
                    holder.bindDate(model)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableItemViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_RECEIPT -> {
                // The click lambda unwraps the model, so callers get the PreliminaryReceipt
                // itself.
                ReceiptViewHolder(
                    binding = PostponedReceiptBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onPostponedReceiptClick = { model -> onPostponedReceiptClick(model.receipt) }
                )
            }

            VIEW_TYPE_DATE_HEADER -> {
                DateHeaderViewHolder(
                    binding = PostponedReceiptDateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The when has no else, so these two cases cover every ReceiptListItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItemAt(position)) {
            is ReceiptListItem.ReceiptModel -> VIEW_TYPE_RECEIPT
            is ReceiptListItem.DateModel -> VIEW_TYPE_DATE_HEADER
        }
    }

    /**
     * It is inner because the expand click calls the adapter's submitList and currentList.
     */
    inner class ReceiptViewHolder(
        private val binding: PostponedReceiptBinding,
        onPostponedReceiptClick: (ReceiptListItem.ReceiptModel) -> Unit
    ) : ClickableItemViewHolder<ReceiptListItem.ReceiptModel>(
        binding.root,
        onPostponedReceiptClick
    ) {
        /**
         * getClickedItem returns the model stored here, and it stays null until the first bind.
         */
        private var receipt: ReceiptListItem.ReceiptModel? = null

        override fun getClickedItem(): ReceiptListItem.ReceiptModel? = receipt

        /**
         * With 8 items, a collapsed row shows 5 and the expand icon; with exactly 5, 5 > 5 is
         * false and the icon hides.
         */
        private val maxCollapsedItems = 5

        private fun visibleItems(model: ReceiptListItem.ReceiptModel) =
            if (model.expanded) {
                model.receipt.items
            } else {
                model.receipt.items.take(maxCollapsedItems)
            }

        fun bind(model: ReceiptListItem.ReceiptModel) {
            // The same arrow image points the other way by turning 180 degrees when expanded.
            binding.imageExpand.rotation = if (model.expanded) 180f else 0f
            receipt = model
            // Each bind makes a new nested adapter, so no item list carries over from the previous
            // receipt.
            val adapter = ReceiptItemAdapter()

            binding.recyclerView.adapter = adapter
            // This stops layout and scroll calls on the nested list.
            binding.recyclerView.suppressLayout(true)
            adapter.submitList(visibleItems(model))

            val date = model.receipt.date.formatDateWith(
                DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS
            )
            // A null or blank name falls back to the formatted date, which then shows in both text
            // views.
            binding.nameText.text =
                if (model.receipt.name.isNullOrBlank()) date else model.receipt.name
            // The count uses every item, so a collapsed 8-item receipt reads as 8 while showing 5.
            val countItems = model.receipt.items.size
            binding.countText.text = context.resources.getQuantityString(
                R.plurals.postpone_receipt_items_count,
                countItems,
                countItems
            )
            binding.dateText.text = date
            binding.textAmount.showCoins(model.receipt.totalSumWithDiscount)

            binding.imageExpand.isVisible = countItems > maxCollapsedItems

            // The lambda keeps the model from this bind, and each rebind sets a new one. The copy
            // keeps the receipt id but changes expanded, so DiffUtil sees the same item with new
            // contents and rebinds the row.
            binding.imageExpand.setDebouncedClickListener {
                submitList(
                    currentList.setAt(
                        adapterPosition, model.copy(expanded = !model.expanded)
                    )
                )
            }
        }
    }

    /**
     * Nested rather than inner and given no click callback, since it needs nothing from the
     * adapter.
     */
    class DateHeaderViewHolder(
        private val binding: PostponedReceiptDateBinding
    ) : ClickableItemViewHolder<ReceiptListItem.DateModel>(
        binding.root
    ) {
        fun bindDate(model: ReceiptListItem.DateModel) {
            // Today is checked before yesterday, and any other date gets the default formatting.
            binding.dateText.text = when {
                isToday(model.date) -> {
                    context.getString(R.string.common_label_today)
                }

                isYesterday(model.date) -> {
                    context.getString(R.string.common_label_yesterday)
                }

                else -> {
                    formatDefault(model.date)
                }
            }
        }
    }

    private companion object {
        /**
         * Receipt rows match by receipt id and headers by date, with contents compared by
         * equality. Items of different subtypes never match, so a change of row type becomes a
         * removal plus an insert.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ReceiptListItem>() {

            override fun areContentsTheSame(oldItem: ReceiptListItem, newItem: ReceiptListItem): Boolean {
                return when {
                    oldItem is ReceiptListItem.ReceiptModel && newItem is ReceiptListItem.ReceiptModel -> {
                        oldItem == newItem
                    }
                    oldItem is ReceiptListItem.DateModel && newItem is ReceiptListItem.DateModel -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun areItemsTheSame(oldItem: ReceiptListItem, newItem: ReceiptListItem): Boolean {
                return when {
                    oldItem is ReceiptListItem.ReceiptModel && newItem is ReceiptListItem.ReceiptModel -> {
                        oldItem.receipt.id == newItem.receipt.id
                    }
                    oldItem is ReceiptListItem.DateModel && newItem is ReceiptListItem.DateModel -> {
                        oldItem.date == newItem.date
                    }
                    else -> false
                }
            }
        }

        /**
         * getItemViewType returns these and onCreateViewHolder matches them, and any other value
         * throws.
         */
        const val VIEW_TYPE_RECEIPT = 1
        const val VIEW_TYPE_DATE_HEADER = 2
    }
}
