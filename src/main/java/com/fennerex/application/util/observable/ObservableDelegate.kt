/*
 * Data-binding field that stores every value but calls its callback only when the new value
 * differs by equals from the old one. The comparison is taken before storing, so setting an equal
 * value triggers no callback.
 */
package com.fennerex.application.util.observable

import androidx.databinding.ObservableField

class ObservableDelegate<T> : ObservableField<T> {

    private val onItemChanged: (T) -> Unit

    constructor(
        onItemChanged: (T) -> Unit
    ) : super() {
        this.onItemChanged = onItemChanged
    }

    constructor(
        default: T,
        onItemChanged: (T) -> Unit
    ) : super(default) {
        this.onItemChanged = onItemChanged
    }

    override fun set(value: T?) {
        val isChanged = get() != value
        super.set(value)
        if (isChanged) {
            @Suppress("UNCHECKED_CAST")
            onItemChanged(value as T)
        }
    }
}
