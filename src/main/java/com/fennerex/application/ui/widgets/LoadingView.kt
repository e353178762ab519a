/*
 * A loading indicator: an inflated layout with a progress bar and an optional title, colored from
 * color resources that XML attributes may override. Construction inflates the layout, reads the
 * attributes and applies the colors, in that order. The title is shown or hidden through
 * setTextOrHide whenever it changes and again after inflation. Visibility changes are reported to
 * loadingStateChangedListener.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ua.`in`.checkbox.R.color as ColorResources
import ua.`in`.checkbox.R.layout as ItemDimens
import ua.`in`.checkbox.R.styleable as StyleableResources
import com.fennerex.application.ui.util.extensions.bindTagView
import app.common.android.setTextOrHide

class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView by bindTagView<TextView>("title")

    private val progressView by bindTagView<ProgressBar>("progressbar")

    var title: String? = null
        set(title) {
            field = title
            updateTitle()
        }

    var loadingStateChangedListener: ((Boolean) -> Unit)? = null


    @ColorRes
    private var progressColorRes: Int = ColorResources.loading_progress
    @ColorRes
    private var titleColorRes: Int = ColorResources.loading_title

    /**
     * This must stay below the color fields, because Kotlin runs initializers top to bottom; above
     * them, their defaults would overwrite the values read from attributes.
     */
    init {
        init(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                StyleableResources.LoadingView, 0, 0)

        try {
            title = a.getString(StyleableResources.LoadingView_title)

            // Reads a color resource id, not a color; a missing attribute keeps the default
            // resource.
            titleColorRes = a.getResourceId(StyleableResources.LoadingView_titleColor, titleColorRes)

            progressColorRes = a.getResourceId(StyleableResources.LoadingView_progressColor, progressColorRes)
        } finally {
            a.recycle()
        }
    }

    private fun applyColors() {
        val context = getContext()

        titleView.setTextColor(ContextCompat.getColor(context, titleColorRes))

        // One color is used for the indeterminate, progress and secondary tints, so every bar mode
        // shows the same shade.
        val color = ColorStateList.valueOf(ContextCompat.getColor(context, progressColorRes))

        progressView.indeterminateTintList = color
        progressView.progressTintList = color
        progressView.secondaryProgressTintList = color
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflated first because the title setter inside readAttributes already writes to
        // titleView.
        LayoutInflater.from(context).inflate(layoutResId, this)

        readAttributes(context, attrs)

        applyColors()
    }

    private fun updateTitle() {
        titleView.setTextOrHide(title)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        updateTitle()
    }

    override fun setVisibility(visibility: Int) {
        val wasVisible = getVisibility()

        super.setVisibility(visibility)

        // Fires only on a real change and passes true only for VISIBLE. INVISIBLE and GONE both
        // report false, so going from INVISIBLE to GONE reports false again.
        if (wasVisible != visibility) {
            loadingStateChangedListener?.invoke(visibility == View.VISIBLE)
        }
    }


    companion object {
        private val layoutResId = ItemDimens.loading_view
    }

}
