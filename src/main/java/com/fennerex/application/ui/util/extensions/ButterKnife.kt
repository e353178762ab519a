package com.fennerex.application.ui.util.extensions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.android.LazyProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal fun Activity.bindView(id: Int): ReadOnlyProperty<Activity, View?> = optional(id, viewFinder)

internal fun Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, View> = required(id, viewFinder)

internal fun ViewHolder.bindViewHolderView(id: Int): ReadOnlyProperty<ViewHolder, View> = required(id, viewFinder)

/**
 * Searches the whole activity content hierarchy.
 */
private val Activity.viewFinder: Activity.(Int) -> View?
    get() = { id -> findViewById(id) }

/**
 * Searches only inside this holder's item view, so ids from other rows never match.
 */
private val ViewHolder.viewFinder: ViewHolder.(Int) -> View?
    get() = { id -> this.itemView.findViewById(id) }

/**
 * A missing view gives null instead of failing.
 */
private fun <T : Any> optional(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, View?> {
    return LazyProperty { thisRef: T, _: KProperty<*> -> thisRef.finder(id) }
}

/**
 * A missing view throws IllegalStateException naming the id and the property.
 */
private fun <T : Any> required(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, View> {
    return LazyProperty { thisRef: T, desc: KProperty<*> -> thisRef.finder(id) ?: viewNotFound(id, desc) }
}

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing {
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
}
