/*
 * Sets its top padding to the status bar height, taken from the top of the window's visible
 * display frame, so that its children sit below the bar. It measures once at construction and
 * again after a post to the decor view. In layout-editor preview it uses a fixed 25dp instead. The
 * context must be a FragmentActivity, otherwise the cast in parentActivity throws
 * ClassCastException.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.common.extensions.dpToPx

class StatusBarSpace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * parentActivity and windowView are getters with no backing fields, so using them from init
     * before their declarations works.
     */
    init {
        initSpace()
    }

    private val parentActivity: FragmentActivity
        get() = context as FragmentActivity

    private val windowView: View
        get() {
            return parentActivity.window.decorView
        }

    private fun updateStatusBarHeight() {
        val rectangle = Rect()
        windowView.getWindowVisibleDisplayFrame(rectangle)
        setStatusBarHeight(rectangle.top)
    }

    private fun setStatusBarHeight(height: Int) {
        // A negative frame top is clamped to zero padding.
        setPadding(0, height.coerceAtLeast(0), 0, 0)
    }

    private fun initSpace() {
        scheduleStatusBarUpdate()
    }

    private fun scheduleStatusBarUpdate() {
        if (isInEditMode) {
            setStatusBarHeight(25.dpToPx())
        } else {
            updateStatusBarHeight()
            // Measure again once the window has been laid out
            windowView.post {
                updateStatusBarHeight()
            }
        }
    }
}
