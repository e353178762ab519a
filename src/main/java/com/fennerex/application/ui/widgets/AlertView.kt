/*
 * Compound alert banner that inflates its own layout, reads XML attributes into its properties and
 * copies those properties into child views found through bindTagView by tag. Every property setter
 * except onButtonClick calls updateViews, which does nothing until initialized is true. init
 * therefore inflates, applies attributes and wires the button before it sets the flag.
 * onFinishInflate then pushes the collected values into the children, and later setter calls
 * refresh them one change at a time.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennerex.application.ui.util.extensions.bindTagView
import com.google.android.material.button.MaterialButton
import app.common.android.setBackgroundTint
import app.common.android.setHtmlText
import app.common.android.setTextOrHide
import app.dialogs.DrawableUtils
import ua.`in`.checkbox.R.color as ColorResources
import ua.`in`.checkbox.R.drawable as DrawableResources
import ua.`in`.checkbox.R.layout as ItemDimens
import ua.`in`.checkbox.R.styleable as StyleableResources

class AlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views come through bindTagView from the tag strings below, and updateViews reads them
     * only after inflation.
     */
    private val backgroundView: View by bindTagView("backgroundWrapper")
    private val iconView: ImageView by bindTagView("icon")
    private val titleView: TextView by bindTagView("title")
    private val messageView: TextView by bindTagView("message")
    private val buttonView: MaterialButton by bindTagView("button")

    var alertColor: Int = 0
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Used for the title, message, link and button text colours and as the icon tint.
     */
    var contentColor: Int = 0
        set(value) {
            field = value
            updateViews()
        }

    var title: String? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Rendered as HTML through setHtmlText after toString, so spans on a styled CharSequence are
     * not kept.
     */
    var message: CharSequence? = null
        set(value) {
            field = value
            updateViews()
        }

    var buttonText: String? = null
        set(value) {
            field = value
            updateViews()
        }

    /**
     * The button appears only when this is true and buttonText is not blank; true with a
     * buttonText of "  " still gives GONE.
     */
    var showButton = false
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Needs no refresh, because the click listener reads this property at click time.
     */
    var onButtonClick: (() -> Unit)? = null

    var iconDrawableRes = DrawableResources.defaultAlertIcon
        set(value) {
            field = value
            updateViews()
        }

    private var initialized = false

    companion object {
        private val layoutRes = ItemDimens.alertView
    }

    /**
     * Runs after the property initializers above, so initialized is already false when
     * applyAttributes triggers the setters.
     */
    init {
        init(context, attrs)
        // Sample text for the layout editor preview.
        if (isInEditMode) {
            title = "Title"
            message = "Some message"
        }
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Both default-style arguments are 0, so values come only from attrs and the theme, and
        // the constructor's defStyleAttr is not passed here.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.AlertView,
            0,
            0
        )
        try {
            alertColor = attributes.getColor(
                StyleableResources.AlertView_alertColor,
                ContextCompat.getColor(context, ColorResources.alertBackground)
            )
            contentColor = attributes.getColor(
                StyleableResources.AlertView_contentColor,
                ContextCompat.getColor(context, ColorResources.alertContent)
            )
            title = attributes.getString(StyleableResources.AlertView_title)
            message = attributes.getString(StyleableResources.AlertView_message)
            // The current default icon is the fallback when the attribute is absent.
            iconDrawableRes = attributes.getResourceId(
                StyleableResources.AlertView_iconDrawableRes,
                iconDrawableRes
            )
            buttonText = attributes.getString(StyleableResources.AlertView_buttonText)
            showButton = attributes.getBoolean(StyleableResources.AlertView_showButton, false)
        } finally {
            // The TypedArray is recycled even if a read throws.
            attributes.recycle()
        }
    }

    private fun updateViews() {
        // Child views exist only after the layout has been inflated
        if (initialized) {
            backgroundView.setBackgroundTint(alertColor)
            titleView.setTextColor(contentColor)
            buttonView.setTextColor(contentColor)
            titleView.setTextOrHide(title)
            messageView.setTextColor(contentColor)
            messageView.setLinkTextColor(contentColor)
            messageView.setHtmlText(message?.toString().orEmpty())
            iconView.setImageDrawable(
                DrawableUtils.instance.getTintedDrawable(
                    iconDrawableRes,
                    contentColor,
                    context
                )
            )
            buttonView.text = buttonText
            buttonView.visibility =
                if (showButton && !buttonText.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Attaches the layout's children directly to this ConstraintLayout.
        LayoutInflater.from(context).inflate(layoutRes, this)
        applyAttributes(context, attrs)
        buttonView.setOnClickListener { onButtonClick?.invoke() }
        initialized = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateViews()
    }
}
