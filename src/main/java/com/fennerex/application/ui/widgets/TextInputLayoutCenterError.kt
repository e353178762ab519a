/*
 * A TextInputLayout whose error text is re-centered after every change to the error message or to
 * the error-enabled flag.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import ua.`in`.checkbox.R.id as ViewIds

class TextInputLayoutCenterError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(error: CharSequence?) {
        super.setError(error)
        // Looked up after the super call so that it finds the error view in its current state; if
        // no such view exists, the lookup returns null and nothing happens.
        findViewById<TextView>(ViewIds.error_text)?.textAlignment = TEXT_ALIGNMENT_CENTER
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        findViewById<TextView>(ViewIds.error_text)?.textAlignment = TEXT_ALIGNMENT_CENTER
    }
}
