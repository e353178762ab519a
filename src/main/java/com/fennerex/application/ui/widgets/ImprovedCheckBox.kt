/*
 * A CheckBox that can change its checked state without firing its listener, by remembering the
 * last listener it was given and detaching it around the change.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class ImprovedCheckBox(context: Context, attrs: AttributeSet?): AppCompatCheckBox(context, attrs) {
	
	private var checkedChangeListener: OnCheckedChangeListener? = null
	
	fun setCheckedIgnoringListener(value: Boolean) {
		// Does nothing when the box is already in the requested state.
		if (isChecked != value) {
			super.setOnCheckedChangeListener(null)
			isChecked = value
			super.setOnCheckedChangeListener(checkedChangeListener)
		}
	}
	
	override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
		checkedChangeListener = listener
		super.setOnCheckedChangeListener(listener)
	}
}
