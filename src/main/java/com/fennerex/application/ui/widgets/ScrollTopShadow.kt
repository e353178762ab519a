/*
 * A shadow strip whose opacity follows a RecyclerView's vertical scroll position: it is
 * transparent at the top and fully opaque once the list has scrolled past scrollThreshold pixels.
 * The threshold comes from an XML attribute and defaults to 4dp. The strip starts at alpha 0 and
 * only changes after attachTo has registered a scroll listener.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.dpToPx
import kotlin.math.min
import ua.`in`.checkbox.R.drawable as DrawableResources
import ua.`in`.checkbox.R.styleable as StyleableResources

class ScrollTopShadow(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val defaultThreshold = 4.dpToPx()
    private var scrollThreshold = defaultThreshold

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(DrawableResources.scroll_top_shadow)
        // Starts hidden because the list is assumed at the top until the first scroll callback.
        alpha = 0f
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.ScrollTopShadow,
            0,
            0
        )
        try {
            // The value is in whole pixels and falls back to 4dp when the attribute is absent.
            scrollThreshold = attributes.getDimensionPixelOffset(
                StyleableResources.ScrollTopShadow_scrollThreshold,
                defaultThreshold
            )
        } finally {
            attributes.recycle()
        }
    }

    // Fades the shadow in over the first scrollThreshold pixels of scrolling
    private fun setAlphaByYScroll(currentY: Int) {
        val threshold = scrollThreshold
        // With a threshold of 12px, an offset of 3 gives 0.25, and any offset of 12 or more gives
        // 1.
        alpha = if (currentY < threshold) {
            min(1f, currentY.toFloat() / threshold)
        } else {
            1f
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses the absolute offset, not dy, so alpha matches the list position however the
                // deltas add up.
                setAlphaByYScroll(recyclerView.computeVerticalScrollOffset())
            }
        })
    }
}
