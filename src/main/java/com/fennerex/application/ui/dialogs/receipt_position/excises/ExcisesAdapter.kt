/*
 * Shows excise code strings in a RecyclerView, each row bound by an ExciseViewHolder; rows are
 * removed through the holder's delete callback or appended with addItem.
 */
package com.fennerex.application.ui.dialogs.receipt_position.excises

import app.ui.adapters.ItemListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemExciseBinding
import app.excise.ExciseViewHolder

class ExcisesAdapter(
    private val deleteEnabled: Boolean = true,
) : ItemListAdapter<String, ExciseViewHolder>() {
    /**
     * The holder reports its position; the item at that index is removed and the same row is
     * animated out.
     */
    private val onItemDeleteListener: (Int) -> Unit = {
        items.removeAt(it)
        notifyItemRemoved(it)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExciseViewHolder {
        val binding = ItemExciseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExciseViewHolder(binding, deleteEnabled, onItemDeleteListener)
    }

    override fun onBindViewHolder(holder: ExciseViewHolder, position: Int) {
        getItemOrNull(position)?.let { holder.bind(it) }
    }

    fun addItem(value: String) {
        items.add(value)
        notifyItemInserted(items.size - 1)
    }
}
