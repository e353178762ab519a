/*
 * Provides a delegate for a View property that finds a view by tag when LazyProperty evaluates it,
 * casting it to V. If no view is found, it throws IllegalStateException naming the tag and
 * property.
 */
package com.fennerex.application.ui.util.extensions

import android.view.View
import app.common.android.LazyProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> bindTagView(tag: String): ReadOnlyProperty<View, V> = required(tag = tag, finder = tagViewFinder())

/**
 * findViewWithTag compares tags with equals and can return the view itself when its own tag
 * matches.
 */
private fun tagViewFinder(): View.(String) -> View? = { findViewWithTag<View?>(it) }

@Suppress("UNCHECKED_CAST")
private fun <V : View> required(tag: String, finder: View.(String) -> View?): ReadOnlyProperty<View, V> {
    return LazyProperty { thisRef: View, desc: KProperty<*> -> thisRef.finder(tag) as V? ?: tagNotFound(tag, desc) }
}

private fun tagNotFound(tag: String, desc: KProperty<*>): Nothing {
    throw IllegalStateException("View TAG $tag for '${desc.name}' not found.")
}
