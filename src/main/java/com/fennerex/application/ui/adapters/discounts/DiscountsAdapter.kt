/*
 * Lists discount items in a RecyclerView backed by ItemListAdapter's items. Each holder gets the
 * shared remove listener, the optional click callback and the editable flag, and every bind also
 * gets selectedId.
 */
package com.fennerex.application.ui.adapters.discounts

import app.ui.adapters.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import app.ui.binding.ItemDiscountBinding
import app.ui.discount.DiscountItemViewHolder

class DiscountsAdapter(
    list: List<DiscountItem>? = null,
    private val editable: Boolean = true,
    private var selectedId: Long = 0L,
    onDiscountRemoved: () -> Unit,
    private val onDiscountClick: ((DiscountItem) -> Unit)? = null,
) : ItemListAdapter<DiscountItem, DiscountItemViewHolder>(list) {

    /**
     * Takes the row's position, removes that item before notifyItemRemoved so the count agrees,
     * then tells the owner through onDiscountRemoved.
     */
    private val onRemoveListener: (Int) -> Unit = {
        items.removeAt(it)
        notifyItemRemoved(it)
        onDiscountRemoved.invoke()
    }

    override fun onBindViewHolder(holder: DiscountItemViewHolder, position: Int) {
        getItemOrNull(position)?.let { item ->
            holder.bind(selectedId, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountItemViewHolder {
        val binding =
            ItemDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountItemViewHolder(binding, onRemoveListener, onDiscountClick, editable)
    }

    /**
     * Both the old and the new selected rows change look, so every row is rebound.
     */
    fun setSelectedId(id: Long) {
        this.selectedId = id
        this.notifyDataSetChanged()
    }
}
