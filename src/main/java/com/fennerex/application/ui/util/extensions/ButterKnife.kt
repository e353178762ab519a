/*
 * Provides property delegates that bind a view by id for activities and view holders. Each
 * delegate wraps a finder lambda in LazyProperty and casts the found view to V. The required form
 * throws IllegalStateException naming the id and property when nothing is found, while the
 * optional form yields null.
 */
package com.fennerex.application.ui.util.extensions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.android.LazyProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = required(id, viewFinder)

internal fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> = optional(id, viewFinder)

internal fun <V : View> ViewHolder.bindViewHolderView(id: Int): ReadOnlyProperty<ViewHolder, V> = required(id, viewFinder)

/**
 * The lookup runs when LazyProperty evaluates the delegate, so the view must already be in the
 * content view by then.
 */
private val Activity.viewFinder: Activity.(Int) -> View?
    get() = { id -> findViewById(id) }

private val ViewHolder.viewFinder: ViewHolder.(Int) -> View?
    get() = { id -> this.itemView.findViewById(id) }

@Suppress("UNCHECKED_CAST")
private fun <T : Any, V : View> optional(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V?> {
    // The cast is unchecked because V is erased, so a view of the wrong type fails only where the
    // caller uses it.
    return LazyProperty { thisRef: T, _: KProperty<*> -> thisRef.finder(id) as V? }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Any, V : View> required(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V> {
    // A null lookup falls to viewNotFound, whose Nothing type lets the elvis expression still
    // produce V.
    return LazyProperty { thisRef: T, desc: KProperty<*> -> thisRef.finder(id) as V? ?: viewNotFound(id, desc) }
}

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing {
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
}
