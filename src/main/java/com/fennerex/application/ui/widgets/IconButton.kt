/*
 * A compound button made of an icon, a title and a badge view, found by tag in an inflated layout.
 * Each public property stores its value and calls the matching update method, which pushes it onto
 * the views. The inflated flag gates those updates. While construction reads the XML attributes
 * into the properties, the flag is still false, so the setters only store values. The views are
 * filled when onFinishInflate calls refreshViews, and setters called after construction update the
 * views at once.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import ua.`in`.checkbox.R.layout as ItemDimens
import ua.`in`.checkbox.R.styleable as StyleableResources
import com.fennerex.application.ui.util.extensions.bindTagView
import resources.ColorUtils
import app.common.android.setBackgroundTint

class IconButton : LinearLayout {

    private val iconView by bindTagView<ImageView>("icon")
    private val titleView by bindTagView<TextView>("title")
    private val badgeView by bindTagView<View>("badge")

    var title: String? = null
        set(title) {
            field = title
            updateTitle()
        }

    var titleColor = Color.BLACK
        set(titleColor) {
            field = titleColor
            updateTitle()
        }

    /**
     * This is the only constructor, so the view is always built with an attribute set; it inflates
     * the layout, reads the attributes and then sets inflated.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    var iconResource = 0
        set(iconResource) {
            field = iconResource
            updateIcon()
        }

    var iconTintColor = Color.BLACK
        set(iconTintColor) {
            field = iconTintColor
            updateIcon()
        }

    var badgeColor = Color.BLACK
        set(badgeColor) {
            field = badgeColor
            updateBadge()
        }

    var showBadge = false
        set(showBadge) {
            field = showBadge
            updateBadge()
        }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                StyleableResources.IconButton, 0, 0)

        try {
            title = a.getString(StyleableResources.IconButton_title)
            // Each attribute default is the field's current value, so an unset titleColor stays
            // Color.BLACK.
            titleColor = a.getColor(StyleableResources.IconButton_titleColor, titleColor)

            // A missing icon falls back to ColorUtils.INSTANCE.unsetColor. updateIcon tests the value
            // with isValidColor to choose between loading the resource and clearing the image.
            iconResource = a.getResourceId(StyleableResources.IconButton_icon, ColorUtils.INSTANCE.unsetColor)
            iconTintColor = a.getColor(StyleableResources.IconButton_iconTint, iconTintColor)

            badgeColor = a.getColor(StyleableResources.IconButton_badgeColor, badgeColor)
            showBadge = a.getBoolean(StyleableResources.IconButton_showBadge, false)
        } finally {
            a.recycle()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(layoutResId, this)

        readAttributes(context, attrs)
        // Set only after readAttributes, so the setter calls made there leave the views untouched.
        inflated = true

    }

    private fun refreshViews() {
        updateTitle()
        updateIcon()
        updateBadge()
    }

    private fun updateIcon() {
        if (!inflated) return

        if (ColorUtils.INSTANCE.isValidColor(iconResource)) {
            iconView.setImageResource(iconResource)
        } else {
            iconView.setImageDrawable(null)
        }

        // The tint is applied even when the image is cleared, so it stays on the ImageView for a
        // later image.
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(iconTintColor))
    }

    private fun updateTitle() {
        if (!inflated) return

        titleView.text = title
        titleView.setTextColor(titleColor)
    }

    private fun updateBadge() {
        if (!inflated) return

        badgeView.isVisible = showBadge
        // The badge tint is applied whether or not the badge is shown.
        badgeView.setBackgroundTint(badgeColor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        refreshViews()
    }

    /**
     * Declared at the bottom but still initialized before the secondary constructor's body runs,
     * as Kotlin runs all property initializers ahead of it.
     */
    private var inflated = false

    companion object {

        private val layoutResId = ItemDimens.icon_button
    }

}
