@file:JvmName("ItemAdapters")

package ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An ItemAdapter showing its single row: createViewHolder builds the row's holder from the parent
 * and the click callback, onClick hears the row's clicks. T is the item type the caller means.
 */
@Suppress("UNUSED_TYPE_PARAMETER")
fun <T> ItemAdapter(
    onClick: ((View, Int) -> Unit)?,
    createViewHolder: (ViewGroup, ((View, Int) -> Unit)?) -> RecyclerView.ViewHolder,
    showItems: Boolean = true,
): ItemAdapter = ItemAdapter(showItems, onClick, createViewHolder)
