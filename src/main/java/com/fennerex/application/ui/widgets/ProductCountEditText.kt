/*
 * A field for entering a product count. It uses a numeric keyboard with a decimal point, caps
 * input at 9 characters, shapes the text with FlexibleDecimalTextWatcher, and reads and writes the
 * count as a ProductCount through parse and format.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.fennerex.common.datatypes.ProductCount
import app.widget2.ProductCountFocusListener
import app.ui.textwatchers.FlexibleDecimalTextWatcher

class ProductCountEditText(
	context: Context,
	attrs: AttributeSet?
): AppCompatEditText(context, attrs)
{
	private val inputWatcher = FlexibleDecimalTextWatcher(this)
	
	init {
		setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
		// Any existing length filters are dropped before the cap is added, so only the limit of 9
		// applies; other filters are kept.
		filters = filters.filter { it !is InputFilter.LengthFilter }.toMutableList().apply {
			add(InputFilter.LengthFilter(9))
		}.toTypedArray()
		addTextChangedListener(inputWatcher)
		onFocusChangeListener = ProductCountFocusListener()
	}
	
	var count: ProductCount
		get() = ProductCount.Factory.parse(text.toString())
		set(value) {
			setText(value.format())
		}
	
	var allowDecimalValues = true
		set(value) {
			field = value
			// Only forwards the flag to the watcher; the input type set in init allows a decimal
			// point either way.
			inputWatcher.setDecimalsEnabled(value)
		}
}
