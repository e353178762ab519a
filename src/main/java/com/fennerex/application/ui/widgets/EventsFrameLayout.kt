/*
 * A FrameLayout that lets its owner see key events first: when the interceptor returns true the
 * event counts as handled, and otherwise normal dispatch runs.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout

class EventsFrameLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
{
	var dispatchKeyEventInterceptor: ((KeyEvent) -> Boolean)? = null
	
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		// A null interceptor, or one returning false, falls through to super.
		return dispatchKeyEventInterceptor?.invoke(event) == true || super.dispatchKeyEvent(event)
	}
}
