/*
 * Extension helpers for views cover soft-keyboard display, visibility, margins, tinting and text
 * setting. The keyboard path runs from requestFocusAndShowKeyboard through showKeyboardIfFocused
 * to forceShowKeyboard, which is posted to the view's message queue. When the window is not yet
 * focused, a one-shot window-focus listener defers that path. The remaining helpers are
 * independent setters that act directly on the receiver view.
 */
@file:JvmName("ViewUtilsKt")

package app.common.android

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.TintableBackgroundView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import app.dialogs.DrawableUtils

/**
 * Focus is requested first so that showKeyboardIfFocused can check isFocused; without window focus
 * the keyboard request is deferred to the listener below.
 */
fun View.requestFocusAndShowKeyboard() {
    requestFocus()

    if (hasWindowFocus()) {
        showKeyboardIfFocused()
    } else {
        // Wait until the window gains focus, then show the keyboard once
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            // Focus-loss events are ignored, and the listener removes itself only after the first
            // focus gain, so the keyboard is shown at most once per call.
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showKeyboardIfFocused()
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

private fun View.showKeyboardIfFocused() {
    // Focus may have moved to another view before this runs, in which case nothing is shown.
    if (isFocused) {
        // Posting defers the request until the view's queue reaches it, after work already queued
        // there.
        post { forceShowKeyboard() }
    }
}

private fun View.forceShowKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Only the non-null sides are changed, and nothing changes at all when the layout params are not
 * MarginLayoutParams.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        if (left != null) {
            params.leftMargin = left
        }
        if (top != null) {
            params.topMargin = top
        }
        if (right != null) {
            params.rightMargin = right
        }
        if (bottom != null) {
            params.bottomMargin = bottom
        }
    }
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    DrawableUtils.instance.setBackgroundTint(this, color)
}

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) {
    // ViewCompat is used above Lollipop or for views implementing TintableBackgroundView;
    // otherwise DrawableUtils tints from the resource.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || this is TintableBackgroundView) {
        ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, colorRes))
    } else {
        DrawableUtils.instance.setBackgroundTintFromResource(this, colorRes, context)
    }
}

fun TextView.setHtmlText(text: String?) {
    // Null or blank input clears the text without parsing.
    if (text.isNullOrBlank()) {
        this.text = ""
    } else {
        this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod makes links in the parsed HTML clickable.
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.setTextWithImageSpan(text: String, res: Int) {
    // For example, text "Pay" of length 3 becomes "Pay #", and the span covers index 4 to 5, which
    // is exactly the "#".
    val spannable = SpannableStringBuilder("$text #")

    val image = ImageSpan(context, res, ImageSpan.ALIGN_BOTTOM)

    spannable.setSpan(image, text.length + 1, text.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannable
}

fun ImageView.setImageTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.setImageTintRes(@ColorRes colorRes: Int) {
    // The resource is resolved to a single color, so any state list in it is flattened.
    setImageTintColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextOrHide(sequence: CharSequence?) {
    // Null or blank input empties the text and sets the view to GONE.
    if (sequence.isNullOrBlank()) {
        text = ""
        hide()
    } else {
        text = sequence
        show()
    }
}
