/*
 * An AutoCompleteTextView that reports filtering through filteringListener, with true when a
 * filter pass starts and false when its results arrive. It can also keep the typed text when a
 * suggestion is picked.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.widget.ContentLoadingProgressBar

class ImprovedAutoCompleteTextView(
        context: Context,
        attributeSet: AttributeSet?
) : AppCompatAutoCompleteTextView(context, attributeSet) {

    var filteringListener: ((Boolean) -> Unit)? = null
    var replaceTextOnDropDownClick: Boolean = true

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        filteringListener?.invoke(true)
        super.performFiltering(text, keyCode)
    }

    override fun onFilterComplete(count: Int) {
        filteringListener?.invoke(false)
        super.onFilterComplete(count)
    }

    override fun replaceText(text: CharSequence?) {
        // With the flag false, picking a suggestion leaves the field's current text as it is.
        if (replaceTextOnDropDownClick) {
            super.replaceText(text)
        }
    }

    // Always null; assigning a value has no effect.
    var progressBar: ContentLoadingProgressBar?
        get() = null
        set(value) {}
}
